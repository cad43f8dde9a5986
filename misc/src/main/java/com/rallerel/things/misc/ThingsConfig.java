/*
 * Gives typed getter and setter pairs over the options of a config model, looking each option up
 * once by its string key from the wrapper. The three options keyed under "effectLevels." are kept
 * private and reached through the inner EffectLevels object, which implements the EffectLevel
 * interface. Construction is private, so callers go through createAndLoad, which builds the
 * wrapper and calls load() before handing it out. Every accessor reads or writes the same Option
 * objects held by the wrapper, so a value set here is the value later read back.
 */
package com.rallerel.things.misc;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

/**
 * The type argument and the class token passed to super both name ThingsConfigModel, so the
 * options the wrapper manages come from that model class.
 */
public class ThingsConfig extends ConfigWrapper<ThingsConfigModel> {

    /**
     * Java runs field initializers only after the superclass constructor returns, so optionForKey
     * is called once the ConfigWrapper constructor has finished. Each key string must match an
     * option path in the model.
     */
    private final Option<Boolean> generateGleamingOre          = this.optionForKey(new Option.Key("generateGleamingOre"));
    private final Option<Boolean> appleTrinket                 = this.optionForKey(new Option.Key("appleTrinket"));
    private final Option<Float>   waxGlandMultiplier           = this.optionForKey(new Option.Key("waxGlandMultiplier"));
    private final Option<Integer> infernalScepterDurability    = this.optionForKey(new Option.Key("infernalScepterDurability"));
    private final Option<Boolean> nerfBeaconsWithMomentum      = this.optionForKey(new Option.Key("nerfBeaconsWithMomentum"));
    private final Option<Boolean> renderTrinkets               = this.optionForKey(new Option.Key("renderTrinkets"));
    private final Option<Boolean> renderAppleTrinket           = this.optionForKey(new Option.Key("renderAppleTrinket"));
    private final Option<Boolean> renderAgglomerationTrinket   = this.optionForKey(new Option.Key("renderAgglomerationTrinket"));
    private final Option<Boolean> makeLockedContainersUnbreakable = this.optionForKey(new Option.Key("makeLockedContainersUnbreakable"));

    private final Option<Boolean> enableAgglomeration                = this.optionForKey(new Option.Key("enableAgglomeration"));
    private final Option<Boolean> enableAgglomerationInvScrollSelection = this.optionForKey(new Option.Key("enableAgglomerationInvScrollSelection"));
    private final Option<Integer> displacementTomeFuelConsumption    = this.optionForKey(new Option.Key("displacementTomeFuelConsumption"));
    private final Option<Float>   sockPerLevelSpeedAmplifier         = this.optionForKey(new Option.Key("sockPerLevelSpeedAmplifier"));

    /**
     * The dotted key addresses an option nested in an effectLevels section of the model; the
     * underscore in the field name only mirrors that nesting.
     */
    private final Option<Integer> effectLevels_mossNecklaceRegen        = this.optionForKey(new Option.Key("effectLevels.mossNecklaceRegen"));
    private final Option<Integer> effectLevels_miningGloveMomentum = this.optionForKey(new Option.Key("effectLevels.miningGloveMomentum"));
    private final Option<Integer> effectLevels_riotGauntletStrength   = this.optionForKey(new Option.Key("effectLevels.riotGauntletStrength"));

    /**
     * One instance per wrapper; because EffectLevels is an inner class, it reads and writes this
     * wrapper's option fields.
     */
    public final EffectLevels effectLevels = new EffectLevels();

    /**
     * Non-static, so it can reach the private Option fields of the enclosing ThingsConfig without
     * extra accessors.
     */
    public class EffectLevels implements EffectLevel {

        @Override
        public int mossNecklaceRegen() {
            // value() yields an Integer that is unboxed to int here, so an option holding null
            // would throw NullPointerException.
            return effectLevels_mossNecklaceRegen.value();
        }

        @Override
        public void mossNecklaceRegen(int value) {
            effectLevels_mossNecklaceRegen.set(value);
        }

        @Override
        public int miningGloveMomentum() {
            return effectLevels_miningGloveMomentum.value();
        }

        @Override
        public void miningGloveMomentum(int value) {
            effectLevels_miningGloveMomentum.set(value);
        }

        @Override
        public int riotGauntletStrength() {
            return effectLevels_riotGauntletStrength.value();
        }

