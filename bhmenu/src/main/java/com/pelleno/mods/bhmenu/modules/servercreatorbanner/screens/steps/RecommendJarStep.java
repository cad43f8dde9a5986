/*
 * Offers the jar that PlayerCountStep got from the serverCreatorBanner module and lets the user
 * accept it or pick another. Accepting copies the jar into the shared OrderData and moves on to
 * SelectPlanTypeStep. Changing opens SelectJarStep, whose constructor clears OrderData.jar again.
 * Back returns to PlayerCountStep with the same data.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class RecommendJarStep extends ProcessStep {

    private JarGroupData.JarData recommendedJar;
    private final class_2561 detected = class_2561.method_43471("step.recommended_jar.detected");
    private final class_2561 packName;
    private final class_2561 choice = class_2561.method_43471("step.recommended_jar.choice");

    public RecommendJarStep(JarGroupData.JarData recommendedJar, OrderData orderData) {
        super(orderData);
        this.recommendedJar = recommendedJar;
        // The label is built once here from the jar's name, so the recommended jar must be
        // non-null; PlayerCountStep constructs this step only after a null check.
        this.packName = class_2561.method_43470(this.recommendedJar.name);
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        super.init(screen, children);
        // The two 100-wide buttons sit at centre - 104 and centre + 4, leaving an 8-pixel gap
        // across the midline; on a 400-wide screen they span 96 to 196 and 204 to 304.
        children.accept(class_4185.method_46430(class_2561.method_43471("step.recommended_jar.select"), button -> {
            // The jar is written only when Select is pressed, so merely viewing the recommendation
            // leaves OrderData.jar unchanged.
            orderData.jar = this.recommendedJar;
            screen.setStep(new SelectPlanTypeStep(this.orderData));
        }).method_46434(screen.field_22789 / 2 - 104, screen.field_22790 / 2 + 20, 100, 20).method_46431());

        children.accept(class_4185.method_46430(class_2561.method_43471("step.recommended_jar.change"), button -> screen.setStep(new SelectJarStep(this.orderData)))
                .method_46434(screen.field_22789 / 2 + 4, screen.field_22790 / 2 + 20, 100, 20).method_46431());
    }

    @Override
    public void render(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) {
        font.method_30883(ms, detected, (screen.field_22789 - font.method_27525(detected)) / 2f, screen.field_22790 / 2f - 70, 0xFFFFFF);
        font.method_30883(ms, packName, (screen.field_22789 - font.method_27525(packName)) / 2f, screen.field_22790 / 2f - 40, 0xFFFFFF);
        font.method_30883(ms, choice, (screen.field_22789 - font.method_27525(choice)) / 2f, screen.field_22790 / 2f - 10, 0xFFFFFF);
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        screen.setStep(new PlayerCountStep(this.orderData));
    }

}
