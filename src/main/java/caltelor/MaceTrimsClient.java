/*
 * Registers a key binding that defaults to O and, at the end of each client tick, drains its
 * queued presses. Each press opens MaceSettingsScreen only when client.field_1724 and
 * client.field_1687 are set and method_64475(2) passes on field_1724.
 */
package caltelor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class MaceTrimsClient implements ClientModInitializer {
    /**
     * Set in onInitializeClient before the tick callback is registered, so onEndTick never reads
     * it as null.
     */
    private static class_304 OPEN_SETTINGS_KEY;

    @Override
    public void onInitializeClient() {
        OPEN_SETTINGS_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mace-trims-bbb65wur.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.mace-trims-bbb65wur.controls"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(this::onEndTick);
    }

    private void onEndTick(class_310 client) {
        // The loop consumes every queued press each tick; presses rejected by the checks below are
        // discarded, not kept for later.
        while (OPEN_SETTINGS_KEY.method_1436()) {
            if (client.field_1724 == null || client.field_1687 == null) {
                continue;
            }

            // Presses from players below permission level 2 (operators) are discarded without
            // opening the screen.
            if (!client.field_1724.method_64475(2)) {
                continue;
            }

            client.method_1507(new MaceSettingsScreen(client.field_1755));
        }
    }
}
