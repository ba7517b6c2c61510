/*
 * Builds the mod's config spec, and on each load or reload of that spec turns the settings into
 * static lookup data that other code reads. The static block runs the Forge builder over
 * ServerConfig to get both the value holders (COMMON) and the spec that WeldaRia registers. The
 * event handler filters config events down to that spec and calls bakeConfig. bakeConfig scans the
 * item and entity-type registries, drops anything the blacklists match, gathers per-item tag lists
 * from the creative tabs, and copies the numeric and boolean settings into plain static fields.
 * RandomItems and RandomEntities stay null until the first bake.
 */
package weldaria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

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
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Listens on the mod event bus, where Forge posts config load and reload events.
 */
@Mod.EventBusSubscriber(modid = WeldaRia.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Configs
{
    /**
     * Holders and spec come from one builder pass, so each ConfigValue in COMMON belongs to
     * COMMON_SPEC; reading them only makes sense after that config has loaded.
     */
    public static final ServerConfig COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;
    static
    {
        final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
        // Created once here and cleared on every bake, so code holding this map sees it refilled
        // rather than replaced.
        TagsListsPerItem = new HashMap<>();
    }

    /**
     * Replaced by a new list on every bake; null before the first one.
     */
    public static List<Item> RandomItems;
    /**
     * Maps an item to the non-null tags taken from the stacks it adds to creative tabs; items that
     * yield none have no entry.
     */
    public static HashMap<Item, List<CompoundTag>> TagsListsPerItem;
    public static List<EntityType<?>> RandomEntities;

    /**
     * Plain copies of config values, refreshed by each bake so other code can read ints and
     * booleans without going through the spec.
     */
    public static int itemChances;
    public static int enchantChances;
    public static int minLevel;
    /**
     * Width of the enchantment level range above minLevel, computed as Max Level minus Min Level.
     */
    public static int additionalLevel;
    public static int initialItemFortune;
    public static int initialEntityFortune;
    public static boolean areInfinite;

    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent configEvent)
    {
        // The mod bus carries events for every config of this mod, so only the spec built here
        // triggers a bake.
        if (configEvent.getConfig().getSpec() == COMMON_SPEC)
        {
            bakeConfig();
        }
    }

    /*
    Called when the configuration file is loaded or modified
     */
    public static void bakeConfig()
    {
        // Items
        // Blacklists
        List<String> itemblacklist = COMMON.blacklist_items.get();
        // Each id string becomes a ResourceLocation, then a TagKey in Registry.f_122904_, then the
        // tag from the item registry's tag manager; this runs once per bake rather than once per
        // item.
        List<ITag<Item>> tagsblacklist = COMMON.blacklist_tags.get().stream().map(id -> ForgeRegistries.ITEMS.tags().getTag(new TagKey<>(Registry.f_122904_, new ResourceLocation(id)))).collect(Collectors.toList());
        List<String> modsblacklist = COMMON.blacklist_mods.get();
        // The filters below run in order: exact registry id, the key's m_135827_ value against the
        // mod list, tag membership, then regex over the full id string.
        List<? extends String> regexblacklist = COMMON.blacklist_regex.get();

        // Generate random items
        RandomItems = ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> !itemblacklist.contains(ForgeRegistries.ITEMS.getKey(item).toString()))
                .filter(item -> !modsblacklist.contains(ForgeRegistries.ITEMS.getKey(item).m_135827_()))
                .filter(item -> {
                    // Any blacklisted tag containing the item excludes it; with an empty tag list
                    // every item passes this step.
                    for (ITag<Item> tag : tagsblacklist)
                        if (tag.contains(item))
                            return false;
                    return true;
                })
                .filter(item -> {
                    // String.matches must cover the whole id, which is why the default patterns
                    // wrap their words in .* ; for example minecraft:command_block matches
                    // .*command_block.* and is dropped.
                    String id = ForgeRegistries.ITEMS.getKey(item).toString();
                    for (String regex : regexblacklist)
                        if (id.matches(regex))
                            return false;
                    return true;
                })
                .collect(Collectors.toList());

        // Generate random items' nbt
        TagsListsPerItem.clear();
        // Every tab is asked about every remaining item, and put replaces any earlier entry, so an
        // item that yields tags in several tabs keeps only the list from the last such tab in
        // f_40748_ order.
        for (CreativeModeTab group : CreativeModeTab.f_40748_)
            for (Item item : RandomItems)
            {
                // A fresh empty list per item and tab, so m_6787_ only adds the stacks for this
                // pair.
                NonNullList<ItemStack> stacklist = NonNullList.m_122779_();
                item.m_6787_(group, stacklist);
                // Stacks whose m_41783_ is null are dropped, so the stored lists hold only real
                // tags.
                List<CompoundTag> nbtlist = stacklist.stream().map(stack -> stack.m_41783_()).filter(Objects::nonNull).collect(Collectors.toList());
                if (!nbtlist.isEmpty())
                    TagsListsPerItem.put(item, nbtlist);
            }

        // Entities
        // Blacklists
        List<String> entityblacklist = COMMON.blacklist_entities.get();
        // Same tag lookup as for items, but through Registry.f_122903_ and the entity-type
        // registry.
        List<ITag<EntityType<?>>> entitytagsblacklist = COMMON.blacklist_entities_tags.get().stream().map(id -> ForgeRegistries.ENTITY_TYPES.tags().getTag(new TagKey<>(Registry.f_122903_, new ResourceLocation(id)))).collect(Collectors.toList());
        List<String> entitymodsblacklist = COMMON.blacklist_entities_mods.get();
        // The names were checked by isEntityClassification when the config loaded, so byName is
        // expected to find a category for each.
        List<MobCategory> entitycategoriesblacklist = COMMON.blacklist_entities_categories.get().stream().map(name -> MobCategory.byName(name)).collect(Collectors.toList());

        // Generate random entities
        RandomEntities = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(entity -> !entityblacklist.contains(ForgeRegistries.ENTITY_TYPES.getKey(entity).toString()))
                .filter(entity -> !entitymodsblacklist.contains(ForgeRegistries.ENTITY_TYPES.getKey(entity).m_135827_()))
                .filter(entity -> {
                    // Besides the id, mod and tag checks, an entity type must pass m_20654_ and
                    // have an m_20674_ category outside the category blacklist.
                    for (ITag<EntityType<?>> tag : entitytagsblacklist)
                        if (tag.contains(entity))
                            return false;
                    return true;
                })
                .filter(entity -> entity.m_20654_())
                .filter(entity -> !entitycategoriesblacklist.contains(entity.m_20674_()))
                .collect(Collectors.toList());

        itemChances = COMMON.itemchances.get();
        enchantChances = COMMON.enchantchances.get();
        minLevel = COMMON.minLevel.get();
        // With the defaults 1 and 30 this is 29; if Max Level is set below Min Level the result is
        // negative.
        additionalLevel = COMMON.maxLevel.get() - minLevel;
        initialItemFortune = COMMON.initialItemFortune.get();
        initialEntityFortune = COMMON.initialEntityFortune.get();
        areInfinite = COMMON.areInfinite.get();
    }

    /**
     * Declares every setting and its place in the config file; the constructor's push and pop
     * calls decide each key's path.
     */
    public static class ServerConfig
    {
        public final ConfigValue<List<String>> blacklist_items, blacklist_tags, blacklist_mods;
        public final ConfigValue<List<? extends String>> blacklist_regex;

        public final ConfigValue<List<String>> blacklist_entities, blacklist_entities_mods, blacklist_entities_tags;
        public final ConfigValue<List<? extends String>> blacklist_entities_categories;

        public final IntValue itemchances, enchantchances, minLevel, maxLevel;
        public final IntValue initialItemFortune, initialEntityFortune;
        public final BooleanValue areInfinite;

        /**
         * Keys are scoped by the pushed sections, so the repeated names Tags blacklist, Mods
         * blacklist and Fortune level under item generator and entity generator are separate
         * settings.
         */
        public ServerConfig(ForgeConfigSpec.Builder builder)
        {
            builder.push("general");
            areInfinite = builder
                    .comment("Should the block replace itself?")
                    .define("Infinite", false);
            builder.pop();

            builder.push("item generator");
            blacklist_items = builder
                    .comment("items to blacklist")
                    .define("Items blacklist", new ArrayList<>());
            blacklist_tags = builder
                    .comment("item tags to blacklist")
                    .define("Tags blacklist", new ArrayList<>());
            blacklist_mods = builder
                    .comment("mod ids to blacklist")
                    .define("Mods blacklist", new ArrayList<>());
            // Unlike the plain define lists, this one takes its default from
            // defaultBlacklistedRegex and its validator accepts any element, so pattern syntax is
            // first exercised when bakeConfig calls matches.
            blacklist_regex = builder
                    .comment("regex to blacklist")
                    .defineListAllowEmpty(Arrays.asList("Regex blacklist"), this::defaultBlacklistedRegex, o -> true);
            initialItemFortune = builder
                    .comment("Initial fortune level")
                    .defineInRange("Fortune level", 0, 0, 255);
            // enchantments is nested inside item generator, which is why two pops follow its last
            // entry.
            builder.push("enchantments");
            enchantchances = builder
                    .comment(
                            "Chances in % for an enchantable item to be enchanted",
                            "The enchantment power is random between 1 and 30"
                    )
                    .defineInRange("Chances", 25, 0, 100);
            minLevel = builder
                    .comment("Minimum enchantment level")
                    .defineInRange("Min Level", 1, 1, Short.MAX_VALUE);
            maxLevel = builder
                    .comment("Maximum enchantment level")
                    .defineInRange("Max Level", 30, 1, Short.MAX_VALUE);
            builder.pop();
            builder.pop();

            builder.push("entity generator");
            blacklist_entities = builder
                    .comment("entities to blacklist")
                    .define("Entities blacklist", new ArrayList<>());
            blacklist_entities_tags = builder
                    .comment("entity tags to blacklist")
                    .define("Tags blacklist", new ArrayList<>());
            blacklist_entities_mods = builder
                    .comment("mod ids to blacklist")
                    .define("Mods blacklist", new ArrayList<>());
            // The comment lists every category name as m_21607_ gives it, and elements failing
            // isEntityClassification are rejected by the validator.
            blacklist_entities_categories = builder
                    .comment(
                            "entity classifications to blacklist",
                            "Possible values: " + Arrays.asList(MobCategory.values()).stream().map(classification -> classification.m_21607_()).collect(Collectors.toList()).toString()
                    )
                    .defineListAllowEmpty(Arrays.asList("Classifications blacklist"), this::defaultBlacklistedCategories, this::isEntityClassification);
            initialEntityFortune = builder
                    .comment("Initial fortune level")
                    .defineInRange("Fortune level", 0, 0, 255);
            builder.pop();

            builder.push("green generator");
            itemchances = builder
                    .comment(
                            "Chances in % to generate an item from a green generator",
                            "It will generate entities the rest of the time"
                    )
                    .defineInRange("Chances", 50, 0, 100);
            builder.pop();
        }

        /**
         * Validator for category list entries: non-strings and names that byName cannot resolve
         * are rejected.
         */
        private boolean isEntityClassification(Object value)
        {
            return value instanceof String && MobCategory.byName((String)value) != null;
        }

        /**
         * The default category blacklist holds only MISC, in the string form m_21607_ gives; a new
         * list is built on each call.
         */
        private ArrayList<String> defaultBlacklistedCategories()
        {
            ArrayList<String> categories = new ArrayList<>();
            categories.add(MobCategory.MISC.m_21607_());
            return categories;
        }

        /**
         * The defaults exclude any id containing creative or command_block anywhere, since matches
         * must cover the whole id.
         */
        private ArrayList<String> defaultBlacklistedRegex()
        {
            ArrayList<String> regex = new ArrayList<>();
            regex.add(".*creative.*");
            regex.add(".*command_block.*");
            return regex;
        }
    }
}
