// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Level extends HashMap<BlockPos, BlockState>
{
    public final RandomSource f_46441_ = new RandomSource();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();

    /**
     * An empty position gives null here; Minecraft gives an air state.
     */
    public BlockState m_8055_(BlockPos pos) { return get(pos); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return remove(pos) != null; }

    public boolean m_46597_(BlockPos pos, BlockState state) { return put(pos, state) != state; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
}
