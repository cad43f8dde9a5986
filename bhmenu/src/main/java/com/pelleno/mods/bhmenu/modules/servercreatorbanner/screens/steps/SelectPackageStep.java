/*
 * Picks a hosting package for the jar and player count held in OrderData and opens the order link
 * for it. The constructor chooses the premium or standard plan list by OrderData.isPremium and
 * preselects the first plan with enough RAM for the recommendation. A slider then moves
 * packageIndex across the list, and render redraws the current plan's name and price from that
 * index. Ordering stores the plan id, builds and opens the link, and returns to screen.parent;
 * Back returns to SelectPlanTypeStep.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.PlanService;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;

import java.util.function.Consumer;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class SelectPackageStep extends ProcessStep {

    private int packageIndex;
    private class_357 slider;
    private final PlanService planService;

    private final class_2561 perfectPlan = class_2561.method_43471("step.select_package.plan");
    private final class_2561 moveSlider = class_2561.method_43471("step.select_package.slider");

    public SelectPackageStep(OrderData orderData) {
        super(orderData);
        planService = orderData.isPremium ? ApiData.PLANS.getLeft() : ApiData.PLANS.getRight();
        packageIndex = getPackagePlanIndexFromRecommendations();
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        super.init(screen, children);

        // Keeps the slider row between 120 and the screen height minus 50. A 200-high screen gives
        // 90, which is raised to 120, so labels drawn up to 77 pixels above the slider start at 43
        // or lower.
        int y = class_3532.method_15340((screen.field_22790 / 2 - 10), 120, screen.field_22790 - 50);

        // The start value maps the index onto 0.0 to 1.0: with 5 plans, index 2 starts at 0.5.
        // Math.max(1, ...) avoids dividing by zero when there is a single plan.
        slider = new class_357((screen.field_22789 / 2) - 100,
                y,
                200, 20, class_2561.method_43470(""),
                (double) packageIndex / Math.max(1, planService.plans.size() - 1)) {
            // This override is left empty, so the slider keeps the empty label it was built with
            // and render shows the plan instead.
            @Override
            protected void method_25346() {

            }

            @Override
            protected void method_25344() {
                // Rounds to the nearest index: with 5 plans, a value of 0.6 gives round(2.4) = 2.
                packageIndex = (int) Math.round(field_22753 * (planService.plans.size() - 1));
            }
        };
        children.accept(class_4185.method_46430(class_2561.method_43471("step.select_package.order_plan"), button -> {
            // packageId must be set before openOrderUrl, which reads it for the pid parameter.
            this.orderData.packageId = getCurrentPlan().id;
            openOrderUrl();
            screen.getMinecraft().method_1507(screen.parent);
        }).method_46434(screen.field_22789 / 2 - 50, y + 30, 100, 20).method_46431());

        children.accept(slider);
    }

    @Override
    public void render(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) {
        PlanService.PackagePlan currentPlan = getCurrentPlan();

        font.method_30883(ms, perfectPlan, (screen.field_22789 - font.method_27525(perfectPlan)) / 2f, slider.method_46427() - 77, 0xFFFFFF);
        String plan = currentPlan.name;
        font.method_1729(ms, plan, (screen.field_22789 - font.method_1727(plan)) / 2f, slider.method_46427() - 50, 0xFFFFFF);
        class_2561 price = class_2561.method_43469("step.select_package.price", currentPlan.price);
        font.method_30883(ms, price, (screen.field_22789 - font.method_27525(price)) / 2f, slider.method_46427() - 40, 0xFFFFFF);
        font.method_30883(ms, moveSlider, (screen.field_22789 - font.method_27525(moveSlider)) / 2f, slider.method_46427() - 15, 0xFFFFFF);
    }

    private void openOrderUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://orders.example/modredirect.php?pid=");
        urlBuilder.append(this.orderData.packageId);

        urlBuilder.append("&configoption[");
        // The option key differs between premium and standard orders, and its value is the chosen
        // jar's id.
        urlBuilder.append(orderData.isPremium ? 29 : 32);
        urlBuilder.append("]=");
        urlBuilder.append(this.orderData.getJarId());

        urlBuilder.append("&source=mod");

        // The aid parameter is added only when the partnerId config holds a non-empty value.
        if (!ModRoot.INSTANCE.configs.partnerId.getValue().isEmpty()) {
            urlBuilder.append("&aid=");
            urlBuilder.append(ModRoot.INSTANCE.configs.partnerId.getValue());
        }
        ModRef.LOGGER.info("Setting up order link " + urlBuilder);
        class_156.method_668().method_670(urlBuilder.toString());
    }

    private PlanService.PackagePlan getCurrentPlan() {
        return planService.plans.get(packageIndex);
    }

    private int getPackagePlanIndexFromRecommendations() {
        int recommendedRam = ApiData.RAM_RECOMMENDATIONS.get(orderData.getJarId()).getRamForPlayers(this.orderData.playerCount);
        int planIndex = 0;
        boolean planFound = false;

        for (PlanService.PackagePlan plan : planService.plans) {
            // Plan RAM is divided by 1024 with integer division before comparing, so 3072 gives 3,
            // which meets a recommendation of 3.
            if (plan.ram / 1024 >= recommendedRam) {
                planFound = true;
                break;
            }
            planIndex++;
        }

        // Fall back to the first plan when no plan meets the recommended RAM
        if (!planFound) {
            planIndex = 0;
        }
        return planIndex;
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        screen.setStep(new SelectPlanTypeStep(this.orderData));
    }

}
