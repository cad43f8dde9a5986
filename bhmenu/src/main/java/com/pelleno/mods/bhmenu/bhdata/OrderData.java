/*
 * Plain holder filled step by step while ordering; getJarId needs jar to be set first, otherwise
 * it throws NullPointerException.
 */
package com.pelleno.mods.bhmenu.bhdata;

import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;

/**
 * The choices made so far in the order flow.
 */
public class OrderData {
    public int playerCount;
    public JarGroupData.JarData jar;
    public boolean isPremium;
    public int packageId;

    public String getJarId() {
        return jar.premiumJarId;
    }
}
