/*
 * Describes a named option whose identity is its key string alone, and which can feed that key
 * together with a value into a MessageDigest. memory options use the shared updater e, whose
 * update does nothing, so they add nothing to a digest. disk options take an updater from the
 * caller. update turns the key into bytes once, then hands those bytes and the value to the
 * updater.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option<T> {
    public static final CacheKeyUpdater<Object> e = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] bytes, @NonNull Object value, @NonNull MessageDigest digest) {
        }
    };
    /**
     * Key bytes cached by update. The field is volatile so that bytes written by one thread are
     * seen by others, and a race only computes the same bytes again.
     */
    public volatile byte[] d;
    public final String key;
    public final T a;
    public final CacheKeyUpdater<T> b;

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] bytes, @NonNull T value, @NonNull MessageDigest digest);
    }

    /**
     * Rejects a null or empty key, since TextUtils.isEmpty is true for both; the default value may
     * be null.
     */
    public Option(@NonNull String key, T value, @NonNull CacheKeyUpdater<T> updater) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.a = value;
            this.b = updater;
        } else {
            throw new IllegalArgumentException("Must not be null or empty");
        }
    }

    /**
     * Arguments come in the order value then key, the reverse of memory.
     */
    @NonNull
    public static Option a(@NonNull Object value, @NonNull String key) {
        return new Option<>(key, value, e);
    }

    @NonNull
    public static <T> Option<T> memory(@NonNull String key) {
        return memory(key, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Option<T> memory(@NonNull String key, T defaultValue) {
        // The unchecked cast is needed because a returns a raw Option.
        return (Option<T>) a(defaultValue, key);
    }

    @NonNull
    public static <T> Option<T> disk(@NonNull String key, T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    public T getDefaultValue() {
        return this.a;
    }

    public void update(@NonNull T value, @NonNull MessageDigest digest) {
        if (this.d == null) {
            this.d = this.key.getBytes(Key.CHARSET);
        }
        this.b.update(this.d, value, digest);
    }

    /**
     * Only keys are compared, so two options with the same key but different defaults or updaters
     * are equal; hashCode follows the same rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        return this.key.equals(((Option<?>) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.StringConcatUtils.concat(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
