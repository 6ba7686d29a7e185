/*
 * A Mixin invoker that lets other code call two class_2358 methods, each taking a block state and
 * returning int odds.
 */
package ovh.corail.corail_pillar.mixin.accessor;

import net.minecraft.class_2358;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2358.class)
public interface FireBlockAccessor {
    @Invoker int callGetIgniteOdds(class_2680 state);
    @Invoker int callGetBurnOdds(class_2680 state);
}
