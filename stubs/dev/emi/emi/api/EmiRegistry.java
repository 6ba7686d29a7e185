// Stand-in for EMI's registry, which the host hands to each plugin.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiCraftingRecipe;

public interface EmiRegistry {
    void addRecipe(EmiCraftingRecipe recipe);
}
