// Stand-in for EMI's crafting recipe.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

import net.minecraft.class_2960;

public class EmiCraftingRecipe {
    public final List<EmiIngredient> input;
    public final EmiStack output;
    public final class_2960 id;
    public final boolean shapeless;

    public EmiCraftingRecipe(List<EmiIngredient> input, EmiStack output, class_2960 id, boolean shapeless) {
        this.input = input;
        this.output = output;
        this.id = id;
        this.shapeless = shapeless;
    }

    public boolean canFit(int width, int height) {
        // Counts inputs only, unlike EMI, which checks each slot's grid position.
        return input.size() <= width * height;
    }
}
