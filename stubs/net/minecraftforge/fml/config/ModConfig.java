// Forge stand-in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(ForgeConfigSpec getSpec)
{
    public enum Type { SERVER }
}
