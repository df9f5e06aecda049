package com.bumptech.glide.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option<T> {
    public static final b_2<Object> e = new b_2<Object>() {
        @Override
        public final void a(@NonNull byte[] bytes, @NonNull Object value, @NonNull MessageDigest digest) {
        }
    };
    public volatile byte[] d;
    public final String key;
    public final T a;
    public final b_2<T> b;

    public interface b_2<T> {
        void a(@NonNull byte[] bytes, @NonNull T value, @NonNull MessageDigest digest);
    }

    public Option(@NonNull String key, T value, @NonNull b_2<T> updater) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.a = value;
            this.b = updater;
        } else {
            throw new IllegalArgumentException("Must not be null or empty");
        }
    }

    @NonNull
    public static Option a(@NonNull Object value, @NonNull String key) {
        return new Option<>(key, value, e);
    }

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
        return android.support.v4.media.session.c_2.u(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
