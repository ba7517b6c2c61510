// Plays the server's part: loads WeldaRia and breaks each generator once.
package weldaria.example;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import weldaria.Configs;
import weldaria.WeldaRia;

public class Main
{
    /**
     * The tests read the block state back from this spot.
     */
    public static final BlockPos POS = new BlockPos(1, 64, 2);

    public static void main(String[] args) throws ReflectiveOperationException
    {
        // WeldaRia is built first, then the two listed classes receive the registry and config
        // events.
        ModLoadingContext.load(WeldaRia.class, WeldaRia.Registry.class, Configs.class);
        for (Block block : ForgeRegistries.BLOCKS.getValues())
        {
            Level level = breakBlock(block, ItemStack.f_41583_);
            System.out.println(ForgeRegistries.BLOCKS.getKey(block) + ": dropped " + level.drops + ", spawned " + level.entities);
        }
    }

    /**
     * A fresh level per call keeps drops and entities from carrying over between breaks. The
     * default state is placed and then removed before the handler runs, so any state found at POS
     * afterwards was put back by the block itself.
     */
    public static Level breakBlock(Block block, ItemStack tool)
    {
        Level level = new Level();
        level.m_46597_(POS, block.m_49966_());
        level.m_7471_(POS, false);
        block.m_6240_(level, new Player(), POS, block.m_49966_(), null, tool);
        return level;
    }
}
