/*
 * Checks ThingsConfig's loading and saving against a JSON5 file in a temporary game directory,
 * read back with Jankson. It covers defaults written when no file exists, setter values surviving
 * a reload, hand-edited files, nested effect levels and a Jankson builder hook.
 */
package com.rallerel.things.misc;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ThingsConfigTest {
    @TempDir
    Path gameDir;
    Path file;

    @BeforeEach
    void setGameDir() {
        // Setting fabric.gameDir before any load puts the config directory inside the temporary
        // directory.
        System.setProperty("fabric.gameDir", gameDir.toString());
        // The file name follows the wrapper's rule: ThingsConfigModel without "Model", with its
        // first letter lowercased.
        file = gameDir.resolve("config/thingsConfig.json5");
    }

    private JsonObject stored() throws Exception {
        return Jankson.builder().build().load(file.toFile());
    }

    @Test
    void setterValuesAreKeptForTheNextLoad() throws Exception {
        ThingsConfig config = ThingsConfig.createAndLoad();
        assertTrue(config.generateGleamingOre());
        assertTrue(stored().getBoolean("generateGleamingOre", false), "no file: defaults written");

        // Each setter saves at once, so a second createAndLoad reads the new values from the file.
        config.generateGleamingOre(false);
        config.waxGlandMultiplier(2.5f);

        ThingsConfig again = ThingsConfig.createAndLoad();
        assertFalse(again.generateGleamingOre());
        assertEquals(2.5f, again.waxGlandMultiplier());
    }

    @Test
    void handEditedFileIsReadAndMissingKeysKeepDefaults() throws Exception {
        Files.createDirectories(file.getParent());
        // JSON5 comments and trailing commas are accepted, and keys left out keep their model
        // defaults.
        Files.writeString(file, "{\n  // edited by hand\n  infernalScepterDurability: 7,\n  renderTrinkets: false,\n}\n");

        ThingsConfig config = ThingsConfig.createAndLoad();
        assertEquals(7, config.infernalScepterDurability());
        assertFalse(config.renderTrinkets());
        assertEquals(1, config.displacementTomeFuelConsumption());
    }

    @Test
    void effectLevelsWriteTheNestedObject() throws Exception {
        ThingsConfig.EffectLevel levels = ThingsConfig.createAndLoad().effectLevels;
        levels.riotGauntletStrength(4);

        JsonObject nested = stored().getObject("effectLevels");
        assertEquals(4, nested.getInt("riotGauntletStrength", 0));
        assertEquals(1, nested.getInt("mossNecklaceRegen", 0));
        assertEquals(4, ThingsConfig.createAndLoad().effectLevels.riotGauntletStrength());
    }

    @Test
    void builderHookIsApplied() throws Exception {
        // The serializer multiplies floats by 10, so the default 1.0 is stored as 10.
        ThingsConfig.createAndLoad(builder -> builder.registerSerializer(Float.class, (f, m) -> new JsonPrimitive(f * 10)));
        assertEquals(10f, stored().getFloat("waxGlandMultiplier", 0));
    }
}
