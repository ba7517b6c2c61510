// Forge stand-in.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoadingContext extends ArrayList<ModConfig>
{
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { add(new ModConfig(spec)); }

    /**
     * Forge has no such call. It builds the mod class, then sends the block and item registry
     * events and one event per registered config, each to matching MOD-bus handlers. Object
     * holders are filled after each registry event.
     */
    public static void load(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException
    {
        modClass.getConstructor().newInstance();
        List<Object> events = new ArrayList<>(List.of(new RegisterEvent(ForgeRegistries.BLOCKS), new RegisterEvent(ForgeRegistries.ITEMS)));
        INSTANCE.forEach(config -> events.add(new ModConfigEvent(config)));
        for (Object event : events)
        {
            for (Class<?> subscriber : subscribers)
                if (subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD)
                    for (Method method : subscriber.getMethods())
                        if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                            method.invoke(null, event);
            for (Field field : modClass.getDeclaredFields())
            {
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                if (holder != null && event instanceof RegisterEvent registered && registered.registry().key.toString().equals(holder.registryName()))
                {
                    field.setAccessible(true);
                    field.set(null, registered.registry().getValue(new ResourceLocation(modClass.getAnnotation(Mod.class).value(), holder.value())));
                }
            }
        }
    }
}
