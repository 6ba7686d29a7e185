/*
 * Registers the pillars of four ingredient blocks, each as a full and a small block, with a block
 * item under the same corail_pillar id. Every pair is recorded in PILLARS in call order, and the
 * start-up fire setup then iterates it. registerBlocks must run once before anything reads
 * PILLARS.
 */
package ovh.corail.corail_pillar.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.apache.commons.lang3.tuple.Pair;

import ovh.corail.corail_pillar.block.BlockPillar;

public class ModBlocks {
    /**
     * One pair per ingredient, by pillar name: left the full pillar, right the small one.
     */
    public static final Map<String, Pair<BlockPillar, BlockPillar>> PILLARS = new LinkedHashMap<>();

    public static void registerBlocks() {
        registerPillars("stone", class_2246.field_10340);
        registerPillars("oak_planks", class_2246.field_10161);
        registerPillars("oak_log", class_2246.field_10431);
        registerPillars("glass", class_2246.field_10033);
    }

    private static void registerPillars(String pillarName, class_2248 ingredient) {
        BlockPillar pillar = registerBlock("pillar_" + pillarName, new BlockPillar(pillarName, ingredient));
        BlockPillar smallPillar = registerBlock("small_pillar_" + pillarName, new BlockPillar(pillarName, ingredient));
        // A pillarName already present would have its pair replaced, but the LinkedHashMap keeps
        // that key at its first insertion position.
        PILLARS.put(pillarName, Pair.of(pillar, smallPillar));
    }

    private static BlockPillar registerBlock(String name, BlockPillar block) {
        class_2960 id = class_2960.method_60655("corail_pillar", name);
        // The block item takes the block's id, so corail_pillar:small_pillar_glass names both the
        // block and its item.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        // Returns the same instance it was given, so the caller keeps the registered block.
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
