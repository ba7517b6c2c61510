// Forge stand-in.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec
{
    public static class Builder
    {
        /**
         * Comments and paths are discarded, and no config file backs these values.
         */
        public Builder comment(String... comment) { return this; }

        public Builder push(String path) { return this; }

        public Builder pop() { return this; }

        public <T> ConfigValue<T> define(String path, T defaultValue) { return new ConfigValue<>(defaultValue, value -> true); }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue, min, max); }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) { return new ConfigValue<>(defaultSupplier.get(), list -> list.stream().allMatch(elementValidator)); }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), new ForgeConfigSpec()); }
    }

    public static class ConfigValue<T>
    {
        private final Predicate<T> validator;
        private T value;

        ConfigValue(T value, Predicate<T> validator) { this.value = value; this.validator = validator; }

        public T get() { return value; }

        /**
         * A rejected value is silently ignored and the old one kept; Forge's set stores values
         * without this check.
         */
        public void set(T value) { if (validator.test(value)) this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer>
    {
        IntValue(int value, int min, int max) { super(value, newValue -> newValue >= min && newValue <= max); }
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
        BooleanValue(boolean value) { super(value, newValue -> true); }
    }
}
