// Stand-in for Forge 47.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.util.*;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;
    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public void setConfig(CommentedConfig config) { this.config = config; correct(); }
    private void correct() { for (ConfigValue<?> v : values) { if (!v.valid(config.get(v.path))) config.set(v.path, v.def); if (v.comment != null) config.setComment(v.path, v.comment); } }
    public void save() { if (config instanceof CommentedFileConfig f) f.save(); }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder push(String name) { path.addAll(Arrays.asList(name.split("\\."))); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private <V extends ConfigValue<?>> V add(V v, String name, String extra) {
            v.path = new ArrayList<>(path); v.path.addAll(Arrays.asList(name.split("\\.")));
            v.comment = comment == null ? extra : extra == null ? comment : comment + "\n" + extra;
            comment = null; values.add(v); return v;
        }
        public <T> ConfigValue<T> define(String name, T def) { return add(new ConfigValue<>(def, o -> o != null && def.getClass().isInstance(o)), name, null); }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(def), name, null); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(def, min, max), name, "Range: " + min + " ~ " + max); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(def, min, max), name, "Range: " + min + " ~ " + max); }
        public ForgeConfigSpec build() { ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values)); values.forEach(v -> v.spec = spec); return spec; }
    }

    public static class ConfigValue<T> {
        List<String> path;
        String comment;
        ForgeConfigSpec spec;
        final T def;
        private final Predicate<Object> validator;
        ConfigValue(T def, Predicate<Object> validator) { this.def = def; this.validator = validator; }
        boolean valid(Object o) { return validator.test(o); }
        /**
         * Reads the loaded config on every call; Forge's version caches the value until it is set
         * or reloaded.
         */
        public T get() { return convert(loaded().get(path)); }
        private CommentedConfig loaded() { if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded."); return spec.config; }
        @SuppressWarnings("unchecked") T convert(Object raw) { return (T) raw; }
        public void set(T value) { loaded().set(path, value); }
        public void save() { if (spec != null) spec.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def, o -> o instanceof Boolean); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def, int min, int max) { super(def, o -> o instanceof Integer || o instanceof Long ? ((Number) o).longValue() >= min && ((Number) o).longValue() <= max : false); }
        Integer convert(Object raw) { return ((Number) raw).intValue(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) { super(def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max); }
        Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
}
