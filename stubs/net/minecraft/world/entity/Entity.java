// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraftforge.registries.ForgeRegistries;

public class Entity
{
    private final EntityType<?> type;
    private double x, y, z;

    public Entity(EntityType<?> type) { this.type = type; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; }

    /**
     * Prints the registry name and position in the format the tests match; Minecraft's text
     * differs.
     */
    @Override
    public String toString() { return ForgeRegistries.ENTITY_TYPES.getKey(type) + " at " + x + " " + y + " " + z; }
}
