/*
 * Registers three crafting displays with EMI for each pillar pair except pairs whose ingredient is
 * class_2246.field_10124. Two small pillars make one pillar, one pillar makes two small pillars,
 * and ingredient, class_1802.field_8696, ingredient make six small pillars. Each display id is a
 * fixed prefix plus the pillar name in the corail_pillar namespace, so two pairs with the same
 * pillar name would produce the same ids.
 */
package ovh.corail.corail_pillar.compatibility;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiCraftingRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2246;
import net.minecraft.class_2960;

import ovh.corail.corail_pillar.block.BlockPillar;
import ovh.corail.corail_pillar.registry.ModBlocks;

public class IntegrationEMI implements EmiPlugin {
    @Override
    public void register(EmiRegistry registry) {
        // Pairs with that ingredient get no displays at all.
        ModBlocks.PILLARS.values().stream().filter(pair -> pair.getLeft().getIngredient() != class_2246.field_10124).forEach(entry -> {
            String pillarName = entry.getLeft().getPillarName();
            EmiIngredient pillarIngredient = EmiIngredient.of(class_1856.method_8091(entry.getLeft().getIngredient()));
            EmiIngredient smallPillar = EmiIngredient.of(class_1856.method_8091(entry.getRight()));
            EmiIngredient pillar = EmiIngredient.of(class_1856.method_8091(entry.getLeft()));
            // The final false marks this recipe shaped, and the next one shapeless.
            registry.addRecipe(new EmiCraftingRecipe(List.of(smallPillar, smallPillar), EmiStack.of(entry.getLeft()), class_2960.method_60655("corail_pillar", "pillar_to_small_" + pillarName), false));
            // The output count is passed as a long, so 2L yields a stack of two small pillars.
            registry.addRecipe(new EmiCraftingRecipe(List.of(pillar), EmiStack.of(entry.getRight(), 2L), class_2960.method_60655("corail_pillar", "pillar_to_big_" + pillarName), true));
            // The class_1802 item sits in the middle, between two copies of the ingredient.
            registry.addRecipe(new EmiCraftingRecipe(List.of(pillarIngredient, EmiIngredient.of(class_1856.method_8091(class_1802.field_8696)), pillarIngredient), EmiStack.of(entry.getRight(), 6L), class_2960.method_60655("corail_pillar", "small_pillar_" + pillarName), false) {
                // the three ingredients lie in a single row
                @Override
                public boolean canFit(int width, int height) {
                    // For example, a 2x2 grid returns false because width 2 is below 3, while 3x1
                    // or 3x3 returns true.
                    return width >= 3 && height >= 1;
                }
            });
        });
    }
}
