/*
 * Exercises the mod end to end. Class setup registers test items and entity types, fills the
 * blacklists and numeric settings, then loads the mod once through Main. Later tests break a
 * generator on a fresh level, often many times, and compare the set of outcomes seen. Settings
 * live in shared static config, so a test that changes one breaks through the local breakBlock,
 * which re-bakes first.
 */
package weldaria;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.BeforeClass;
import org.junit.Test;

import weldaria.example.Main;

public class WeldaRiaTest
{
    /**
     * This is the tag on the second stack that POTION lists, and it is expected to be POTION's
     * only variant.
     */
    static final CompoundTag VARIANT = new CompoundTag();
    /**
     * Lists itself twice with only the second copy tagged, and always counts as enchantable, so
     * its drops get enchanted.
     */
    static final Item POTION = new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_))
    {
        @Override
        public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items)
        {
            super.m_6787_(tab, items);
            super.m_6787_(tab, items);
            items.get(1).m_41751_(VARIANT);
        }

        @Override
        public boolean m_8120_(ItemStack stack)
        {
            return true;
        }
    };
    /**
     * Summonable and on none of the blacklists below, so it is expected to be the whole entity
     * pool.
     */
    static final EntityType<?> SHEEP = new EntityType<>(MobCategory.CREATURE, true);

    /**
     * Entries are given one reason each to be left out: stone and zombie by name, tagged and cow
     * by tag, ghost by namespace, and marker as not summonable. The category list names no
     * MobCategory.
     */
    @BeforeClass
    public static void load() throws ReflectiveOperationException
    {
        Item tagged = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("test:potion"), POTION);
        ForgeRegistries.ITEMS.register(new ResourceLocation("test:tagged"), tagged);
        ForgeRegistries.ITEMS.tags().getTag(new TagKey<>(Registry.f_122904_, new ResourceLocation("test:banned"))).add(tagged);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("test:sheep"), SHEEP);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("test:marker"), new EntityType<>(MobCategory.CREATURE, false));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("other:ghost"), new EntityType<>(MobCategory.CREATURE, true));
        ForgeRegistries.ENTITY_TYPES.tags().getTag(new TagKey<>(Registry.f_122903_, new ResourceLocation("test:banned"))).add(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("cow")));
        Configs.COMMON.blacklist_items.set(List.of("minecraft:stone"));
        Configs.COMMON.blacklist_tags.set(List.of("test:banned"));
        Configs.COMMON.blacklist_mods.set(List.of("weldaria"));
        Configs.COMMON.blacklist_entities.set(List.of("minecraft:zombie"));
        Configs.COMMON.blacklist_entities_tags.set(List.of("test:banned"));
        Configs.COMMON.blacklist_entities_mods.set(List.of("other"));
        Configs.COMMON.blacklist_entities_categories.set(List.of("nonsense"));
        // Base fortune 1 for both generators, and a chance of 100 enchants every enchantable drop.
        // These are set before loading so the config event bakes them.
        Configs.COMMON.initialItemFortune.set(1);
        Configs.COMMON.initialEntityFortune.set(1);
        Configs.COMMON.enchantchances.set(100);
        Configs.COMMON.maxLevel.set(3);
        Main.main(null);
    }

    /**
     * Re-bakes so that settings just changed apply; the unenchanted tool leaves only the base
     * fortune.
     */
    static Level breakBlock(Block block)
    {
        Configs.bakeConfig();
        return Main.breakBlock(block, ItemStack.f_41583_);
    }

    @Test
    public void loadingRegistersTheGeneratorsAndFillsTheHolders()
    {
        assertEquals(List.of(WeldaRia.entitygenerator, WeldaRia.itemgenerator, WeldaRia.greengenerator), List.copyOf(ForgeRegistries.BLOCKS.getValues()));
        assertEquals(WeldaRia.greengenerator_item, ForgeRegistries.ITEMS.getValue(new ResourceLocation("weldaria:greengenerator")));
    }

    @Test
    public void theConfigEventBakesThePoolsAndRefusesBadValues()
    {
        assertEquals(List.of(List.of(POTION), List.of(VARIANT), List.of(SHEEP)), List.of(Configs.RandomItems, Configs.TagsListsPerItem.get(POTION), Configs.RandomEntities));
    }

    @Test
    public void theItemGeneratorDropsByFortuneEnchantedVariants()
    {
        ItemStack tool = new ItemStack(POTION);
        // Base 1 plus tool level 2 makes fortune 3, so each break drops 1 to 4 stacks, and all
        // counts are sought over 300 breaks.
        tool.m_41663_(Enchantments.f_44987_, 2);
        Set<Object> seen = new HashSet<>();
        for (int i = 0; i < 300; i++)
        {
            List<ItemStack> drops = Main.breakBlock(WeldaRia.itemgenerator, tool).drops;
            seen.add(drops.size());
            for (ItemStack stack : drops)
                seen.addAll(List.of(stack.m_41783_(), "level " + stack.get(Enchantments.f_44987_)));
        }
        assertEquals(Set.of(1, 2, 3, 4, VARIANT, "level 1", "level 2", "level 3"), seen);
    }

    @Test
    public void theEntityGeneratorSpawnsAtTheCentreOfTheBlock()
    {
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 100; i++)
            seen.add(breakBlock(WeldaRia.entitygenerator).entities.toString().replace("test:sheep at 1.5 64.0 2.5", "sheep"));
        assertEquals(Set.of("[sheep]", "[sheep, sheep]"), seen);
    }

    @Test
    public void theGreenGeneratorGivesAnItemOrAnEntityByItsChances()
    {
        // A roll of 0..99 is always below 100 and never below 0, so each setting forces one kind
        // of result.
        Configs.COMMON.itemchances.set(100);
        assertEquals(1, breakBlock(WeldaRia.greengenerator).drops.size());
        Configs.COMMON.itemchances.set(0);
        assertEquals(1, breakBlock(WeldaRia.greengenerator).entities.size());
    }

    @Test
    public void anInfiniteGeneratorStandsAgain()
    {
        Configs.COMMON.areInfinite.set(true);
        // BlockState is a record, so the re-placed state equals a fresh default one; without
        // infinity the level holds nothing at POS.
        assertEquals(WeldaRia.itemgenerator.m_49966_(), breakBlock(WeldaRia.itemgenerator).m_8055_(Main.POS));
        Configs.COMMON.areInfinite.set(false);
        assertEquals(null, breakBlock(WeldaRia.itemgenerator).m_8055_(Main.POS));
    }
}
