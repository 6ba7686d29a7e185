// Stand-in for Minecraft's AbstractBlock and its Settings, which hold nothing the mod reads.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) {
            // Ignores the block; Minecraft copies its settings.
            return new class_2251();
        }
    }
}
