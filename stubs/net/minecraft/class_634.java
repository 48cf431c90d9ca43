/** Stand-in for Minecraft's ClientPlayNetworkHandler: commands go to the server as the player's. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_634(MinecraftServer server, class_1657 player) {
    public void method_45730(String command) { server.runCommand(player, command); }
}