        @Override
        public void riotGauntletStrength(int value) {
            effectLevels_riotGauntletStrength.set(value);
        }
    }

    /**
     * Private, so every instance comes from createAndLoad and is loaded before any caller sees it.
     */
    private ThingsConfig() {
        super(ThingsConfigModel.class);
    }

    /**
     * The consumer is handed to ConfigWrapper to adjust the Jankson builder it uses, for example
     * to register extra serializers.
     */
    private ThingsConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(ThingsConfigModel.class, janksonBuilder);
    }

    /**
     * load() is called after construction has finished, so every option field above is already
     * assigned when loading runs.
     */
    public static ThingsConfig createAndLoad() {
        ThingsConfig wrapper = new ThingsConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Same as the no-argument factory, except the Jankson customization is applied before load()
     * runs.
     */
    public static ThingsConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        ThingsConfig wrapper = new ThingsConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * Each getter returns the option's current value. Each setter writes through Option.set on the
     * same option, so a later get returns the new value.
     */
    public boolean generateGleamingOre() {
        return generateGleamingOre.value();
    }

    public void generateGleamingOre(boolean value) {
        generateGleamingOre.set(value);
    }

    public boolean appleTrinket() {
        return appleTrinket.value();
    }

    public void appleTrinket(boolean value) {
        appleTrinket.set(value);
    }

    /**
     * The option is stored as a boxed Float; unboxing makes the return a primitive float.
     */
    public float waxGlandMultiplier() {
        return waxGlandMultiplier.value();
    }

    public void waxGlandMultiplier(float value) {
        waxGlandMultiplier.set(value);
    }

    public int infernalScepterDurability() {
        return infernalScepterDurability.value();
    }

    public void infernalScepterDurability(int value) {
        infernalScepterDurability.set(value);
    }

    public boolean nerfBeaconsWithMomentum() {
        return nerfBeaconsWithMomentum.value();
    }

    public void nerfBeaconsWithMomentum(boolean value) {
        nerfBeaconsWithMomentum.set(value);
    }

    public boolean renderTrinkets() {
        return renderTrinkets.value();
    }

    public void renderTrinkets(boolean value) {
        renderTrinkets.set(value);
    }

    public boolean renderAppleTrinket() {
        return renderAppleTrinket.value();
    }

    public void renderAppleTrinket(boolean value) {
        renderAppleTrinket.set(value);
    }

    public boolean renderAgglomerationTrinket() {
        return renderAgglomerationTrinket.value();
    }

    public void renderAgglomerationTrinket(boolean value) {
        renderAgglomerationTrinket.set(value);
    }

    public boolean makeLockedContainersUnbreakable() {
        return makeLockedContainersUnbreakable.value();
    }

    public void makeLockedContainersUnbreakable(boolean value) {
        makeLockedContainersUnbreakable.set(value);
    }

    public boolean enableAgglomeration() {
        return enableAgglomeration.value();
    }

    public void enableAgglomeration(boolean value) {
        enableAgglomeration.set(value);
    }

    public boolean enableAgglomerationInvScrollSelection() {
        return enableAgglomerationInvScrollSelection.value();
    }

    public void enableAgglomerationInvScrollSelection(boolean value) {
        enableAgglomerationInvScrollSelection.set(value);
    }

    /**
     * The option is stored as a boxed Integer and unboxed on return. The setter accepts any int
     * and applies no range check of its own.
     */
    public int displacementTomeFuelConsumption() {
        return displacementTomeFuelConsumption.value();
    }

    public void displacementTomeFuelConsumption(int value) {
        displacementTomeFuelConsumption.set(value);
    }

    /**
     * The stored value is returned as is; any scaling by level is left to the callers.
     */
    public float sockPerLevelSpeedAmplifier() {
        return sockPerLevelSpeedAmplifier.value();
    }

    public void sockPerLevelSpeedAmplifier(float value) {
        sockPerLevelSpeedAmplifier.set(value);
    }

    /**
     * Gives the effect-level settings as one group of int getter and setter pairs. EffectLevels
     * implements it over the three effectLevels options.
     */
    public interface EffectLevel {
        int mossNecklaceRegen();

        void mossNecklaceRegen(int value);

        int miningGloveMomentum();

        void miningGloveMomentum(int value);

        int riotGauntletStrength();

        void riotGauntletStrength(int value);
    }
}
