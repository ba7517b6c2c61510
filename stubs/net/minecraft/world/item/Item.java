// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;

public class Item
{
    private final CreativeModeTab tab;

    public Item(Properties properties) { tab = properties.tab; }

    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) { if (tab == this.tab) items.add(new ItemStack(this)); }

    public boolean m_8120_(ItemStack stack) { return false; }

    public static class Properties
    {
        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) { this.tab = tab; return this; }
    }
}
