/*
 * Drops one stack per generation pass. The stack holds an item from the configured pool, gets one
 * of that item's configured tags when it has any, and is enchanted by the configured chance when
 * the item allows it.
 */
package weldaria.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import weldaria.Configs;

public class ItemGeneratorBlock extends TotalGeneratorBlock
{
    @Override
    protected int getInitialFortune()
    {
        return Configs.initialItemFortune;
    }

    @Override
    protected void generate(Level level, BlockPos pos)
    {
        if (Configs.RandomItems.isEmpty())
            return;
        Item item = pick(level, Configs.RandomItems);
        ItemStack stack = new ItemStack(item);
        if (Configs.TagsListsPerItem.containsKey(item))
            stack.m_41751_(pick(level, Configs.TagsListsPerItem.get(item)).m_6426_());
        // The roll is 0..99, so a chance of 100 always enchants. The level adds 0..additionalLevel
        // to minLevel, so minLevel 1 with additionalLevel 2 gives 1 to 3.
        if (stack.m_41792_() && level.f_46441_.m_188503_(100) < Configs.enchantChances)
            stack = EnchantmentHelper.m_220292_(level.f_46441_, stack, Configs.minLevel + level.f_46441_.m_188503_(Configs.additionalLevel + 1), false);
        m_49840_(level, pos, stack);
    }
}
