/** Stand-in for Minecraft's MinecraftServer, with the /gamerule command. */
package net.minecraft.server;

import net.minecraft.*;

public class MinecraftServer {
    public final class_1937 world = new class_1937();
    private final class_3324 playerManager = new class_3324();
    private final class_1928 gameRules = new class_1928();

    public class_3324 method_3760() { return playerManager; }

    public class_1928 method_3767() { return gameRules; }

    /** Runs a command that a player sent; the answer goes to the player's chat. */
    public void runCommand(class_1657 source, String command) {
        String[] args = command.trim().split("\\s+");
        String reply = !args[0].equals("gamerule") ? "Unknown command: " + args[0]
                : !source.method_64475(2) ? "You do not have permission to use /gamerule"
                : args.length != 3 ? "Usage: gamerule <rule> <value>"
                : gameRules.get(args[1]) == null ? "Unknown game rule: " + args[1]
                : gameRules.set(args[1], args[2]) ? "Gamerule " + args[1] + " is now set to: " + args[2]
                : "Invalid value: " + args[2];
        source.method_7353(class_2561.method_43470(reply), false);
    }
}
