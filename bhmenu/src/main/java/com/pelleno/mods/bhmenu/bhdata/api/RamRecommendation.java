/*
 * RAM rule for one jar, as Gson reads it.
 */
package com.pelleno.mods.bhmenu.bhdata.api;

/**
 * The RAM a jar needs: baseRam GB, plus one GB for every playersPerGb players.
 */
public class RamRecommendation {
    public int baseRam;
    public int playersPerGb;

    public int getRamForPlayers(int players) {
        // Uses integer division: baseRam 2, playersPerGb 10 and 25 players give 2 + 2 = 4; a
        // playersPerGb of 0 throws ArithmeticException.
        return baseRam + players / playersPerGb;
    }
}
