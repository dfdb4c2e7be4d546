// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public class Component {
    private final String key;
    private final Object[] args;
    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public Component withStyle(ChatFormatting style) { return this; }

    /**
     * Gives the key plus its argument list, not translated text as in Minecraft.
     */
    public String getString() {
        return args.length == 0 ? key : key + Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toList();
    }
}
