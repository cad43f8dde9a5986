/*
 * Lets the user pick a jar from ApiData.AVAILABLE_JARS, narrowed by an optional platform group
 * chosen in a left-hand list and by a name search. The list widgets report clicks through
 * setSelectedGroup and setSelectedJar. Group and search changes call filterJars, which rebuilds
 * the right-hand jar list and resyncs the chosen jar. tick pushes the stored selections into both
 * widgets and enables Select only while OrderData.jar is set; Select continues to
 * SelectPlanTypeStep.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.JarGroupListWidget;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.JarListWidget;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class SelectJarStep extends ProcessStep {

    private JarGroupListWidget.JarGroupEntry selectedGroup = null;
    private JarListWidget.JarEntry selectedJar = null;
    private final class_2561 nameFilter = class_2561.method_43471("step.select_jar.name_filter");
    private final class_2561 platformFilter = class_2561.method_43471("step.select_jar.platform_filter");
    private final class_2561 selectPack = class_2561.method_43471("step.select_jar.select_pack");
    private JarGroupListWidget jarGroupList;
    private JarListWidget jarList;
    private class_342 searchBar;
    private class_4185 selectButton;

    public SelectJarStep(OrderData orderData) {
        super(orderData);
        orderData.jar = null;
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        // Both lists share the band from y0 to y1. The group list starts 44 lower to leave room
        // for the search bar, placed 43 above its top, and for the label over it.
        int y0 = 80;
        int y1 = screen.field_22790 - 80;

        List<JarGroupData> jarGroups = ApiData.AVAILABLE_GROUPS.values().stream()
                .sorted()
                .filter(group -> !group.ignore)
                .collect(Collectors.toList());

        jarGroupList = new JarGroupListWidget(this, screen.getMinecraft(), screen.field_22789 / 3, screen.field_22790, y0 + 44, y1, jarGroups);
        jarGroupList.method_25333(6);
        // The jar list fills the width to the right of the group list with a 10-pixel gap. If the
        // group list reports 200 for method_25322 and 6 for method_25342 on a 600-wide screen, the
        // jar list is 600 - 200 - 6 - 16 = 378 wide at offset 216.
        jarList = new JarListWidget(this, screen.getMinecraft(), screen.field_22789 - jarGroupList.method_25322() - jarGroupList.method_25342() - 16, screen.field_22790, y0, y1);
        jarList.method_25333(jarGroupList.method_25342() + jarGroupList.method_25322() + 10);

        searchBar = new class_342(screen.getMinecraft().field_1772, jarGroupList.method_25342(), jarGroupList.getTop() - 43, jarGroupList.method_25322(), 15, searchBar, class_2561.method_43470(""));
        searchBar.method_1863(search -> filterJars());

        selectButton = class_4185.method_46430(class_2561.method_43471("step.select_jar.select"), button -> screen.setStep(new SelectPlanTypeStep(orderData)))
                .method_46434(jarList.method_25342() + (jarList.method_25322() - 150) / 2, jarList.getBottom() + 7, 150, 20).method_46431();

        children.accept(jarGroupList);
        children.accept(jarList);
        children.accept(searchBar);
        children.accept(selectButton);

        // filterJars must run after searchBar and jarList exist, because it reads the search text
        // and rebuilds jarList.
        filterJars();
        super.init(screen, children);
    }

    @Override
    public void tick(BHOrderScreen screen) {
        searchBar.method_1865();
        jarGroupList.method_25313(selectedGroup);
        jarList.method_25313(selectedJar);

        selectButton.field_22763 = orderData.jar != null;
    }

    public void setSelectedGroup(JarGroupListWidget.JarGroupEntry selectedGroup) {
        // Choosing the entry already selected clears it, so a second click on a group removes the
        // platform filter.
        this.selectedGroup = selectedGroup == this.selectedGroup ? null : selectedGroup;
        filterJars();
    }

    public void setSelectedJar(JarListWidget.JarEntry selectedJar) {
        this.selectedJar = selectedJar == this.selectedJar ? null : selectedJar;
        orderData.jar = this.selectedJar == null ? null : selectedJar.data;
    }

    public void filterJars() {
        jarList.method_25307(0);

        Stream<JarGroupData.JarData> jarStream = ApiData.AVAILABLE_JARS.values().stream()
                .sorted();

        if (selectedGroup != null) {
            // A jar belongs to the selected group when its premiumJarId is a key of that group's
            // premiumJars map.
            jarStream = jarStream.filter(jar -> selectedGroup.data.premiumJars.containsKey(jar.premiumJarId));
        }
        if (!searchBar.method_1882().isEmpty()) {
            // Both sides are lower-cased with Locale.ROOT, making this a case-insensitive
            // substring test; an empty search skips the filter.
            jarStream = jarStream.filter(jar -> jar.name.toLowerCase(Locale.ROOT).contains(searchBar.method_1882().toLowerCase(Locale.ROOT)));
        }
        jarList.buildJarList(jarStream.collect(Collectors.toList()));
        // Re-reads the selection from the rebuilt list. Because setSelectedJar toggles, an entry
        // equal to the one already stored ends up cleared.
        setSelectedJar(jarList.method_25334());
    }

    @Override
    public void renderLast(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) {
        super.renderLast(screen, font, ms, mouseX, mouseY, partialTicks);
        font.method_30883(ms, nameFilter, searchBar.method_46426() + (searchBar.method_25368() - font.method_27525(nameFilter)) / 2f, searchBar.method_46427() - 15, 0xFFFFFF);
        font.method_30883(ms, platformFilter, jarGroupList.method_25342() + (jarGroupList.method_25322() - font.method_27525(platformFilter)) / 2f, jarGroupList.getTop() - 15, 0xFFFFFF);
        font.method_30883(ms, selectPack, jarList.method_25342() + (jarList.method_25322() - font.method_27525(selectPack)) / 2f, jarList.getTop() - 15, 0xFFFFFF);
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        // Back unwinds one layer at a time: it first clears the search text, then the group
        // filter, and returns to PlayerCountStep only when both are empty.
        if (!searchBar.method_1882().isEmpty()) {
            searchBar.method_1852("");
        } else if (selectedGroup != null) {
            setSelectedGroup(null);
        } else {
            screen.setStep(new PlayerCountStep(this.orderData));
        }
    }

}
