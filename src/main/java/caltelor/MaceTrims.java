/*
 * Registers eighteen custom mace items at start-up and applies per-player rules to them on the
 * server. Each item is built from settings copied off the stack held in vanillaMace, registered
 * under its key, and recorded in CUSTOM_MACES, which isCustomMace, the counting and both
 * enforcement rules consult. The tick callback refreshes the cached settings once, then, for each
 * player in order, ticks carried-stack effects, trims custom maces above the cap and pulls custom
 * maces out of the ender chest. Only registerCustomMace adds to the set, so onInitialize must
 * finish before any of these checks mean anything.
 */
package caltelor;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.Function;

import caltelor.item.BoltMaceItem;
import caltelor.item.CoastMaceItem;
import caltelor.item.DuneMaceItem;
import caltelor.item.EyeMaceItem;
import caltelor.item.FlowMaceItem;
import caltelor.item.HostMaceItem;
import caltelor.item.RaiserMaceItem;
import caltelor.item.RibMaceItem;
import caltelor.item.SentryMaceItem;
import caltelor.item.ShaperMaceItem;
import caltelor.item.SilenceMaceItem;
import caltelor.item.SnoutMaceItem;
import caltelor.item.SpireMaceItem;
import caltelor.item.TideMaceItem;
import caltelor.item.VexMaceItem;
import caltelor.item.WardMaceItem;
import caltelor.item.WayfinderMaceItem;
import caltelor.item.WildMaceItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1730;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaceTrims implements ModInitializer {
    /**
     * Used as the namespace of every item id and as the logger name; the client key-binding
     * translation keys repeat this same string literally, so changing it here means changing them
     * too.
     */
    public static final String MOD_ID = "mace-trims-bbb65wur";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Each item field stays null until onInitialize assigns it; the item-group callback and any
     * code reading these fields rely on that having happened.
     */
    public static class_1792 RAISER_MACE_ITEM;
    public static class_1792 TIDE_MACE_ITEM;
    public static class_1792 SHAPER_MACE_ITEM;
    public static class_1792 SILENCE_MACE_ITEM;
    public static class_1792 EYE_MACE_ITEM;
    public static class_1792 BOLT_MACE_ITEM;
    public static class_1792 RIB_MACE_ITEM;
    public static class_1792 COAST_MACE_ITEM;
    public static class_1792 WILD_MACE_ITEM;
    public static class_1792 WARD_MACE_ITEM;
    public static class_1792 WAYFINDER_MACE_ITEM;
    public static class_1792 SPIRE_MACE_ITEM;
    public static class_1792 DUNE_MACE_ITEM;
    public static class_1792 SNOUT_MACE_ITEM;
    public static class_1792 SENTRY_MACE_ITEM;
    public static class_1792 VEX_MACE_ITEM;
    public static class_1792 FLOW_MACE_ITEM;
    public static class_1792 HOST_MACE_ITEM;
    /**
     * Filled only by registerCustomMace, so an item registered through registerItem directly is
     * never counted, capped or pulled from the ender chest.
     */
    private static final Set<class_1792> CUSTOM_MACES = new HashSet<>();

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Mace Trims Mod!");

        // Settings are registered before the tick handler that reads them through refreshCached,
        // getMaceCap and isAllowEchesting is set up.
        MaceTrimsSettings.register();

        // Unlike the other seventeen, this id's path is "caltelor" rather than following the
        // name_mace pattern; each id is built from MOD_ID and its path and becomes the registry
        // key.
        class_2960 raiserMaceId = class_2960.method_60655(MOD_ID, "caltelor");
        class_5321<class_1792> raiserMaceKey = class_5321.method_29179(class_7924.field_41197, raiserMaceId);
        RAISER_MACE_ITEM = registerCustomMace(raiserMaceKey, RaiserMaceItem::new);

        class_2960 tideMaceId = class_2960.method_60655(MOD_ID, "tide_mace");
        class_5321<class_1792> tideMaceKey = class_5321.method_29179(class_7924.field_41197, tideMaceId);
        TIDE_MACE_ITEM = registerCustomMace(tideMaceKey, TideMaceItem::new);

        class_2960 shaperMaceId = class_2960.method_60655(MOD_ID, "shaper_mace");
        class_5321<class_1792> shaperMaceKey = class_5321.method_29179(class_7924.field_41197, shaperMaceId);
        SHAPER_MACE_ITEM = registerCustomMace(shaperMaceKey, ShaperMaceItem::new);

        class_2960 silenceMaceId = class_2960.method_60655(MOD_ID, "silence_mace");
        class_5321<class_1792> silenceMaceKey = class_5321.method_29179(class_7924.field_41197, silenceMaceId);
        SILENCE_MACE_ITEM = registerCustomMace(silenceMaceKey, SilenceMaceItem::new);

        class_2960 eyeMaceId = class_2960.method_60655(MOD_ID, "eye_mace");
        class_5321<class_1792> eyeMaceKey = class_5321.method_29179(class_7924.field_41197, eyeMaceId);
        EYE_MACE_ITEM = registerCustomMace(eyeMaceKey, EyeMaceItem::new);

        class_2960 boltMaceId = class_2960.method_60655(MOD_ID, "bolt_mace");
        class_5321<class_1792> boltMaceKey = class_5321.method_29179(class_7924.field_41197, boltMaceId);
        BOLT_MACE_ITEM = registerCustomMace(boltMaceKey, BoltMaceItem::new);

        class_2960 ribMaceId = class_2960.method_60655(MOD_ID, "rib_mace");
        class_5321<class_1792> ribMaceKey = class_5321.method_29179(class_7924.field_41197, ribMaceId);
        RIB_MACE_ITEM = registerCustomMace(ribMaceKey, RibMaceItem::new);

        class_2960 coastMaceId = class_2960.method_60655(MOD_ID, "coast_mace");
        class_5321<class_1792> coastMaceKey = class_5321.method_29179(class_7924.field_41197, coastMaceId);
        COAST_MACE_ITEM = registerCustomMace(coastMaceKey, CoastMaceItem::new);

        class_2960 wildMaceId = class_2960.method_60655(MOD_ID, "wild_mace");
        class_5321<class_1792> wildMaceKey = class_5321.method_29179(class_7924.field_41197, wildMaceId);
        WILD_MACE_ITEM = registerCustomMace(wildMaceKey, WildMaceItem::new);

        class_2960 wardMaceId = class_2960.method_60655(MOD_ID, "ward_mace");
        class_5321<class_1792> wardMaceKey = class_5321.method_29179(class_7924.field_41197, wardMaceId);
        WARD_MACE_ITEM = registerCustomMace(wardMaceKey, WardMaceItem::new);

        class_2960 wayfinderMaceId = class_2960.method_60655(MOD_ID, "wayfinder_mace");
        class_5321<class_1792> wayfinderMaceKey = class_5321.method_29179(class_7924.field_41197, wayfinderMaceId);
        WAYFINDER_MACE_ITEM = registerCustomMace(wayfinderMaceKey, WayfinderMaceItem::new);

        class_2960 spireMaceId = class_2960.method_60655(MOD_ID, "spire_mace");
        class_5321<class_1792> spireMaceKey = class_5321.method_29179(class_7924.field_41197, spireMaceId);
        SPIRE_MACE_ITEM = registerCustomMace(spireMaceKey, SpireMaceItem::new);

        class_2960 duneMaceId = class_2960.method_60655(MOD_ID, "dune_mace");
        class_5321<class_1792> duneMaceKey = class_5321.method_29179(class_7924.field_41197, duneMaceId);
        DUNE_MACE_ITEM = registerCustomMace(duneMaceKey, DuneMaceItem::new);

        class_2960 snoutMaceId = class_2960.method_60655(MOD_ID, "snout_mace");
        class_5321<class_1792> snoutMaceKey = class_5321.method_29179(class_7924.field_41197, snoutMaceId);
        SNOUT_MACE_ITEM = registerCustomMace(snoutMaceKey, SnoutMaceItem::new);

        class_2960 sentryMaceId = class_2960.method_60655(MOD_ID, "sentry_mace");
        class_5321<class_1792> sentryMaceKey = class_5321.method_29179(class_7924.field_41197, sentryMaceId);
        SENTRY_MACE_ITEM = registerCustomMace(sentryMaceKey, SentryMaceItem::new);

        class_2960 vexMaceId = class_2960.method_60655(MOD_ID, "vex_mace");
        class_5321<class_1792> vexMaceKey = class_5321.method_29179(class_7924.field_41197, vexMaceId);
        VEX_MACE_ITEM = registerCustomMace(vexMaceKey, VexMaceItem::new);

        class_2960 flowMaceId = class_2960.method_60655(MOD_ID, "flow_mace");
        class_5321<class_1792> flowMaceKey = class_5321.method_29179(class_7924.field_41197, flowMaceId);
        FLOW_MACE_ITEM = registerCustomMace(flowMaceKey, FlowMaceItem::new);

        class_2960 hostMaceId = class_2960.method_60655(MOD_ID, "host_mace");
        class_5321<class_1792> hostMaceKey = class_5321.method_29179(class_7924.field_41197, hostMaceId);
        HOST_MACE_ITEM = registerCustomMace(hostMaceKey, HostMaceItem::new);

        // The callback reads the static item fields when the group's entries are built, not at
        // registration time, and adds all eighteen items.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> {entries.method_45421(RAISER_MACE_ITEM); entries.method_45421(TIDE_MACE_ITEM);
                entries.method_45421(SHAPER_MACE_ITEM); entries.method_45421(SILENCE_MACE_ITEM); entries.method_45421(EYE_MACE_ITEM);
                entries.method_45421(BOLT_MACE_ITEM); entries.method_45421(RIB_MACE_ITEM); entries.method_45421(COAST_MACE_ITEM);
                entries.method_45421(WILD_MACE_ITEM); entries.method_45421(WARD_MACE_ITEM); entries.method_45421(WAYFINDER_MACE_ITEM);
                entries.method_45421(SPIRE_MACE_ITEM); entries.method_45421(DUNE_MACE_ITEM); entries.method_45421(SNOUT_MACE_ITEM);
                entries.method_45421(SENTRY_MACE_ITEM); entries.method_45421(VEX_MACE_ITEM); entries.method_45421(FLOW_MACE_ITEM);
                entries.method_45421(HOST_MACE_ITEM);
                }); // Adds to the Combat tab

        // refreshCached runs once per tick before the player loop, so all players see the same
        // settings. Effects tick before the cap check, so a stack about to be dropped still ticks
        // that tick. The ender-chest rule runs last and can add maces to the inventory after the
        // cap was checked; any excess it causes is dropped on the next tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            MaceTrimsSettings.refreshCached(server);

            for (class_3222 player : server.method_3760().method_14571()) {
                tickMaceEffects(player);
                enforceCustomMaceCap(player);
                enforceEnderChestRule(player);
            }
        });
    }

    /**
     * Builds the settings, registers the item and records the returned registry entry in
     * CUSTOM_MACES, which is what makes isCustomMace true for it.
     */
    private static class_1792 registerCustomMace(class_5321<class_1792> key, Function<class_1792.class_1793, ? extends class_1792> itemFactory) {
        class_1792 item = registerItem(key, itemFactory, createTrimMaceSettings(key));
        CUSTOM_MACES.add(item);
        return item;
    }

    /**
     * Starts from the key, the value 1 for method_7889 and the template stack's method_7936 value
     * for method_7895, then copies four components from the template. registerItem applies the
     * same key to these settings again.
     */
    private static class_1792.class_1793 createTrimMaceSettings(class_5321<class_1792> itemKey) {
        class_1799 vanillaMace = class_1802.field_49814.method_7854();
        class_1792.class_1793 settings = new class_1792.class_1793()
                .method_63686(itemKey)
                .method_7889(1)
                .method_7895(vanillaMace.method_7936());

        copyComponent(vanillaMace, settings, class_9334.field_49636);
        copyComponent(vanillaMace, settings, class_9334.field_50077);
        copyComponent(vanillaMace, settings, class_9334.field_53695);
        copyComponent(vanillaMace, settings, class_9334.field_53696);
        return settings;
    }

    /**
     * Copies one component only when the template stack has it; a missing one is skipped and the
     * settings keep whatever they had for that type.
     */
    private static <T> void copyComponent(class_1799 source, class_1792.class_1793 settings, class_9331<T> type) {
        T value = source.method_58694(type);
        if (value != null) {
            settings.method_57349(type, value);
        }
    }

    /**
     * The factory receives the settings with the key applied, and the registry's return value, not
     * the local instance, is what callers store and add to CUSTOM_MACES.
     */
    private static class_1792 registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, ? extends class_1792> itemFactory, class_1792.class_1793 settings) {
        // Apply the key to the settings and instantiate the item
        class_1792 item = itemFactory.apply(settings.method_63686(key));

        // Register the item with the game's registry
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    public static boolean isCustomMace(class_1792 item) {
        return CUSTOM_MACES.contains(item);
    }

    /**
     * True for instances of class_9362, subclasses included, or for any item in CUSTOM_MACES.
     */
    public static boolean isAnyMace(class_1792 item) {
        return item instanceof class_9362 || isCustomMace(item);
    }

    /**
     * Null arguments give false. Slots are scanned before hands, and the first non-empty stack
     * that matches maceItem through method_31574 returns true.
     */
    public static boolean hasSpecificMaceInInventory(class_1657 player, class_1792 maceItem) {
        if (player == null || maceItem == null) {
            return false;
        }

        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_31574(maceItem)) {
                return true;
            }
        }

        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960() && stack.method_31574(maceItem)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Sums method_7947 over every non-empty custom-mace stack in the slots and hands. Example: two
     * single maces in slots plus a main-hand stack that is the same object as slot 0 give 2,
     * because countedStacks.add returns false for the repeated object.
     */
    private static int countCustomMaces(class_1657 player) {
        int count = 0;
        // Held stacks are also inventory slots; count each stack only once
        Set<class_1799> countedStacks = Collections.newSetFromMap(new IdentityHashMap<>());

        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && isCustomMace(stack.method_7909()) && countedStacks.add(stack)) {
                count += stack.method_7947();
            }
        }

        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960() && isCustomMace(stack.method_7909()) && countedStacks.add(stack)) {
                count += stack.method_7947();
            }
        }

        return count;
    }

    /**
     * A cap of zero or less turns the rule off. Example: cap 2, five single maces give extras 3;
     * slots are walked from the last down, so the three highest-numbered mace slots are dropped
     * and the two lowest stay. Whole stacks are dropped, so a larger stack can push the total
     * below the cap.
     */
    private static void enforceCustomMaceCap(class_3222 player) {
        int cap = MaceTrimsSettings.getMaceCap(player.method_5682());
        if (cap <= 0) {
            return;
        }

        int total = countCustomMaces(player);
        if (total <= cap) {
            return;
        }

        int extras = total - cap;

        for (int i = player.method_31548().method_5439() - 1; i >= 0 && extras > 0; i--) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && isCustomMace(stack.method_7909())) {
                class_1799 dropped = stack.method_7972();
                // The copy taken just before keeps the count, and the original is emptied in place
                // so the slot no longer holds the mace.
                stack.method_7934(stack.method_7947());
                player.method_7328(dropped, false);
                extras -= dropped.method_7947();
            }
        }

        // A hand stack that is also a slot was already emptied by the loop above, so method_7960
        // skips it here; hands only matter if extras remain after every slot.
        for (class_1268 hand : class_1268.values()) {
            if (extras <= 0) {
                break;
            }
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960() && isCustomMace(stack.method_7909())) {
                class_1799 dropped = stack.method_7972();
                player.method_6122(hand, class_1799.field_8037);
                player.method_7328(dropped, false);
                extras -= dropped.method_7947();
            }
        }

        // Sent once per enforcement pass, after both loops, whatever number of stacks was dropped.
        player.method_7353(class_2561.method_43470("§cCustom mace cap exceeded. Extra maces were dropped."), true);
    }

    /**
     * Runs only when isAllowEchesting is false. Each custom mace in the ender chest is copied, its
     * slot cleared, and the copy offered to the player's inventory through method_7394; when that
     * returns false the copy is dropped instead.
     */
    private static void enforceEnderChestRule(class_3222 player) {
        if (MaceTrimsSettings.isAllowEchesting(player.method_5682())) {
            return;
        }

        class_1730 enderChest = player.method_7274();
        boolean moved = false;
        for (int i = 0; i < enderChest.method_5439(); i++) {
            class_1799 stack = enderChest.method_5438(i);
            if (!stack.method_7960() && isCustomMace(stack.method_7909())) {
                class_1799 extracted = stack.method_7972();
                enderChest.method_5447(i, class_1799.field_8037);
                if (!player.method_31548().method_7394(extracted)) {
                    player.method_7328(extracted, false);
                }
                moved = true;
            }
        }

        // One message per tick, and only when at least one stack was moved, so an empty ender
        // chest stays silent.
        if (moved) {
            player.method_7353(class_2561.method_43470("§eModded maces are blocked from ender chests on this server."), true);
        }
    }

    // Helper method for ticking effects on carried items
    private static void tickMaceEffects(class_1657 player) {
        // Hands are visited before slots, and the identity set makes each stack object tick once
        // per tick even when the held stack is also an inventory slot.
        Set<class_1799> processedStacks = Collections.newSetFromMap(new IdentityHashMap<>());
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (processedStacks.add(stack)) {
                tickMaceStack(player, stack);
            }
        }

        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (processedStacks.add(stack)) {
                tickMaceStack(player, stack);
            }
        }
    }

    /**
     * Dispatches on the stack item's class; the first matching branch wins and the rest are
     * skipped. Stacks whose item matches none of these classes are left untouched.
     */
    private static void tickMaceStack(class_1657 player, class_1799 stack) {
        if (stack.method_7909() instanceof ShaperMaceItem shaperMace) {
            shaperMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof RibMaceItem ribMace) {
            ribMace.tickActiveEffect(player.method_37908(), player, stack);
            // Both effects run for any carried rib stack; this method does no held check for it.
            ribMace.tickHoldingEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof CoastMaceItem coastMace) {
            coastMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof WardMaceItem wardMace) {
            wardMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof WayfinderMaceItem wayfinderMace) {
            wayfinderMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof DuneMaceItem duneMace) {
            duneMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof SnoutMaceItem snoutMace) {
            snoutMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof SentryMaceItem sentryMace) {
            sentryMace.tickActiveEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof FlowMaceItem flowMace) {
            flowMace.tickPassiveEffect(player.method_37908(), player, stack);
            // Compared by reference, so the holding effect runs only for the exact object in one
            // of the two hand slots, while the passive effect runs wherever the stack is carried.
            if (player.method_6047() == stack || player.method_6079() == stack) {
                flowMace.tickHoldingEffect(player.method_37908(), player, stack);
            }
        } else if (stack.method_7909() instanceof SilenceMaceItem silenceMace) {
            // Invoked for every carried silence stack, held or not; this loop does no held check
            // for it.
            silenceMace.tickHoldingEffect(player.method_37908(), player, stack);
        } else if (stack.method_7909() instanceof HostMaceItem hostMace) {
            // Host gets one call with a held flag, computed by reference like the flow check,
            // rather than separate passive and holding calls.
            boolean held = player.method_6047() == stack || player.method_6079() == stack;
            hostMace.tickHostState(player.method_37908(), player, stack, held);
        }
    }
}
