// Stand-in for EMI's stack: an item and its count.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.class_1935;

public class EmiStack implements EmiIngredient {
    public final class_1935 item;
    public final long amount;

    private EmiStack(class_1935 item, long amount) {
        this.item = item;
        this.amount = amount;
    }

    public static EmiStack of(class_1935 item) {
        return of(item, 1L);
    }

    public static EmiStack of(class_1935 item, long amount) {
        return new EmiStack(item, amount);
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }
}
