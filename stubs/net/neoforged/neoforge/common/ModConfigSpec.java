package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

/** Stand-in for NeoForge's config spec: typed values with defaults, filled from a parsed file. */
public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(final List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Takes each value that the file holds, corrected as NeoForge's loader corrects it. */
    public void load(final UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            if (config.contains(List.of(value.path))) {
                value.value = value.corrector.apply(config.get(List.of(value.path)));
            }
        }
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String translation = "";

        /** The stand-in writes no config file, so comments are not kept. */
        public Builder comment(final String comment) {
            return this;
        }

        public Builder translation(final String translation) {
            this.translation = translation;
            return this;
        }

        /** A value of the wrong type falls back to the default. */
        public BooleanValue define(final String path, final boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue, raw -> raw instanceof Boolean ? raw : defaultValue);
        }

        /** A number out of range is brought into it. */
        public IntValue defineInRange(final String path, final int defaultValue, final int min, final int max) {
            return add(new IntValue(), path, defaultValue,
                    raw -> raw instanceof Number number ? (int) Math.max(min, Math.min(max, number.longValue())) : defaultValue);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }

        private <V extends ConfigValue<?>> V add(
                final V value, final String path, final Object defaultValue, final UnaryOperator<Object> corrector) {
            value.path = path;
            value.translation = translation;
            value.value = defaultValue;
            value.corrector = corrector;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        String translation;
        Object value;
        UnaryOperator<Object> corrector;

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) value;
        }

        @Override
        public String toString() {
            return translation + " = " + value;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {}

    public static final class IntValue extends ConfigValue<Integer> {}
}
