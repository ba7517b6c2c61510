// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T>
{
    private final MobCategory category;
    private final boolean summonable;

    public EntityType(MobCategory category, boolean summonable) { this.category = category; this.summonable = summonable; }

    public boolean m_20654_() { return summonable; }

    public MobCategory m_20674_() { return category; }

    public Entity m_20615_(Level level) { return new Entity(this); }
}
