// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper
{
    public static int m_44843_(Enchantments enchantment, ItemStack stack) { return stack.getOrDefault(enchantment, 0); }

    /**
     * Always adds only f_44987_ at this exact level; Minecraft picks enchantments at random.
     */
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean treasure) { stack.m_41663_(Enchantments.f_44987_, level); return stack; }
}
