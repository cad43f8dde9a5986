/*
 * Shows a waiting screen for a plan-loading task supplied by the caller, checking the
 * CompletableFuture on every render instead of reacting to its completion. While the task is
 * pending it draws a loading message over a three-dot animation. Once the task has failed it draws
 * a failure message instead. After a normal completion this step draws nothing of its own. Back
 * cancels a still-pending task, then passes screen.parent to method_1507.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_364;
import net.minecraft.class_4587;

public class LoadPlansStep extends ProcessStep {

    private final class_2561 loadingPlans = class_2561.method_43471("step.loading_plans.loading");
    private final class_2561 failedToLoadPlans = class_2561.method_43471("step.loading_plans.failed");
    private CompletableFuture<Void> task;

    public LoadPlansStep(CompletableFuture<Void> task, OrderData orderData) {
        super(orderData);
        this.task = task;
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        super.init(screen, children);
    }

    @Override
    public void render(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) {
        if (!task.isDone()) {
            font.method_30883(ms, loadingPlans, screen.field_22789 / 2 - font.method_27525(loadingPlans) / 2, screen.field_22790 / 2.0f - 25, 0xFFFFFF);
            String dots;
            // Animated loading indicator, advancing every 300 ms
            switch ((int) (class_156.method_658() / 300L % 4L)) {
                // Cases 1 and 3 share the middle pattern, so the large O goes left, middle, right,
                // middle and back again. For example, a clock of 1000 ms gives 1000 / 300 = 3 and
                // 3 % 4 = 3, which is the middle pattern.
                case 1:
                case 3:
                    dots = "o O o";
                    break;
                case 2:
                    dots = "o o O";
                    break;
                case 0:
                default:
                    dots = "O o o";
                    break;
            }
            font.method_1729(ms, dots, screen.field_22789 / 2 - font.method_1727(dots) / 2, screen.field_22790 / 2.0f - 10, 0xFFFFFF);
        } else if (task.isCompletedExceptionally()) {
            font.method_30883(ms, failedToLoadPlans, screen.field_22789 / 2 - font.method_27525(failedToLoadPlans) / 2, screen.field_22790 / 2.0f - 25, 0xFFFFFF);
        }
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        if (!task.isDone()) {
            task.cancel(true);
        }
        screen.getMinecraft().method_1507(screen.parent);
    }

}
