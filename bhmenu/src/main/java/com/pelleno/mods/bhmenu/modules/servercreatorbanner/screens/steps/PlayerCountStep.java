/*
 * Asks how many players the server is for, stores the answer in the shared OrderData, then routes
 * to the next step. The Next button asks the serverCreatorBanner module for a recommended jar. It
 * goes to RecommendJarStep when one exists and to SelectJarStep when the result is null, and both
 * carry the same OrderData forward. Back passes screen.parent to method_1507, leaving the flow,
 * while the later jar steps return here.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps;

import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class PlayerCountStep extends ProcessStep {

    private final class_2561 question = class_2561.method_43471("step.player_count.question");

    public PlayerCountStep(OrderData data) {
        super(data);
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<class_364> children) {
        super.init(screen, children);

        // The slider value is playerCount / 100, so counts 0 to 100 map onto 0.0 to 1.0; a stored
        // 40 starts the handle at 0.4.
        children.accept(new class_357((screen.field_22789 - 250) / 2, screen.field_22790 / 2 - 30, 250, 20, class_2561.method_43470(String.valueOf(orderData.playerCount)), orderData.playerCount / 100d) {
            @Override
            protected void method_25346() {
                // This truncates rather than rounds, and only the top end, value 1.0, reaches 100
                // and shows as 99+.
                int val = (int) (this.field_22753 * 100);
                String stringVal = val > 99 ? "99+" : String.valueOf(val);
                this.method_25355(class_2561.method_43470(stringVal));
            }

            @Override
            protected void method_25344() {
                // Writes on every slider change and truncates, so 0.537 is stored as 53.
                orderData.playerCount = (int) (this.field_22753 * 100);
            }
        });

        children.accept(class_4185.method_46430(class_2561.method_43471("step.player_count.next"), button -> {
            JarGroupData.JarData recommendedJar = ModRoot.INSTANCE.modules.serverCreatorBanner.getRecommendedJarData();
            if (recommendedJar == null) {
                screen.setStep(new SelectJarStep(this.orderData));
            } else {
                screen.setStep(new RecommendJarStep(recommendedJar, this.orderData));
            }
        }).method_46434(screen.field_22789 / 2 - 50, screen.field_22790 / 2 + 10, 100, 20).method_46431());
    }

    @Override
    public void render(BHOrderScreen screen, class_327 font, class_4587 ms, int mouseX, int mouseY, float partialTicks) {
        font.method_30883(ms, question, (screen.field_22789 - font.method_27525(question)) / 2f, screen.field_22790 / 2f - 50, 0xFFFFFF);
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        screen.getMinecraft().method_1507(screen.parent);
    }
}
