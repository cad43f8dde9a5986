// Stand-in for owo-lib's Option (io.wispforest.owo.config.Option): one field of a config model, for the misc part.
package io.wispforest.owo.config;

import java.lang.reflect.Field;

public class Option<T> {
    final Object owner;
    final Field field;
    private final Runnable save;

    Option(Object owner, Field field, Runnable save) {
        this.owner = owner;
        this.field = field;
        this.save = save;
    }

    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(T value) {
        try {
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        save.run();
    }

    public record Key(String path) {
    }
}
