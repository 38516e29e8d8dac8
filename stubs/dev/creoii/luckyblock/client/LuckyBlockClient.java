// Stand-in for Lucky Block's client setup.
package dev.creoii.luckyblock.client;

public final class LuckyBlockClient {
    public static int initClientRuns;

    public static void initClient() { initClientRuns++; }
}
