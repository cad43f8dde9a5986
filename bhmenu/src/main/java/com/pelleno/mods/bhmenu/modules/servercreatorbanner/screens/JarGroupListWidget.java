/*
 * Shows JarGroupData entries as rows with a centred name and an optional icon to the left of it. A
 * click on a row reports the row to the owning SelectJarStep through setSelectedGroup and then
 * selects the row in this list. Rows are created once in the constructor from the given groups.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens;

import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.SelectJarStep;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_1011;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4280;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;

public class JarGroupListWidget extends class_4280<JarGroupListWidget.JarGroupEntry> {

	private final SelectJarStep parent;

	public JarGroupListWidget(SelectJarStep parent, class_310 mc, int width, int height, int top, int bottom, List<JarGroupData> groups) {
		// The row height is two font lines plus 8. With a line height of 9 this gives 26.
		super(mc, width, height, top, bottom, mc.field_1772.field_19948 * 2 + 8);
		this.parent = parent;
		
		for (JarGroupData group : groups)
			method_25321(new JarGroupEntry(mc, group));
	}

	public int method_25322() {
		return field_22742;
	}

	protected int method_25329() {
		// The result is 6 px inside the right edge. For example, with method_25342() at 10 and a
		// width of 200, it returns 204.
		return method_25342() + field_22742 - 6;
	}
	
	public int getTop() {
        return this.field_19085;
    }
	
	@Nullable
	public class_364 method_25399() {
	    return super.method_25336();
	}

	public class JarGroupEntry extends class_4280.class_4281<JarGroupEntry> {

		private final class_310 mc;
		public final JarGroupData data;

		public JarGroupEntry(class_310 mc, JarGroupData data) {
			this.mc = mc;
			this.data = data;
		}

		public void method_25343(class_4587 ms, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
			class_327 font = mc.field_1772;
			
			int itemHeight = JarGroupListWidget.this.field_22741;
			// The name is centred in the row and raised 2 px. With a row height of 26 and a line
			// height of 9, drawY is y + 6.5.
			float drawX = x + (entryWidth - font.method_1727(data.name)) / 2f;
			float drawY = y + (itemHeight - font.field_19948) / 2f - 2f;
			font.method_1729(ms, data.name, drawX, drawY, 0xFFFFFF);
			
			// When iconId is set, data.icon is read for its pixels, so the two must be set
			// together.
			if (data.iconId != null) {
			    class_1011 pixels = data.icon.method_4525();
			    RenderSystem.setShader(class_757::method_34542);
			    RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
			    RenderSystem.setShaderTexture(0, data.iconId);
			    // The icon is 10 px shorter than the row and keeps the image's aspect ratio. For
			    // example, a 64 by 32 image in a 26 px row becomes 32 by 16. It is drawn 8 px left
			    // of the name and 3 px above it.
			    float aspectRatio = (float)pixels.method_4307() / pixels.method_4323();
			    int iconHeight = itemHeight - 10;
			    int iconWidth = (int)(iconHeight * aspectRatio);
			    class_332.method_25293(ms, (int)(drawX - iconWidth - 8f), (int)(drawY - 3f), iconWidth, iconHeight, 0,  0, iconWidth, iconHeight, iconWidth, iconHeight);
			}
		}

		public boolean method_25402(double mouseX, double mouseY, int button) {
			// The step is told first, then the list selects the row. Returning false leaves the
			// click unconsumed.
			JarGroupListWidget.this.parent.setSelectedGroup(this);
			JarGroupListWidget.this.method_25313(this);
			return false;
		}
		
		public class_2561 method_37006() {
		    return class_2561.method_43470(data.name);
		}
	
	}
	
}
