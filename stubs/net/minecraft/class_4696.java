// Stand-in for Minecraft's RenderLayers: the layer of each vanilla block here, solid when unlisted.
package net.minecraft;

import java.util.Map;

public class class_4696 {
    private static final Map<class_2248, class_1921> BLOCKS = Map.of(class_2246.field_10033, class_1921.method_23581());

    public static class_1921 method_23679(class_2680 state) {
        return BLOCKS.getOrDefault(state.method_26204(), class_1921.method_23577());
    }
}
