/*
 * Shows progress while PublicServerApiData fetches servers for a pack id, then moves on to
 * PublicServersScreen. The constructor starts the fetch, and its callback stores either the list
 * or an error message. Each tick checks the future, and rendering shows animated dots or the
 * wrapped error. Closing the screen cancels an unfinished fetch and returns to the parent
 * class_500 screen.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist.screen;

import com.pelleno.mods.bhmenu.modules.publicserverlist.data.api.PublicServerApiData;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_500;
import net.minecraft.class_5244;
import net.minecraft.class_5481;
import net.minecraft.class_642;

public class PublicServerLoadingScreen extends class_437 {
    private static final class_2561 LOADING_TEXT = class_2561.method_43471("modules.public_server_list.loading.loading");
    private static final class_2561 FAILED_TO_LOAD_TEXT = class_2561.method_43471("modules.public_server_list.loading.failed");

    private CompletableFuture<List<class_642>> task;
    private List<class_642> publicServers;
    private class_500 parent;
    private String errorMessage;

    public PublicServerLoadingScreen(class_500 parent, String packId) {
        super(class_2561.method_43471("modules.public_server_list.loading.title"));
        this.parent = parent;

        // task is the future returned by whenComplete, so it completes the same way as the fetch
        // but only after this callback has set the fields; code that sees it done can read them.
        task = PublicServerApiData.reloadData(packId).whenComplete((servers, error) -> {
            if (error != null) {
                // Failures arrive wrapped in a CompletionException, so the cause carries the
                // message that loadServers threw.
                this.errorMessage = error.getCause() != null ? error.getCause().getMessage() : error.getMessage();
                return;
            }
            this.publicServers = servers;
        });
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // A single 100-wide button sits centred 40 above the bottom, for example at x = (427 -
        // 100) / 2 = 163 on a 427-wide screen; it calls method_25419, so it cancels the same way
        // as closing.
        this.method_37063(class_4185.method_46430(class_5244.field_24339, button -> this.method_25419()).method_46433((this.field_22789 - 100) / 2, this.field_22790 - 40).method_46432(100).method_46431());
    }

    @Override
    public void method_25393() {
        // A cancelled or failed task counts as completed exceptionally, so the screen stays up and
        // method_25394 draws the failure instead.
        if (task.isDone() && !task.isCompletedExceptionally()) {
            field_22787.method_1507(new PublicServersScreen(parent, publicServers));
        }
    }

    @Override
    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float delta) {
        method_25420(poseStack);
        super.method_25394(poseStack, mouseX, mouseY, delta);

        if (!this.task.isDone()) {
            this.field_22793.method_30883(poseStack, LOADING_TEXT, this.field_22789 / 2 - this.field_22793.method_27525(LOADING_TEXT) / 2, this.field_22790 / 2.0F - 25.0F, 0xFFFFFF);
            // Animated loading dots, one frame every 300 ms
            String dots;
            // The frame is elapsed ms / 300 mod 4, and frames 1 and 3 share a pattern, so the
            // capital O moves left, centre, right, centre; 1000 ms gives 3 and "o O o".
            switch ((int) (class_156.method_658() / 300L % 4L)) {
                case 1, 3:
                    dots = "o O o";
                    break;
                case 2:
                    dots = "o o O";
                    break;
                default:
                    dots = "O o o";
                    break;
            }

            this.field_22793.method_1729(poseStack, dots, this.field_22789 / 2 - this.field_22793.method_1727(dots) / 2, this.field_22790 / 2.0F - 10.0F, 0xFFFFFF);
        } else if (this.task.isCompletedExceptionally()) {
            this.field_22793.method_30883(poseStack, FAILED_TO_LOAD_TEXT, this.field_22789 / 2 - this.field_22793.method_27525(FAILED_TO_LOAD_TEXT) / 2, this.field_22790 / 2.0F - 25.0F, 0xFFFFFF);
            class_2561 text = class_2561.method_43470(this.errorMessage);
            int line = 0;
            // The error wraps at 200 wide. Lines are 9 apart, the first at height / 2 + 18, since
            // line starts at 0 and (0 + 2) * 9 = 18.
            for(class_5481 wrapped : this.field_22793.method_1728(text, 200)) {
                this.field_22793.method_27528(poseStack, wrapped, this.field_22789 / 2 - this.field_22793.method_30880(wrapped) / 2, this.field_22790 / 2.0F + (line++ + 2) * this.field_22793.field_2000, 0xFFFFFF);
            }
        }

    }

    public void method_25419() {
        if (!task.isDone()) {
            // Cancelling marks task as completed exceptionally, so no isDone check can open the
            // result screen afterwards.
            task.cancel(true);
        }
        field_22787.method_1507(parent);
    }
}
