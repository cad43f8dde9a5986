/*
 * Replaces the inherited server list of this class_500 screen with a BHServerSelectionList, so the
 * list opens with an Order Server banner above the saved servers.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens;

import net.minecraft.class_437;
import net.minecraft.class_500;

/**
 * Displays the multiplayer screen with a Order Server banner entry.
 */
public class BHMultiplayerScreen extends class_500 {

	public BHMultiplayerScreen(class_437 parent) {
		super(parent);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// The inherited field_3043 goes to method_37066 before the field is reassigned; the new
		// list uses the same bounds as the call on the last line: top 32, bottom height minus 64,
		// entry height 36.
		method_37066(field_3043);
		// @formatter:off
        this.field_3043 = new BHServerSelectionList(this, this.field_22787, this.field_22789, this.field_22790, 32, this.field_22790-64, 36);
        // @formatter:on
		this.field_3043.method_20125(method_2529());
		method_25429(this.field_3043);
		field_3043.method_25323(field_22789, field_22790, 32, field_22790 - 64);
	}

}
