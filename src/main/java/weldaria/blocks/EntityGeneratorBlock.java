/*
 * Spawns one entity per generation pass, picked from the configured entity pool, using its own
 * configured base fortune; an empty pool gives nothing.
 */
package weldaria.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import weldaria.Configs;

public class EntityGeneratorBlock extends TotalGeneratorBlock
{
    @Override
    protected int getInitialFortune()
    {
        return Configs.initialEntityFortune;
    }

    @Override
    protected void generate(Level level, BlockPos pos)
    {
        if (Configs.RandomEntities.isEmpty())
            return;
        Entity entity = pick(level, Configs.RandomEntities).m_20615_(level);
        // Centred across the block at its lower face: position (1, 64, 2) gives 1.5, 64.0, 2.5.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.m_7967_(entity);
    }
}
