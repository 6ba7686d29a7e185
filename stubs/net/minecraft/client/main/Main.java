// Stand-in for the Minecraft client's start: runs the mods' entrypoints and prints what the game received.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.recipe.EmiCraftingRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4696;
import net.minecraft.class_7923;

import ovh.corail.corail_pillar.mixin.accessor.FireBlockAccessor;

public class Main {
    public static void main(String[] args) throws Exception {
        List<JsonObject> mods = Knot.mods();
        List<EmiCraftingRecipe> recipes = new ArrayList<>();
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (Object entrypoint : entrypoints(mods, "emi")) {
            ((EmiPlugin) entrypoint).register(recipes::add);
        }
        FireBlockAccessor fire = (FireBlockAccessor) class_2246.field_10036;
        for (class_2248 block : class_7923.field_41175) {
            if (!class_7923.field_41175.method_10221(block).namespace().equals("minecraft")) {
                System.out.printf("block %s: layer %s, fire odds %d/%d%n", name(block), BlockRenderLayerMap.INSTANCE.layers.getOrDefault(block, class_4696.method_23679(block.method_9564())),
                        fire.callGetIgniteOdds(block.method_9564()), fire.callGetBurnOdds(block.method_9564()));
            }
        }
        for (EmiCraftingRecipe recipe : recipes) {
            String inputs = recipe.input.stream().map(input -> input.getEmiStacks().stream().map(stack -> name(stack.item)).collect(Collectors.joining("|"))).collect(Collectors.joining(" + "));
            System.out.printf("recipe %s: %s -> %d %s, %s%n", recipe.id, inputs, recipe.output.amount, name(recipe.output.item), recipe.shapeless ? "shapeless" : "shaped");
        }
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all != null && all.has(kind)) {
                // Each value is taken as a class name built through its no-argument constructor,
                // while Fabric Loader also accepts objects naming a language adapter, as well as
                // method or field references.
                for (JsonElement className : all.getAsJsonArray(kind)) {
                    entrypoints.add(Class.forName(className.getAsString(), true, Main.class.getClassLoader()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return entrypoints;
    }

    private static String name(class_1935 item) {
        return String.valueOf(item instanceof class_2248 block ? class_7923.field_41175.method_10221(block) : class_7923.field_41178.method_10221(item.method_8389()));
    }
}
