/*
 * On client startup, gives every pillar block pair the render layer of its ingredient block, so
 * both pillar sizes draw with the same layer.
 */
package ovh.corail.corail_pillar;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_4696;

import ovh.corail.corail_pillar.block.BlockPillar;
import ovh.corail.corail_pillar.registry.ModBlocks;

public class ModPillarClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Only the left block's ingredient is looked up; the right block gets the same layer
        // without a lookup of its own.
        ModBlocks.PILLARS.values().forEach(entry -> {
            // both pillar sizes use the render layer of their ingredient block
            class_1921 renderType = class_4696.method_23679(entry.getLeft().getIngredient().method_9564());
            BlockRenderLayerMap.INSTANCE.putBlock(entry.getLeft(), renderType);
            BlockRenderLayerMap.INSTANCE.putBlock(entry.getRight(), renderType);
        });
    }
}
