/*
 * Defines the common shape of an order wizard step: each step holds the OrderData handed to it and
 * passes that same object to the next step it constructs, so earlier choices accumulate. The
 * screen drives a step through init, which registers widgets through the supplied consumer, and
 * through tick, render and renderLast. The defaults of those three do nothing except draw the
 * shared title.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public abstract class ProcessStep {

    protected OrderData orderData;
    private final class_2561 title = class_2561.method_43471("step.base.create_your_server");

    public ProcessStep(OrderData orderData) {
        this.orderData = orderData;
    }

    public void tick(BHOrderScreen screen) { }

    /**
     * Every step gets a bottom-centred Back button that defers to that step's own onClose.
     */
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        children.accept(class_4185.method_46430(class_2561.method_43471("step.base.back"), button -> this.onClose(screen))
                .method_46434((screen.field_22789 - 100) / 2, screen.field_22790 - 40, 100, 20).method_46431());
    }

    public void render(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) { }

    public void renderLast(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) {
        font.method_30883(ms, title, (screen.field_22789 - font.method_27525(title)) / 2f, 20, 0xFFFFFF);
    }

    public abstract void onClose(BHOrderScreen screen);

}
