/*
 * Shows a client screen with a number field and three buttons, each of which sends a gamerule
 * command as chat through the client's network handler. Set cap sends only text that parses as a
 * whole number, and closing reopens the screen this one was built with.
 */
package caltelor;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class MaceSettingsScreen extends class_437 {
    private final class_437 parent;
    private class_342 capField;

    public MaceSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Mace Trims Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Centres a 200-pixel row, so a 320 by 240 screen gives x = 60 and y = 80.
        int x = this.field_22789 / 2 - 100;
        int y = this.field_22790 / 2 - 40;
        capField = this.method_37063(new class_342(this.field_22793, x, y, 95, 20, class_2561.method_43470("Mace cap")));
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Set cap"), button -> setCap())
                .method_46434(x + 105, y, 95, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Allow ender chests"),
                button -> sendRule(MaceTrimsSettings.ALLOW_ECHESTING_RULE, "true")).method_46434(x, y + 25, 200, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Block ender chests"),
                button -> sendRule(MaceTrimsSettings.ALLOW_ECHESTING_RULE, "false")).method_46434(x, y + 50, 200, 20).method_46431());
    }

    private void setCap() {
        try {
            // Parsing and then reprinting normalises the text, so ' 07 ' goes out as 7.
            sendRule(MaceTrimsSettings.MACE_CAP_RULE, Integer.toString(Integer.parseInt(capField.method_1882().trim())));
        } catch (NumberFormatException e) {
            // Not a whole number: nothing is sent.
        }
    }

    private void sendRule(String rule, String value) {
        this.field_22787.method_1562().method_45730("gamerule " + rule + " " + value);
    }

    @Override
    public void method_25419() {
        // Closing returns to the parent, such as a pause menu, rather than leaving no screen open.
        this.field_22787.method_1507(parent);
    }
}
