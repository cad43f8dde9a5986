// Stand-in for owo-lib's ConfigWrapper (io.wispforest.owo.config.ConfigWrapper): a model kept as JSON5, for the misc part.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonGrammar;
import blue.endless.jankson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
    private final C instance;
    private final Jankson jankson;
    private final Path file;
    private final Map<Option.Key, Option<?>> options = new HashMap<>();

    protected ConfigWrapper(Class<C> modelClass) {
        this(modelClass, builder -> {});
    }

    protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        // The file name comes from the model class name without a trailing "Model" and with its
        // first letter lowercased; owo-lib takes it from the model's @Config annotation instead.
        String name = modelClass.getSimpleName().replaceFirst("Model$", "");
        this.file = FabricLoader.getInstance().getConfigDir()
                .resolve(Character.toLowerCase(name.charAt(0)) + name.substring(1) + ".json5");
        try {
            this.instance = modelClass.getDeclaredConstructor().newInstance();
            collect(instance, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void collect(Object owner, String prefix) throws IllegalAccessException {
        for (Field field : owner.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            Class<?> type = field.getType();
            // Every other public field is walked as a nested object, whereas owo-lib nests only
            // fields marked @Nest.
            if (type.isPrimitive() || type.isEnum() || type.getName().startsWith("java.")) {
                options.put(new Option.Key(prefix + field.getName()), new Option<>(owner, field, this::save));
            } else {
                collect(field.get(owner), prefix + field.getName() + ".");
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Option<T> optionForKey(Option.Key key) {
        return (Option<T>) options.get(key);
    }

    public void load() {
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            JsonObject root = jankson.load(file.toFile());
            for (Map.Entry<Option.Key, Option<?>> entry : options.entrySet()) {
                Option<?> option = entry.getValue();
                JsonElement element = root.recursiveGet(JsonElement.class, entry.getKey().path());
                Object value = element == null ? null : jankson.getMarshaller().marshall(option.field.getType(), element);
                if (value != null) option.field.set(option.owner, value);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    public void save() {
        try {
            Files.writeString(file, jankson.toJson(instance).toJson(JsonGrammar.JSON5));
        } catch (Exception e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }
}
