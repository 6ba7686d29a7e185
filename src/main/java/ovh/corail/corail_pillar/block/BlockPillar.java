/*
 * A block type built from an ingredient block. It keeps that ingredient for later lookups, such as
 * the fire odds copied at start-up, and keeps a name that both pillar sizes share.
 */
package ovh.corail.corail_pillar.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * A pillar made of its ingredient block, whose settings it copies.
 */
public class BlockPillar extends class_2248 {
    /**
     * The bare ingredient key, such as "oak_log", without the "pillar_" or "small_pillar_" prefix,
     * so the full and small pillar of a pair hold the same value.
     */
    private final String pillarName;
    private final class_2248 ingredient;

    public BlockPillar(String pillarName, class_2248 ingredient) {
        super(class_4970.class_2251.method_9630(ingredient));
        this.pillarName = pillarName;
        this.ingredient = ingredient;
    }

    public class_2248 getIngredient() {
        return ingredient;
    }

    public String getPillarName() {
        return pillarName;
    }
}
