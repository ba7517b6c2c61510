// Forge stand-in.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public record RegisterEvent(ForgeRegistries.IForgeRegistry<?> registry)
{
    public <T> void register(ResourceLocation key, Consumer<RegisterHelper<T>> consumer)
    {
        if (key.equals(registry.key))
            consumer.accept(((ForgeRegistries.IForgeRegistry<T>)registry)::register);
    }

    public interface RegisterHelper<T> { void register(ResourceLocation name, T value); }
}
