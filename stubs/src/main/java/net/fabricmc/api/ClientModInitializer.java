// Stand-in for Fabric Loader's ClientModInitializer (client entrypoint), for the host example.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
