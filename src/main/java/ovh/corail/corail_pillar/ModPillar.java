/*
 * Registers the pillar blocks, then copies each ingredient's fire odds onto both pillars of its
 * pair. The odds come from the ingredient's default state and are read through the
 * FireBlockAccessor cast of the fire block, then written back with that block's own setter.
 */
package ovh.corail.corail_pillar;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2246;
import net.minecraft.class_2358;
import net.minecraft.class_2680;

import ovh.corail.corail_pillar.mixin.accessor.FireBlockAccessor;
import ovh.corail.corail_pillar.registry.ModBlocks;

public class ModPillar implements ModInitializer {
    @Override
    public void onInitialize() {
        ModBlocks.registerBlocks();
        // both pillar sizes burn like their ingredient block
        class_2358 fire = (class_2358) class_2246.field_10036;
        FireBlockAccessor fireOdds = (FireBlockAccessor) fire;
        // PILLARS is only filled by registerBlocks, so this loop has to run after it or it copies
        // nothing.
        ModBlocks.PILLARS.values().forEach(entry -> {
            class_2680 ingredient = entry.getLeft().getIngredient().method_9564();
            int burnOdds = fireOdds.callGetBurnOdds(ingredient);
            // Ingredients with zero burn odds are skipped, so stone and glass pillars get no
            // entry, while oak_planks copies ignite 5 and burn 20 to both of its pillars.
            if (burnOdds > 0) {
                int igniteOdds = fireOdds.callGetIgniteOdds(ingredient);
                fire.method_10189(entry.getLeft(), igniteOdds, burnOdds);
                fire.method_10189(entry.getRight(), igniteOdds, burnOdds);
            }
        });
    }
}
