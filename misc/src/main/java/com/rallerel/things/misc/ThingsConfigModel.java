/*
 * ConfigWrapper builds one option per public field; EffectLevels becomes a nested group whose keys
 * take the prefix "effectLevels.", and in the JSON5 file it is a nested object.
 */
package com.rallerel.things.misc;

/**
 * The model ThingsConfig wraps: one public field per key, holding its default.
 */
public class ThingsConfigModel {
    public boolean generateGleamingOre = true;
    public boolean appleTrinket = true;
    public float waxGlandMultiplier = 1.0f;
    public int infernalScepterDurability = 64;
    public boolean nerfBeaconsWithMomentum = true;
    public boolean renderTrinkets = true;
    public boolean renderAppleTrinket = true;
    public boolean renderAgglomerationTrinket = true;
    public boolean makeLockedContainersUnbreakable = true;
    public boolean enableAgglomeration = true;
    public boolean enableAgglomerationInvScrollSelection = true;
    public int displacementTomeFuelConsumption = 1;
    public float sockPerLevelSpeedAmplifier = 0.25f;
    /**
     * Must not be null: the wrapper reads this object through reflection to collect its fields,
     * and would fail on null.
     */
    public EffectLevels effectLevels = new EffectLevels();

    public static class EffectLevels {
        public int mossNecklaceRegen = 1;
        public int miningGloveMomentum = 1;
        public int riotGauntletStrength = 1;
    }
}
