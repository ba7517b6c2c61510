// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public class Registry
{
    public static final ResourceLocation f_122903_ = new ResourceLocation("entity_type");
    public static final ResourceLocation f_122904_ = new ResourceLocation("item");
}
