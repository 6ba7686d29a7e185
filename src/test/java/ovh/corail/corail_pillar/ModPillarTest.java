/*
 * Tests the mod end to end. startMod runs the main, client and EMI entrypoints once and collects
 * the EMI recipes into RECIPES. Each test then inspects the static state those calls left behind:
 * the block and item registries, the render layer map, the recipe list and the fire block's odds.
 * Because that state is shared across tests, pillarOfAirGetsNoRecipe undoes its own change to
 * PILLARS.
 */
package ovh.corail.corail_pillar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.emi.emi.api.recipe.EmiCraftingRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1747;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_7923;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ovh.corail.corail_pillar.block.BlockPillar;
import ovh.corail.corail_pillar.compatibility.IntegrationEMI;
import ovh.corail.corail_pillar.mixin.accessor.FireBlockAccessor;
import ovh.corail.corail_pillar.registry.ModBlocks;

// Runs the mod's entrypoints in the order the host calls them, under Knot as in the game.
class ModPillarTest {
    /**
     * Filled once by startMod. pillarOfAirGetsNoRecipe registers into a list of its own, so this
     * list holds only the recipes of the real pairs.
     */
    private static final List<EmiCraftingRecipe> RECIPES = new ArrayList<>();

    @BeforeAll
    static void startMod() {
        // onInitialize runs first, so PILLARS and the registries are filled before the client and
        // EMI entrypoints run.
        new ModPillar().onInitialize();
        new ModPillarClient().onInitializeClient();
        // RECIPES::add serves as the EmiRegistry, whose only method is addRecipe.
        new IntegrationEMI().register(RECIPES::add);
    }

    @Test
    void registersEachPillarWithItsBlockItem() {
        // Compares keys in insertion order, which LinkedHashMap keeps, so reordering the calls in
        // registerBlocks fails here.
        assertEquals(List.of("stone", "oak_planks", "oak_log", "glass"), List.copyOf(ModBlocks.PILLARS.keySet()));
        ModBlocks.PILLARS.forEach((name, entry) -> {
            assertEquals("corail_pillar:pillar_" + name, class_7923.field_41175.method_10221(entry.getLeft()).toString());
            assertEquals("corail_pillar:small_pillar_" + name, class_7923.field_41175.method_10221(entry.getRight()).toString());
            for (BlockPillar pillar : List.of(entry.getLeft(), entry.getRight())) {
                assertInstanceOf(class_1747.class, pillar.method_8389());
                // The item must carry the block's id, for example corail_pillar:pillar_stone in
                // both the block and the item registry.
                assertEquals(class_7923.field_41175.method_10221(pillar), class_7923.field_41178.method_10221(pillar.method_8389()));
            }
        });
    }

    @Test
    void pillarsTakeTheRenderLayerOfTheirIngredient() {
        // A pillar with no entry in this map gives null and fails the equality below.
        Map<?, class_1921> layers = BlockRenderLayerMap.INSTANCE.layers;
        for (BlockPillar pillar : List.of(ModBlocks.PILLARS.get("glass").getLeft(), ModBlocks.PILLARS.get("glass").getRight())) {
            // Glass pillars expect cutout and stone pillars solid, the same layers their
            // ingredients use.
            assertEquals(class_1921.method_23581(), layers.get(pillar));
        }
        for (BlockPillar pillar : List.of(ModBlocks.PILLARS.get("stone").getLeft(), ModBlocks.PILLARS.get("stone").getRight())) {
            assertEquals(class_1921.method_23577(), layers.get(pillar));
        }
    }

