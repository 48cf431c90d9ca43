/** Stand-in for Minecraft's TextFieldWidget. */
package net.minecraft;

public class class_342 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {}

    /**
     * This stub keeps the text whole, while Minecraft's text field cuts it to its maximum length,
     * 32 by default.
     */
    public void method_1852(String text) { this.text = text; }

    public String method_1882() { return text; }
}
