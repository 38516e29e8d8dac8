// Stand-in for FML's FMLEnvironment: the side follows the host's setting host.side.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = "server".equals(System.getProperty("host.side")) ? Dist.DEDICATED_SERVER : Dist.CLIENT;
}