    @Test
    void listsThreeRecipesPerPillar() {
        Map<String, EmiCraftingRecipe> recipes = RECIPES.stream().collect(Collectors.toMap(recipe -> recipe.id.toString(), recipe -> recipe));
        // Four ingredients times three recipes. toMap throws IllegalStateException on a duplicate
        // id, so every id must also be unique.
        assertEquals(12, recipes.size());
        ModBlocks.PILLARS.forEach((name, entry) -> {
            BlockPillar pillar = entry.getLeft(), smallPillar = entry.getRight();
            // This id names the shaped recipe that turns two small pillars into one full pillar.
            EmiCraftingRecipe toPillar = recipes.get("corail_pillar:pillar_to_small_" + name);
            assertFalse(toPillar.shapeless);
            assertEquals(List.of(smallPillar, smallPillar), items(toPillar.input));
            assertEquals(List.of(pillar, 1L), List.of(toPillar.output.item, toPillar.output.amount));

            // One full pillar splits shapelessly into two small ones, so crafting back and forth
            // loses nothing.
            EmiCraftingRecipe toSmall = recipes.get("corail_pillar:pillar_to_big_" + name);
            assertTrue(toSmall.shapeless);
            assertEquals(List.of(pillar), items(toSmall.input));
            assertEquals(List.of(smallPillar, 2L), List.of(toSmall.output.item, toSmall.output.amount));

            EmiCraftingRecipe fromIngredient = recipes.get("corail_pillar:small_pillar_" + name);
            assertFalse(fromIngredient.shapeless);
            // Three inputs in one row, ingredient, clay ball, ingredient, giving six small
            // pillars.
            assertEquals(List.of(pillar.getIngredient(), class_1802.field_8696, pillar.getIngredient()), items(fromIngredient.input));
            assertEquals(List.of(smallPillar, 6L), List.of(fromIngredient.output.item, fromIngredient.output.amount));
            // The three inputs span one row three slots wide, so a 3x1 grid must accept the recipe
            // and a 2x2 grid must not.
            assertFalse(fromIngredient.canFit(2, 2));
            assertTrue(fromIngredient.canFit(3, 1));
        });
    }

    @Test
    void pillarOfAirGetsNoRecipe() {
        // The same air-based pillar fills both sides of the pair, and register is expected to
        // produce no recipe for it.
        BlockPillar air = new BlockPillar("air", class_2246.field_10124);
        ModBlocks.PILLARS.put("air", Pair.of(air, air));
        try {
            List<EmiCraftingRecipe> recipes = new ArrayList<>();
            new IntegrationEMI().register(recipes::add);
            // Still twelve: the four real pairs give their three recipes each and the air pair
            // adds none.
            assertEquals(12, recipes.size());
            // Recipes for the air pair would have ids ending in _air, such as
            // corail_pillar:small_pillar_air.
            assertTrue(recipes.stream().noneMatch(recipe -> recipe.id.path().endsWith("_air")));
        } finally {
            // PILLARS is static and shared with the other tests, so the entry is removed even when
            // an assertion fails.
            ModBlocks.PILLARS.remove("air");
        }
    }

    @Test
    void pillarsBurnLikeTheirIngredient() {
        FireBlockAccessor fire = (FireBlockAccessor) class_2246.field_10036;
        // Ignite odds, then burn odds. Stone and glass have zero burn odds, so ModPillar registers
        // nothing for them and the lookup gives 0/0.
        Map<String, List<Integer>> odds = Map.of("oak_planks", List.of(5, 20), "oak_log", List.of(5, 5), "stone", List.of(0, 0), "glass", List.of(0, 0));
        ModBlocks.PILLARS.forEach((name, entry) -> {
            for (BlockPillar pillar : List.of(entry.getLeft(), entry.getRight())) {
                // name is the failure message, so a mismatch shows which ingredient failed.
                assertEquals(odds.get(name), List.of(fire.callGetIgniteOdds(pillar.method_9564()), fire.callGetBurnOdds(pillar.method_9564())), name);
            }
        });
    }

    private static List<class_1935> items(List<EmiIngredient> inputs) {
        // Only the first accepted stack of each input is kept, so an input that accepts several
        // items is compared by its first.
        return inputs.stream().map(input -> input.getEmiStacks().get(0).item).toList();
    }
}
