/*
 * Registers the mod's two game rules and keeps a cached copy of their values. register must run
 * once before either key is used, and the getters return only what refreshCached last copied from
 * a server.
 */
package caltelor;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

// Game rules, so /gamerule changes them under the server's own permission check and the world saves them.
public class MaceTrimsSettings {
    public static final String MACE_CAP_RULE = "maceCap";
    public static final String ALLOW_ECHESTING_RULE = "allowMaceEchesting";
    public static class_1928.class_4313<class_1928.class_4312> MACE_CAP;
    public static class_1928.class_4313<class_1928.class_4310> ALLOW_ECHESTING;
    /**
     * These start values match the rules' defaults, so a read before the first refresh sees a cap
     * of 1 and ender chests blocked.
     */
    private static int maceCap = 1;
    private static boolean allowEchesting = false;

    public static void register() {
        MACE_CAP = class_1928.method_8359(MACE_CAP_RULE, class_1928.class_5198.field_24094, class_1928.class_4312.method_20768(1));
        ALLOW_ECHESTING = class_1928.method_8359(ALLOW_ECHESTING_RULE, class_1928.class_5198.field_24094, class_1928.class_4310.method_20759(false));
    }

    public static void refreshCached(MinecraftServer server) {
        maceCap = server.method_3767().method_8356(MACE_CAP);
        allowEchesting = server.method_3767().method_8355(ALLOW_ECHESTING);
    }

    /**
     * The server argument is not read; the value comes from the cache.
     */
    public static int getMaceCap(MinecraftServer server) {
        return maceCap;
    }

    public static boolean isAllowEchesting(MinecraftServer server) {
        return allowEchesting;
    }
}
