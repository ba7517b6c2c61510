// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Enchantment levels are the map's own entries here, not tag data as in Minecraft.
 */
public class ItemStack extends HashMap<Enchantments, Integer>
{
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public CompoundTag m_41783_() { return tag; }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public boolean m_41792_() { return item.m_8120_(this); }

    public void m_41663_(Enchantments enchantment, int level) { put(enchantment, level); }

    @Override
    public String toString() { return ForgeRegistries.ITEMS.getKey(item).toString(); }
}
