/*
 * Gives config widgets a common save and discard, plus markChanged, which sets the change flag of
 * both config screens at once.
 */
package com.pelleno.mods.bhmenu.screen.config;

/**
 * A config widget: save writes its edit to the value, discard drops the edit.
 */
public interface IConfigurable {
    void save();

    void discard();

    /**
     * Tells both config screens that a value changed, so their close writes the files.
     */
    static void markChanged() {
        PackConfigScreen.hasChanged = true;
        UserConfigScreen.hasChanged = true;
    }
}
