/*
 * Breaking a generator runs the normal break handling, then a fortune-driven number of generation
 * passes, then puts the block back when generators are set as infinite. Used directly, each pass
 * hands off to the registered item generator or entity generator by the configured item chance.
 * The subclasses replace the pass and the base fortune.
 */
package weldaria.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import weldaria.Configs;
import weldaria.WeldaRia;

public class TotalGeneratorBlock extends Block
{
    public TotalGeneratorBlock()
    {
        super(Properties.m_60939_(Material.f_76278_).m_60978_(1.5F));
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool)
    {
        super.m_6240_(level, player, pos, state, blockEntity, tool);
        int fortune = getInitialFortune() + EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
        // Fortune is the base plus the tool's f_44987_ level. The count is 0..fortune and the loop
        // runs count + 1 times, so fortune 3 gives 1 to 4 passes and fortune 0 gives exactly one.
        for (int count = level.f_46441_.m_188503_(fortune + 1); count >= 0; count--)
            generate(level, pos);
        if (Configs.areInfinite)
            level.m_46597_(pos, state);
    }

    protected int getInitialFortune()
    {
        return 0;
    }

    protected void generate(Level level, BlockPos pos)
    {
        ((TotalGeneratorBlock)(level.f_46441_.m_188503_(100) < Configs.itemChances ? WeldaRia.Registry.getItemGenerator() : WeldaRia.Registry.getEntityGenerator())).generate(level, pos);
    }

    /**
     * The list must not be empty, since a bound of 0 throws; callers check this first.
     */
    protected static <T> T pick(Level level, List<T> list)
    {
        return list.get(level.f_46441_.m_188503_(list.size()));
    }
}
