// Stand-in for EMI's ingredient: the stacks that it accepts.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.class_1856;

public interface EmiIngredient {
    List<EmiStack> getEmiStacks();

    static EmiIngredient of(class_1856 ingredient) {
        return () -> ingredient.items.stream().map(EmiStack::of).toList();
    }
}
