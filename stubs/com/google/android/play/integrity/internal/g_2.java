// Stand-in for Play Integrity's caching provider under its R8-renamed name (Play Integrity is not served): the
// provided object is made once and kept.
package com.google.android.play.integrity.internal;

public final class g_2 implements h_2 {
    private final h_2 provider;
    private Object value;
    private boolean made;

    private g_2(h_2 provider) {
        this.provider = provider;
    }

    public static h_2 b(h_2 provider) {
        return provider instanceof g_2 ? provider : new g_2(provider);
    }

    @Override
    public synchronized Object a() {
        if (!made) {
            value = provider.a();
            made = true;
        }
        return value;
    }
}
