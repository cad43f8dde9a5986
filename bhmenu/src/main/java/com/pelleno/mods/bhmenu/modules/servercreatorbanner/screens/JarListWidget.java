/*
 * Shows the JarData entries of one group as rows with a centred name. The owning SelectJarStep
 * refills the list through buildJarList whenever the group changes, and clicks report the chosen
 * jar back to it through setSelectedJar. Rows use the same height formula as JarGroupListWidget:
 * two font lines plus 8.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens;

import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.SelectJarStep;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_364;
import net.minecraft.class_4280;
import net.minecraft.class_4587;

import org.jetbrains.annotations.Nullable;

public class JarListWidget extends class_4280<JarListWidget.JarEntry> {

	private final SelectJarStep parent;
	private List<JarGroupData.JarData> jars;

	public JarListWidget(SelectJarStep parent, class_310 mc, int width, int height, int top, int bottom) {
		super(mc, width, height, top, bottom, mc.field_1772.field_19948 * 2 + 8);
		this.parent = parent;
	}

	public int method_25322() {
		return field_22742;
	}

	protected int method_25329() {
		return method_25342() + field_22742 - 6;
	}

	public void buildJarList(List<JarGroupData.JarData> jars) {
		// The selection is read before method_25339 clears the entries; otherwise it would be gone
		// when rebuilding.
		JarEntry lastEntry = method_25334();
		method_25339();

		this.jars = jars;

		for (JarGroupData.JarData jar : this.jars)
		{
		    // The previous selection is restored only when the new list holds the same JarData
		    // object, because the comparison is by reference (==). An equal copy leaves nothing
		    // selected.
		    JarEntry newEntry = new JarEntry(field_22740, jar);
			method_25321(newEntry);
			// Keep the previously selected jar selected after rebuilding
			if (lastEntry != null && lastEntry.data == newEntry.data)
				method_25313(newEntry);
		}

	}
	
    public int getBottom() {
        return this.field_19086;
    }

	public float getTop() {
		return field_19085;
	}

	@Nullable
	public class_364 method_25399() {
	    return super.method_25336();
	}

	public class JarEntry extends class_4280.class_4281<JarEntry> {

		private final class_310 mc;
		public final JarGroupData.JarData data;

		public JarEntry(class_310 mc, JarGroupData.JarData data) {
			this.mc = mc;
			this.data = data;
		}

		public void method_25343(class_4587 ms, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks) {
			class_327 font = mc.field_1772;

			// The name is centred horizontally and drawn 2 px above the vertical centre. With a 26
			// px row and a 9 px line height, it sits at top + 6.5.
			font.method_1729(ms, data.name, left + (width - font.method_1727(data.name)) / 2f, top + (JarListWidget.this.field_22741 - font.field_19948) / 2f - 2f, 0xFFFFFF);
		}

		public boolean method_25402(double mouseX, double mouseY, int button) {
			// As in JarGroupListWidget, the step learns of the choice before the row is selected
			// here, and the click is not consumed.
			JarListWidget.this.parent.setSelectedJar(this);
			JarListWidget.this.method_25313(this);
			return false;
		}
		
        public class_2561 method_37006() {
            return class_2561.method_43470(data.name);
        }

	}
	
}
