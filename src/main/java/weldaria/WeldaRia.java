/*
 * Declares the mod, registers the config spec as a server config, and registers three generator
 * blocks plus a block item for each. The block callback creates the blocks under the mod's
 * namespace, Forge then fills the ObjectHolder fields, and the item callback reads those fields to
 * build block items under the same ids. The getters hand the filled block fields to other code.
 */
package weldaria;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.minecraftforge.registries.RegisterEvent;

import weldaria.blocks.EntityGeneratorBlock;
import weldaria.blocks.ItemGeneratorBlock;
import weldaria.blocks.TotalGeneratorBlock;

@Mod(WeldaRia.MODID)
public class WeldaRia
{
    /**
     * Namespace for every ResourceLocation registered below, and the mod id Configs subscribes
     * under.
     */
    public static final String MODID = "weldaria";

    // Blocks variables
    @ObjectHolder(registryName = "minecraft:block", value = "entitygenerator")
    static Block entitygenerator;
    @ObjectHolder(registryName = "minecraft:block", value = "itemgenerator")
    static Block itemgenerator;
    @ObjectHolder(registryName = "minecraft:block", value = "greengenerator")
    static Block greengenerator;

    // Items variables
    @ObjectHolder(registryName = "minecraft:item", value = "entitygenerator")
    static Item entitygenerator_item;
    @ObjectHolder(registryName = "minecraft:item", value = "itemgenerator")
    static Item itemgenerator_item;
    @ObjectHolder(registryName = "minecraft:item", value = "greengenerator")
    static Item greengenerator_item;

    /**
     * As a SERVER config, the file is loaded when a server or world starts, which posts the config
     * event that makes Configs bake its data.
     */
    public WeldaRia()
    {
        // Register the configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Configs.COMMON_SPEC);
    }

    /**
     * Registers the mod's blocks and their block items
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registry
    {
        @SubscribeEvent
        public static void onBlocksRegistry(final RegisterEvent blockRegistryEvent)
        {
            // All three blocks go in under MODID; the greengenerator id is backed by
            // TotalGeneratorBlock.
            blockRegistryEvent.register(ForgeRegistries.Keys.BLOCKS, helper ->
            {
                helper.register(new ResourceLocation(MODID, "entitygenerator"), new EntityGeneratorBlock());
                helper.register(new ResourceLocation(MODID, "itemgenerator"), new ItemGeneratorBlock());
                helper.register(new ResourceLocation(MODID, "greengenerator"), new TotalGeneratorBlock());
            });
        }

        @SubscribeEvent
        public static void onItemsRegistry(final RegisterEvent itemRegistryEvent)
        {
            // Reads the ObjectHolder block fields, so it relies on block registration having
            // already filled them; each item reuses its block's registry key, so block and item
            // share an id.
            itemRegistryEvent.register(ForgeRegistries.Keys.ITEMS, helper -> {
                helper.register(ForgeRegistries.BLOCKS.getKey(entitygenerator), new BlockItem(entitygenerator, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
                helper.register(ForgeRegistries.BLOCKS.getKey(itemgenerator), new BlockItem(itemgenerator, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
                helper.register(ForgeRegistries.BLOCKS.getKey(greengenerator), new BlockItem(greengenerator, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
            });
        }

        /**
         * Return the holder fields, which are null until block registration has populated them.
         */
        public static Block getEntityGenerator()
        {
            return WeldaRia.entitygenerator;
        }
        public static Block getItemGenerator()
        {
            return WeldaRia.itemgenerator;
        }
    }
}
