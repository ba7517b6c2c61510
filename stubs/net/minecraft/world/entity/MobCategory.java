// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.Arrays;

public enum MobCategory
{
    MONSTER, CREATURE, MISC;

    public static MobCategory byName(String name) { return Arrays.stream(values()).filter(category -> category.m_21607_().equals(name)).findFirst().orElse(null); }

    public String m_21607_() { return name().toLowerCase(); }
}
