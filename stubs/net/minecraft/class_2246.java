// Stand-in for Minecraft's Blocks, with vanilla's fire odds for the blocks here.
package net.minecraft;

public class class_2246 {
    /**
     * Every block gets empty settings here, unlike Minecraft, where each has its own strength and
     * sound.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10340 = register("stone", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10431 = register("oak_log", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10033 = register("glass", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10036 = register("fire", new class_2358(new class_4970.class_2251()));

    static {
        ((class_2358) field_10036).method_10189(field_10161, 5, 20);
        ((class_2358) field_10036).method_10189(field_10431, 5, 5);
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
    }
}
