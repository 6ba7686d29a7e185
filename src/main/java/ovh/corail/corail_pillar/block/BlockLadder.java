/*
 * Ladder block that takes its name key and its single drop from the item Items.field_221740_cf,
 * copies the properties of Blocks.field_150468_ap, and also stays in place against any
 * BlockPillar.
 */
package ovh.corail.corail_pillar.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LadderBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.storage.loot.LootContext;

public class BlockLadder extends LadderBlock {

    public BlockLadder() {
        super(Block.Properties.func_200950_a(Blocks.field_150468_ap));
    }

    @Override
    public String func_149739_a() {
        return Items.field_221740_cf.func_77658_a();
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> list = new ArrayList<>();
        // Always exactly one stack, whatever the state or loot context.
        list.add(new ItemStack(Items.field_221740_cf));
        return list;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // The supporting block lies opposite the ladder's facing.
        Direction direction = state.func_177229_b(field_176382_a);
        BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
        BlockState blockstate = worldIn.func_180495_p(blockpos);
        // A pillar there short-circuits; otherwise the parent's own placement rule decides.
        return blockstate.func_177230_c() instanceof BlockPillar || super.func_196260_a(state, worldIn, pos);
    }
}
