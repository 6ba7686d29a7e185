/*
 * Provides a lever block whose wall variants are shifted by OFFSET away from their support and
 * which also accepts any BlockPillar as support. Offset and shape both depend only on whether the
 * state is attached to a wall and on its facing, so the two stay aligned, while floor and ceiling
 * levers keep the parent's behaviour. It always drops one Items.field_221746_ci.
 */
package ovh.corail.corail_pillar.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeverBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.storage.loot.LootContext;

public class BlockLever extends LeverBlock {

    /**
     * Larger than the button's 0.2.
     */
    private static final double OFFSET = 0.25D;
    /**
     * One shape per wall facing, taken from the parent's wall shapes with OFFSET on z for NORTH
     * and SOUTH and on x for WEST and EAST, with opposite signs.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(
            ImmutableMap.of(
                    Direction.NORTH, field_185692_c.func_197751_a(0, 0, OFFSET),
                    Direction.SOUTH, field_185693_d.func_197751_a(0, 0, -OFFSET),
                    Direction.WEST, field_185694_e.func_197751_a(OFFSET, 0, 0),
                    Direction.EAST, field_185695_f.func_197751_a(-OFFSET, 0, 0)
            )
    );

    public BlockLever() {
        super(Block.Properties.func_200950_a(Blocks.field_150442_at));
    }

    @Override
    public String func_149739_a() {
        return Items.field_221746_ci.func_77658_a();
    }

    @Override
    public OffsetType func_176218_Q() {
        return OffsetType.XZ;
    }

    @Override
    public Vec3d func_190949_e(BlockState state, IBlockReader worldIn, BlockPos pos) {
        if (state.func_177229_b(field_196366_M) != AttachFace.WALL) {
            // Floor and ceiling levers are not shifted.
            return Vec3d.field_186680_a;
        }
        // Example: facing EAST gives opposite WEST with vector (-1, 0, 0), scaled to (-0.25, 0,
        // 0), the same -OFFSET on x as the EAST entry in SHAPES.
        return new Vec3d(state.func_177229_b(field_185512_D).func_176734_d().func_176730_m()).func_186678_a(OFFSET);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Unlike the button, a wall lever has one shape per facing, with no on or off variant.
        return state.func_177229_b(field_196366_M) != AttachFace.WALL ? super.func_220053_a(state, worldIn, pos, context) : SHAPES.get(state.func_177229_b(field_185512_D));
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> list = new ArrayList<>();
        // Always exactly one stack, whatever the state or loot context.
        list.add(new ItemStack(Items.field_221746_ci));
        return list;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // The supporting neighbour lies behind the facing for a wall lever, below a floor one
        // and above a ceiling one.
        Direction direction = func_196365_i(state);
        BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
        BlockState blockstate = worldIn.func_180495_p(blockpos);
        // A BlockPillar there counts as support, and otherwise the parent rule applies.
        return blockstate.func_177230_c() instanceof BlockPillar || super.func_196260_a(state, worldIn, pos);
    }
}
