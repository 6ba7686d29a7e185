/*
 * Provides a wall-mounted torch with no floor or ceiling case, since offset, outline, particles
 * and support all follow its single facing property field_196532_a. The outline and the offset
 * both move by OFFSET away from the supporting block. The particle position is computed separately
 * from the block position, not from the offset. A BlockPillar behind the torch always counts as
 * support, and any other block must pass a face test.
 */
package ovh.corail.corail_pillar.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.WallTorchBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockTorch extends WallTorchBlock {

    /**
     * Used for both the offset and the SHAPES boxes, but not for the particle position.
     */
    private static final double OFFSET = 0.2D;
    /**
     * Each box is built from explicit coordinates. For NORTH it spans x 5.5 to 10.5, y 3 to 13 and
     * z 11 to 16, then gets +OFFSET on z. The other three facings mirror or rotate it.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(
            ImmutableMap.of(
                    Direction.NORTH, Block.func_208617_a(5.5D, 3D, 11D, 10.5D, 13D, 16D).func_197751_a(0, 0, OFFSET),
                    Direction.SOUTH, Block.func_208617_a(5.5D, 3D, 0D, 10.5D, 13D, 5D).func_197751_a(0, 0, -OFFSET),
                    Direction.WEST, Block.func_208617_a(11D, 3D, 5.5D, 16D, 13D, 10.5D).func_197751_a(OFFSET, 0, 0),
                    Direction.EAST, Block.func_208617_a(0D, 3D, 5.5D, 5D, 13D, 10.5D).func_197751_a(-OFFSET, 0, 0)
            )
    );

    public BlockTorch() {
        super(Block.Properties.func_200950_a(Blocks.field_196591_bQ));
    }

    @Override
    public String func_149739_a() {
        return Items.field_221657_bQ.func_77658_a();
    }

    @Override
    public OffsetType func_176218_Q() {
        return OffsetType.XZ;
    }

    @Override
    public Vec3d func_190949_e(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // No attachment check is needed, because every state has a horizontal facing. Example:
        // facing SOUTH gives opposite NORTH, (0, 0, -1), so the offset is (0, 0, -0.2).
        return new Vec3d(state.func_177229_b(field_196532_a).func_176734_d().func_176730_m()).func_186678_a(OFFSET);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SHAPES.get(state.func_177229_b(field_196532_a));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        Direction direction = stateIn.func_177229_b(field_196532_a);
        // The base point is the block's horizontal centre at 0.7 of its height.
        double x = pos.func_177958_n() + 0.5D;
        double y = pos.func_177956_o() + 0.7D;
        double z = pos.func_177952_p() + 0.5D;
        double yOffset = 0.22D;
        double offset = 0.45D;
        // Example: facing NORTH gives opposite SOUTH, so both particles spawn at x + 0.5, y + 0.92
        // and z + 0.95, which lies toward the supporting side.
        Direction opposite = direction.func_176734_d();
        worldIn.func_195594_a(ParticleTypes.field_197601_L, x + offset * opposite.func_82601_c(), y + yOffset, z + offset * opposite.func_82599_e(), 0, 0, 0);
        // Two particles of different types are spawned at the same point with zero velocity on
        // each call.
        worldIn.func_195594_a(ParticleTypes.field_197631_x, x + offset * opposite.func_82601_c(), y + yOffset, z + offset * opposite.func_82599_e(), 0, 0, 0);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> list = new ArrayList<>();
        // Always exactly one stack, whatever the state or loot context.
        list.add(new ItemStack(Items.field_221657_bQ));
        return list;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        Direction direction = state.func_177229_b(field_196532_a);
        BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
        BlockState blockstate = worldIn.func_180495_p(blockpos);
        // The face test receives the torch's own facing; a pillar behind the torch passes without
        // that test.
        return blockstate.func_177230_c() instanceof BlockPillar || blockstate.func_224755_d(worldIn, blockpos, direction);
    }
}
