// Stand-in for Minecraft 1.19.4's ShaderProgram (Yarn: net.minecraft.client.gl.ShaderProgram), for the host example.
package net.minecraft;

/**
 * Holds nothing, whereas the game's shader program loads and compiles its shaders.
 */
public class class_5944 {
}
