// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class Block
{
    public Block(Properties properties) {}

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { level.drops.add(stack); }

    public BlockState m_49966_() { return new BlockState(this); }

    /**
     * Empty here; Minecraft's handler also drops the block's loot.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {}

    public static class Properties
    {
        public static Properties m_60939_(Material material) { return new Properties(); }

        public Properties m_60978_(float strength) { return this; }
    }
}
