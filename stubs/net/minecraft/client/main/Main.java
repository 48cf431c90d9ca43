/** Stand-in game: loads the mod as Fabric Loader does, then plays a server, its player and the client from console commands. */
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import java.util.stream.IntStream;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's client Main, which reads launch options and opens the game window, this stub
 * loads the mod's entrypoints itself and drives one server, player and client from console
 * commands.
 */
public class Main {
    private static boolean loaded;
    public final MinecraftServer server = new MinecraftServer();
    public final class_3222 player = new class_3222(server);
    public final class_310 client = new class_310();

    public Main() throws Exception {
        if (!loaded) {
            loaded = true;
            Objects.requireNonNull(class_1802.field_49814); // vanilla items first
            JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                    .getAsJsonObject().getAsJsonObject("entrypoints");
            // As in Fabric Loader, main entrypoints run before client ones, but this stub reads
            // only the first fabric.mod.json on the classpath and builds each class through its
            // public no-argument constructor.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
            for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        }
        server.method_3760().method_14571().add(player);
        client.field_1724 = player;
        client.field_1687 = player.method_37908();
        client.networkHandler = new class_634(server, player);
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    /** Runs one command; returns its note, if any, and the player's state. */
    public String run(String line) {
        String[] args = line.trim().split("\\s+");
        String rest = line.trim().substring(args[0].length()).trim(), note = "";
        class_437 screen = client.field_1755;
        try {
            switch (args[0]) {
                case "give" -> {
                    for (int i = args.length > 2 ? Integer.parseInt(args[2]) : 1; i > 0; i--) {
                        if (!player.method_31548().method_7394(item(args[1]).method_7854())) note = "inventory full";
                    }
                }
                case "echest" -> player.method_7274().method_5447(Integer.parseInt(args[2]), item(args[1]).method_7854());
                case "select" -> player.method_31548().field_7545 = Objects.checkIndex(Integer.parseInt(args[1]), 9);
                case "gamerule" -> client.method_1562().method_45730(line);
                case "op" -> {
                    player.permissionLevel = 4;
                    note = "you are an operator";
                }
                case "tick" -> {
                    for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) {
                        player.effects.values().removeIf(e -> e.duration > 0 && --e.duration == 0);
                        // One tick here advances both sides in a fixed order: effects count down
                        // first, then server listeners run, then client listeners.
                        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(server));
                        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
                    }
                }
                case "key" -> {
                    KeyBindingHelper.BINDINGS.stream().filter(b -> b.code == GLFW.GLFW_KEY_O).forEach(b -> b.timesPressed++);
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
                }
                case "type", "click", "esc" -> {
                    if (screen == null) throw new IllegalArgumentException("no screen is open");
                    if (args[0].equals("esc")) {
                        screen.method_25419();
                    } else {
                        Object widget = screen.children.stream().filter(c -> args[0].equals("type") ? c instanceof class_342
                                : c instanceof class_4185 b && b.method_25369().getString().equals(rest)).findFirst()
                                .orElseThrow(() -> new IllegalArgumentException("no such widget: " + rest));
                        if (widget instanceof class_342 field) field.method_1852(rest); else ((class_4185) widget).method_25306();
                    }
                }
                case "tab" -> {
                    FabricItemGroupEntries entries = new FabricItemGroupEntries();
                    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(l -> l.modifyEntries(entries));
                    note = "Combat tab: " + entries.stacks;
                }
                default -> note = "unknown command: " + args[0];
            }
        } catch (NumberFormatException e) {
            note = "not a whole number";
        } catch (IndexOutOfBoundsException e) {
            note = "missing or out of range argument";
        } catch (IllegalArgumentException e) {
            note = e.getMessage();
        }
        String messages = String.join(" | ", player.messages).replaceAll("§.", "");
        player.messages.clear();
        return (note.isEmpty() ? "" : note + "\n") + "inventory (held slot " + player.method_31548().field_7545 + "): " + slots(player.method_31548())
                + "\nender chest: " + slots(player.method_7274()) + "\ndropped: " + player.dropped + "\neffects: " + player.effects.values()
                + "\nmessages: " + messages + "\nscreen: " + (client.field_1755 == null ? "none" : client.field_1755.field_22785.getString());
    }

    private static class_1792 item(String id) {
        return Optional.ofNullable(class_7923.field_41178.entries.get(id)).orElseThrow(() -> new IllegalArgumentException("unknown id: " + id));
    }

    private static String slots(class_1277 inventory) {
        return IntStream.range(0, inventory.method_5439()).filter(i -> !inventory.method_5438(i).method_7960())
                .mapToObj(i -> i + ": " + inventory.method_5438(i)).toList().toString();
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        System.out.println("Mace Trims stand-in game: one command a line, as README.md lists them");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.println("> " + line + "\n" + game.run(line));
        }
    }
}
