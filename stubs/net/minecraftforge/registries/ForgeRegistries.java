// Forge stand-in.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.tags.ITag;

public class ForgeRegistries
{
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Keys.BLOCKS);
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(Keys.ITEMS);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(Registry.f_122903_);
    static
    {
        ITEMS.register(new ResourceLocation("stone"), new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
        ITEMS.register(new ResourceLocation("command_block"), new Item(new Item.Properties()));
        ENTITY_TYPES.register(new ResourceLocation("zombie"), new EntityType<>(MobCategory.MONSTER, true));
        ENTITY_TYPES.register(new ResourceLocation("cow"), new EntityType<>(MobCategory.CREATURE, true));
        ENTITY_TYPES.register(new ResourceLocation("item"), new EntityType<>(MobCategory.MISC, true));
    }

    public static class Keys
    {
        public static final ResourceLocation BLOCKS = new ResourceLocation("block");
        public static final ResourceLocation ITEMS = Registry.f_122904_;
    }

    public static class IForgeRegistry<V> extends LinkedHashMap<ResourceLocation, V>
    {
        public final ResourceLocation key;
        private final ITagManager tags = new ITagManager();

        public IForgeRegistry(ResourceLocation key) { this.key = key; }

        /**
         * Replaces any entry of the same name at any time; Forge refuses registration once its
         * registries are frozen.
         */
        public void register(ResourceLocation name, V value) { put(name, value); }

        public Collection<V> getValues() { return values(); }

        public ResourceLocation getKey(V value) { return keySet().stream().filter(name -> get(name) == value).findFirst().orElse(null); }

        /**
         * An unknown name gives null; Forge's defaulted registries give their default entry.
         */
        public V getValue(ResourceLocation name) { return get(name); }

        public ITagManager tags() { return tags; }

        public class ITagManager extends HashMap<TagKey<V>, ITag<V>>
        {
            public ITag<V> getTag(TagKey<V> name) { return computeIfAbsent(name, key -> new ITag<>()); }
        }
    }
}
