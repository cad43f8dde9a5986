/*
 * Shows the order step where the user picks one of the two plans. init builds a panel for each
 * entry in ApiData.PLANS, side by side, with a button under each one. A button records the choice
 * in the shared orderData and moves the screen on to a SelectPackageStep. renderLast draws a
 * scaled heading and the two plan names using the panel positions that init set, so init has to
 * run before any renderLast call. Closing the step hands the same orderData to a new
 * SelectJarStep.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.PlanService;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.PlanInfoPanel;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

/**
 * The step keeps no order state of its own; every choice is written into the orderData passed to
 * ProcessStep.
 */
public class SelectPlanTypeStep extends ProcessStep {


    /**
     * Created in init and read by renderLast to place its text, so it stays null until init has
     * run.
     */
    private PlanInfoPanel premiumInfoPanel;
    private PlanInfoPanel budgetInfoPanel;

    private final class_2561 choosePlan = class_2561.method_43471("step.select_plan.choose_plan");

    public SelectPlanTypeStep(OrderData orderData) {
        super(orderData);
        // Premium is preselected so the order already has a plan type before any button is
        // pressed; the buttons overwrite it.
        orderData.isPremium = true;
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        // The panels span 100 units centred on half of field_22790, with the top no higher than 74
        // and the bottom at least 80 above field_22790. For example, field_22790 of 240 gives minY
        // max(74, 70) = 74 and maxY min(160, 170) = 160.
        int minY = Math.max(74, screen.field_22790 / 2 - 50);
        int maxY = Math.min(screen.field_22790 - 80, screen.field_22790 / 2 + 50);

        // Each panel is 20 narrower than half of field_22789, and the left entry of ApiData.PLANS
        // feeds the premium panel.
        premiumInfoPanel = new PlanInfoPanel(screen.getMinecraft(), (screen.field_22789 / 2 - 20), screen.field_22790, minY, maxY, ApiData.PLANS.getLeft());
        // The offset (half of field_22789 minus the panel width) / 2 centres the panel in the left
        // half; field_22789 of 400 and a width of 180 give 10.
        premiumInfoPanel.method_25333((screen.field_22789 / 2 - premiumInfoPanel.getWidth()) / 2);

        budgetInfoPanel = new PlanInfoPanel(screen.getMinecraft(), (screen.field_22789 / 2 - 20), screen.field_22790, minY, maxY, ApiData.PLANS.getRight());
        // Same centring offset, moved into the right half by adding half of field_22789.
        budgetInfoPanel.method_25333((screen.field_22789 / 2) + (screen.field_22789 / 2 - budgetInfoPanel.getWidth()) / 2);

        children.accept(premiumInfoPanel);
        children.accept(budgetInfoPanel);

        // The 120-wide button sits centred 8 below its panel. isPremium is set before
        // SelectPackageStep is built, so the next step sees the choice.
        children.accept(class_4185.method_46430(class_2561.method_43471("step.select_plan.choose_premium"), btn -> {
                    orderData.isPremium = true;
                    screen.setStep(new SelectPackageStep(orderData));
                }).method_46434(premiumInfoPanel.getLeft() + (premiumInfoPanel.getWidth() - 120) / 2, premiumInfoPanel.getBottom() + 8, 120, 20).method_46431()
        );

        children.accept(class_4185.method_46430(class_2561.method_43471("step.select_plan.choose_budget"), btn -> {
                    orderData.isPremium = false;
                    screen.setStep(new SelectPackageStep(orderData));
                }).method_46434(budgetInfoPanel.getLeft() + (budgetInfoPanel.getWidth() - 120) / 2, budgetInfoPanel.getBottom() + 8, 120, 20).method_46431()
        );

        super.init(screen, children);
    }

    /**
     * Intentionally empty; all of this step's text is drawn in renderLast.
     */
    @Override
    public void render(BHOrderScreen screen, class_327 font, class_4587 stack, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public void renderLast(BHOrderScreen screen, class_327 font, class_4587 stack, int mouseX, int mouseY, float partialTicks) {
        super.renderLast(screen, font, stack, mouseX, mouseY, partialTicks);
        stack.method_22903();
        PlanService premium = ApiData.PLANS.getLeft();
        PlanService budget = ApiData.PLANS.getRight();

        // The plan name from ApiData is the fallback passed along with the translation key.
        class_2561 premiumName = ModRef.getTranslatableOrElse("step.select_plan.premium_name", premium.name);
        class_2561 budgetName = ModRef.getTranslatableOrElse("step.select_plan.budget_name", budget.name);

        float scale = 1.5F;
        stack.method_22905(scale, scale, scale);

        // Coordinates are divided by the scale because the pose stack is scaled
        float x = ((screen.field_22789 - (font.method_27525(choosePlan) * scale)) / 2) / scale;
        // The heading sits 25 scaled pixels above the panel tops. Example: top 74 gives y = (74 -
        // 37.5) / 1.5 = 33, which draws at screen y 49.5.
        float y = (premiumInfoPanel.getTop() - (25 * scale)) / scale;
        font.method_30883(stack, choosePlan, x, y, 0xFFFFFF);

        // Centres the scaled name over its panel: (left + (width - textWidth * 1.5) / 2) / 1.5.
        // For example, left 10, width 180 and text width 40 give (10 + 60) / 1.5, about 46.7.
        x = (premiumInfoPanel.getLeft() + (premiumInfoPanel.getWidth() - (font.method_27525(premiumName) * scale)) / 2) / scale;
        // The names sit 10 scaled pixels above the panel tops, below the heading placed 25 above.
        y = (premiumInfoPanel.getTop() - (10 * scale)) / scale;
        font.method_30883(stack, premiumName, x, y, 0xFFFFFF);

        x = (budgetInfoPanel.getLeft() + (budgetInfoPanel.getWidth() - (font.method_27525(budgetName) * scale)) / 2) / scale;
        y = (budgetInfoPanel.getTop() - (10 * scale)) / scale;
        font.method_30883(stack, budgetName, x, y, 0xFFFFFF);

        stack.method_22909();
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        // Closing replaces this step with a SelectJarStep that shares the same orderData, so
        // choices already made are kept.
        screen.setStep(new SelectJarStep(orderData));
    }

}
