/*
 * Drives the mod end to end through a scripted game: a test starts a Main, feeds it text commands
 * and checks the text printed after the last command. State such as op rights, game rules and
 * inventory carries over within one Main, so the order of commands matters. Each call to
 * play(String...) starts a fresh game.
 */
package caltelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class MaceTrimsTest {
    /**
     * Prefix that picks the mod's item ids out of the registry and the printed output.
     */
    static final String ID = "mace-trims-bbb65wur:";
    Main game;

    /**
     * Replaces game with a new one, discarding earlier state, so later direct runs use it.
     */
    String play(String... commands) throws Exception {
        return play(game = new Main(), commands);
    }

    /**
     * Reuses the given game; only the last command's output is returned, so a check sees just that
     * step.
     */
    static String play(Main game, String... commands) {
        String out = "";
        for (String command : commands) out = game.run(command);
        return out;
    }

    @Test
    void startRegistersTheMacesAndTheCombatTabListsThem() throws Exception {
        String out = play("tab");
        class_1792.class_1793 mace = class_1802.field_49814.settings;
        var ids = class_7923.field_41178.entries.keySet().stream().filter(id -> id.startsWith(ID)).toList();
        // Expects 18 mod items, each listed once as '1 id' in the Combat tab in registry order.
        assertTrue(ids.size() == 18 && out.startsWith("Combat tab: " + ids.stream().map(id -> "1 " + id).toList()), out);
        for (String id : ids) {
            class_1792.class_1793 settings = class_7923.field_41178.entries.get(id).settings;
            // Each item must match the vanilla mace: stack size 1, the same durability and an
            // equal component map.
            assertTrue(settings.maxCount == 1 && settings.maxDamage == mace.maxDamage && settings.components.equals(mace.components), id);
        }
    }

    @Test
    void capDropsExtraTrimmedMacesFromTheLastSlots() throws Exception {
        // With the default cap of 1, the tide mace stays, the vanilla mace is not counted, and
        // both eye maces from the later slots are dropped.
        String out = play("give " + ID + "tide_mace", "give minecraft:mace", "give " + ID + "eye_mace 2", "tick");
        assertTrue(out.contains("[0: 1 " + ID + "tide_mace, 1: 1 minecraft:mace]\n") && out.contains("cap exceeded"), out);
        assertTrue(out.contains("dropped: [1 " + ID + "eye_mace, 1 " + ID + "eye_mace]\n"), out);
        // After op and maceCap 0, all three tide maces are kept.
        assertTrue(play("op", "gamerule maceCap 0", "give " + ID + "tide_mace 3", "tick").contains("dropped: []"));
    }

    @Test
    void enderChestGivesTrimmedMacesBack() throws Exception {
        // The trimmed mace in ender slot 0 moves to inventory slot 0 with a blocked message, while
        // the vanilla mace stays in ender slot 1.
        String out = play("echest " + ID + "bolt_mace 0", "echest minecraft:mace 1", "tick");
        assertTrue(out.contains("[0: 1 " + ID + "bolt_mace]\nender chest: [1: 1 minecraft:mace]") && out.contains("blocked from ender"), out);
        // 36 vanilla maces fill every main slot, so the bolt mace is dropped instead.
        assertTrue(play("give minecraft:mace 36", "echest " + ID + "bolt_mace 0", "tick").contains("dropped: [1 " + ID + "bolt_mace]"));
        // Once echesting is allowed, the mace stays in the ender chest.
        out = play("op", "gamerule allowMaceEchesting true", "echest " + ID + "bolt_mace 0", "tick");
        assertTrue(out.contains("ender chest: [0: 1 " + ID + "bolt_mace]"), out);
    }

    @Test
    void carriedMacesGiveTheirEffects() throws Exception {
        // Cap 0 keeps all twelve maces. The vanilla one lands in selected slot 0, so no mod mace
        // is held at first.
        play("op", "gamerule maceCap 0", "give minecraft:mace");
        // Fills slots 1 to 11 in this order, so select 1 to 4 below pick silence, flow, rib and
        // host.
        for (String mace : "silence flow rib host shaper coast ward wayfinder dune snout sentry".split(" ")) game.run("give " + ID + mace + "_mace");
        game.player.method_6092(new class_1293(class_1294.field_5920, 100, 0));
        String out = game.run("tick");
        // Carried maces give these level-one effects without being held. Wither remains because
        // the rib mace is not in a hand.
        for (String effect : "wither slow_falling fire_resistance haste water_breathing resistance speed luck strength night_vision".split(" ")) {
            assertTrue(out.contains(effect + " 1"), effect);
        }
        assertFalse(out.contains("invisibility") || out.contains("jump_boost") || out.contains("health_boost"), out);
        // Holding flow shows jump_boost 2, from amplifier 1.
        assertTrue(play(game, "select 1", "tick").contains("invisibility") && play(game, "select 2", "tick").contains("jump_boost 2"));
        assertFalse(play(game, "select 3", "tick").contains("wither"));
        // Host's health boost prints as endless because its duration is -1.
        assertTrue(play(game, "select 4", "tick").contains("health_boost 1 (endless)"));
        // Selecting the vanilla mace removes health boost at once, and invisibility, no longer
        // renewed, is gone after 40 more ticks.
        assertFalse(play(game, "select 0", "tick").contains("health_boost") || game.run("tick 40").contains("invisibility"));
    }

    @Test
    void maceChecks() throws Exception {
        // The Vex mace counts as both custom and any mace; the vanilla mace counts only as any,
        // and null counts as neither.
        assertTrue(MaceTrims.isCustomMace(MaceTrims.VEX_MACE_ITEM) && MaceTrims.isAnyMace(MaceTrims.VEX_MACE_ITEM));
        assertTrue(MaceTrims.isAnyMace(class_1802.field_49814) && !MaceTrims.isCustomMace(class_1802.field_49814) && !MaceTrims.isAnyMace(null));
        play("give " + ID + "vex_mace");
        // The wild mace goes into the off hand, slot 40, to show the search covers it.
        game.player.method_6122(class_1268.field_5810, MaceTrims.WILD_MACE_ITEM.method_7854());
        class_1657 player = game.player;
        assertTrue(MaceTrims.hasSpecificMaceInInventory(player, MaceTrims.VEX_MACE_ITEM) && MaceTrims.hasSpecificMaceInInventory(player, MaceTrims.WILD_MACE_ITEM));
        // An absent mace, a null player or a null item gives false.
        assertFalse(MaceTrims.hasSpecificMaceInInventory(player, MaceTrims.SPIRE_MACE_ITEM) || MaceTrims.hasSpecificMaceInInventory(null, MaceTrims.VEX_MACE_ITEM)
                || MaceTrims.hasSpecificMaceInInventory(player, null));
    }

    @Test
    void oKeyOpensTheSettingsForOperatorsInAWorld() throws Exception {
        assertTrue(play("key").endsWith("screen: none"));
        assertTrue(play("op", "key").endsWith("screen: Mace Trims Settings"));
        play("op");
        // With no world loaded, the key opens nothing even for an operator.
        game.client.field_1687 = null;
        assertTrue(game.run("key").endsWith("screen: none"));
    }

    @Test
    void settingsScreenSendsGameRules() throws Exception {
        play("op");
        // A pause screen opens first so that closing the settings can be seen to return to it.
        game.client.method_1507(new class_437(class_2561.method_43470("Pause")) {});
        // Both abc and an empty field fail to parse, so Set cap sends nothing and no message
        // appears.
        for (String command : new String[] {"key", "type abc", "click Set cap", "type", "click Set cap"}) {
            assertTrue(game.run(command).contains("messages: \n"), command);
        }
        assertTrue(play(game, "type 2", "click Set cap").contains("maceCap is now set to: 2"));
        // With the cap at 2, three tide maces leave one dropped.
        assertTrue(play(game, "give " + ID + "tide_mace 3", "tick").contains("dropped: [1 " + ID + "tide_mace]\n"));
        assertTrue(game.run("click Allow ender chests").contains("allowMaceEchesting is now set to: true"));
        assertTrue(game.run("click Block ender chests").contains("allowMaceEchesting is now set to: false"));
        assertTrue(game.run("esc").endsWith("screen: Pause"));
    }
}
