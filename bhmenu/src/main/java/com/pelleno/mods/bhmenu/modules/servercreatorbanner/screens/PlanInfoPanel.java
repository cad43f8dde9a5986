/*
 * Shows a plan's features as a scrolling list of centered text rows, 20 px tall. The constructor
 * asks the plan for its feature strings, passing a value read from the client, and adds one
 * InfoEntry per string. The content height, though, counts plan.features rather than that returned
 * list.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens;

import com.pelleno.mods.bhmenu.bhdata.api.PlanService;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_4587;
import net.minecraft.class_6382;

import org.jetbrains.annotations.Nullable;

public class PlanInfoPanel extends class_350<PlanInfoPanel.InfoEntry> {

	private final PlanService plan;
	private final class_310 mc;

	public PlanInfoPanel(class_310 client, int width, int height, int top, int bottom, PlanService plan) {
		super(client, width, height, top, bottom, 20);
		this.plan = plan;
		this.mc = client;

		// Rows are built once, here; later changes to the plan add no rows.
		List<String> features = this.plan.getFeatures(this.mc.method_1526().method_4669());
		for (String feature : features)
		{
			method_25321(new InfoEntry(client, feature));
		}
	}

    /**
     * These getters expose the parent list's protected bounds to code outside it.
     */
    public int getLeft() {
        return this.field_19088;
    }
    
    public int getRight() {
        return this.field_19087;
    }
    
    public int getTop() {
        return this.field_19085;
    }
    
    public int getWidth() {
        return this.field_22742;
    }
    
    public int getHeight() {
        return this.field_22743;
    }
    
    public int getBottom() {
        return this.field_19086;
    }
	
	/**
	 * Row width is the full panel width, so InfoEntry centers text across the whole panel.
	 */
	public int method_25322() {
		return field_22742;
	}

	protected int method_25317() {
		// Content height is one row height per feature, less 4 px; with no features this
		// always returns -4.
		return plan.features.size() * field_22741 - 4;
	}

	/**
	 * The scrollbar sits 6 px left of the right edge.
	 */
	protected int method_25329() {
		return field_19087 - 6;
	}
	
    /**
     * Left empty, so the panel adds nothing to narration.
     */
    public void method_37020(class_6382 builder) {
	}
	
	@Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

	public static class InfoEntry extends class_350.class_351<InfoEntry> {

		private final class_310 client;
		private final String info;

		public InfoEntry(class_310 client, String info) {
			this.client = client;
			this.info = info;
		}

		public void method_25343(class_4587 ms, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			// Centered horizontally and drawn at the top of the row.
			client.field_1772.method_1729(ms, info, x + (entryWidth - client.field_1772.method_1727(info)) / 2f, y, 0xFFFFFFFF);
		}

	}
	
}
