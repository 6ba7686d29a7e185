// Stand-in for Minecraft's FireBlock: the fire odds of each block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2358 extends class_2248 {
    private final Map<class_2248, int[]> odds = new HashMap<>();

    public class_2358(class_2251 settings) {
        super(settings);
    }

    public void method_10189(class_2248 block, int igniteOdds, int burnOdds) {
        odds.put(block, new int[] { igniteOdds, burnOdds });
    }

    private int getIgniteOdds(class_2680 state) {
        return odds.getOrDefault(state.method_26204(), new int[2])[0];
    }

    private int getBurnOdds(class_2680 state) {
        return odds.getOrDefault(state.method_26204(), new int[2])[1];
    }
}
