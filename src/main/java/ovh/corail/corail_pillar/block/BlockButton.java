/*
 * Provides a button block for walls, floors and ceilings whose wall variants are shifted by OFFSET
 * away from their support, and which accepts any BlockPillar as support. The wall shape table and
 * the per-state offset use the same OFFSET and facing, so outline and offset move together, while
 * floor and ceiling states keep the parent's behaviour. Drops come from matching the block's
 * registry path against seven names. VanillaButtonType pairs seven items with blocks read lazily
 * from ModBlocks.
 */
package ovh.corail.corail_pillar.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.storage.loot.LootContext;

import org.apache.commons.lang3.tuple.Pair;

import ovh.corail.corail_pillar.registry.ModBlocks;

public class BlockButton extends AbstractButtonBlock {

    /**
     * Set once in the constructor; it chooses both the copied block properties and the pair of
     * sounds.
     */
    private final boolean isWooden;
    private static final double OFFSET = 0.2D;
    /**
     * Keyed by wall facing only. The left shape of each Pair is used when the field_176584_b
     * property is false and the right one when it is true. NORTH and SOUTH get OFFSET on the z
     * argument and WEST and EAST on the x argument, with opposite signs within each pair of sides.
     */
    private static final Map<Direction, Pair<VoxelShape, VoxelShape>> SHAPES = Maps.newEnumMap(
            ImmutableMap.of(
                    Direction.NORTH, Pair.of(field_185622_d.func_197751_a(0, 0, OFFSET), field_185623_D.func_197751_a(0, 0, OFFSET)),
                    Direction.SOUTH, Pair.of(field_185624_e.func_197751_a(0, 0, -OFFSET), field_185625_E.func_197751_a(0, 0, -OFFSET)),
                    Direction.WEST, Pair.of(field_185626_f.func_197751_a(OFFSET, 0, 0), field_185627_F.func_197751_a(OFFSET, 0, 0)),
                    Direction.EAST, Pair.of(field_185628_g.func_197751_a(-OFFSET, 0, 0), field_185629_G.func_197751_a(-OFFSET, 0, 0))
            )
    );

    public BlockButton(boolean isWooden) {
        // The same flag goes to the parent and decides which of two blocks the properties are
        // copied from.
        super(isWooden, Block.Properties.func_200950_a(isWooden ? Blocks.field_196637_U : Blocks.field_150430_aB));
        this.isWooden = isWooden;
    }

    @Override
    public String func_149739_a() {
        // Every instance, wooden or not, reports the key of this one item.
        return Items.field_221766_cs.func_77658_a();
    }

    @Override
    public OffsetType func_176218_Q() {
        return OffsetType.XZ;
    }

    @Override
    public Vec3d func_190949_e(BlockState state, IBlockReader worldIn, BlockPos pos) {
        AttachFace attachFace = state.func_177229_b(field_196366_M);
        // Floor and ceiling buttons get no shift, matching the unshifted parent shapes used for
        // them below.
        if (attachFace == AttachFace.CEILING || attachFace == AttachFace.FLOOR) {
            return Vec3d.field_186680_a;
        }
        // Example: facing NORTH gives opposite SOUTH with vector (0, 0, 1), and scaling by 0.2
        // gives (0, 0, 0.2), the same +OFFSET on z used for the NORTH entry in SHAPES.
        return new Vec3d(state.func_177229_b(field_185512_D).func_176734_d().func_176730_m()).func_186678_a(OFFSET);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        if (state.func_177229_b(field_196366_M) == AttachFace.WALL) {
            Pair<VoxelShape, VoxelShape> shapePair = SHAPES.get(state.func_177229_b(field_185512_D));
            // The boolean property chooses between the two shapes stored for this facing.
            return state.func_177229_b(field_176584_b) ? shapePair.getRight() : shapePair.getLeft();
        }
        return super.func_220053_a(state, worldIn, pos, context);
    }

    @Override
    protected SoundEvent func_196369_b(boolean clickOn) {
        if (isWooden) {
            // In each pair, clickOn true picks the first sound and false the second.
            return clickOn ? SoundEvents.field_187885_gS : SoundEvents.field_187883_gR;
        }
        return clickOn ? SoundEvents.field_187839_fV : SoundEvents.field_187837_fU;
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Uses the registry path of the state's block, so the drop depends on which registered
        // name this instance carries.
        String name = state.func_177230_c().getRegistryName().func_110623_a();
        // Serves as the no-match marker; a path outside the seven names leaves it in place and
        // yields an empty list.
        Item item = Items.field_190931_a;
        if (name.equals("stone_button")) {
            item = Items.field_221766_cs;
        } else if (name.equals("acacia_button")) {
            item = Items.field_221840_ed;
        } else if (name.equals("oak_button")) {
            item = Items.field_221779_dZ;
        } else if (name.equals("birch_button")) {
            item = Items.field_221836_eb;
        } else if (name.equals("dark_oak_button")) {
            item = Items.field_221842_ee;
        } else if (name.equals("spruce_button")) {
            item = Items.field_221834_ea;
        } else if (name.equals("jungle_button")) {
            item = Items.field_221838_ec;
        }
        // A new list on each call, holding at most one stack.
        List<ItemStack> list = new ArrayList<>();
        if (item != Items.field_190931_a) {
            list.add(new ItemStack(item));
        }
        return list;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // Looks only at the supporting neighbour: behind the horizontal facing for a wall button,
        // below for a floor one and above for a ceiling one. Any BlockPillar there is accepted
        // whatever its shape, otherwise that neighbour's face toward this block is tested.
        Direction direction = func_196365_i(state);
        BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
        BlockState blockstate = worldIn.func_180495_p(blockpos);
        return blockstate.func_177230_c() instanceof BlockPillar || blockstate.func_224755_d(worldIn, blockpos, direction);
    }

    /**
     * Each constant links a vanilla item to this mod's matching button block.
     */
    public enum VanillaButtonType {
        STONE(Items.field_221766_cs, () -> ModBlocks.stone_button),
        ACACIA(Items.field_221840_ed, () -> ModBlocks.acacia_button),
        OAK(Items.field_221779_dZ, () -> ModBlocks.oak_button),
        DARK_OAK(Items.field_221842_ee, () -> ModBlocks.dark_oak_button),
        BIRCH(Items.field_221836_eb, () -> ModBlocks.birch_button),
        SPRUCE(Items.field_221834_ea, () -> ModBlocks.spruce_button),
        JUNGLE(Items.field_221838_ec, () -> ModBlocks.jungle_button);

        private final Item item;
        /**
         * The lambda reads the ModBlocks field only when getBlock is called, not when the enum is
         * initialised, so it returns whatever that field holds at call time.
         */
        private final Supplier<Block> blockSupplier;

        VanillaButtonType(Item item, Supplier<Block> blockSupplier) {
            this.item = item;
            this.blockSupplier = blockSupplier;
        }

        public Item getItem() {
            return item;
        }

        public Block getBlock() {
            return blockSupplier.get();
        }

        @Nullable
        public static VanillaButtonType getType(Item item) {
            // Linear scan comparing items by identity; the first match wins, and null comes back
            // for an item that matches no constant, so callers must check for it.
            return Arrays.stream(values()).filter(buttonType -> buttonType.item == item).findFirst().orElse(null);
        }
    }
}
