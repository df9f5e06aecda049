// Stand-in for Play Integrity's manager provider under its R8-renamed name (Play Integrity, a Play service, is not
// served): it provides what its client provider gives, which is nothing on this host.
package com.google.android.play.core.integrity;

import com.google.android.play.integrity.internal.h_2;

public final class d_2 implements h_2 {
    private final h_2 client;

    public d_2(h_2 client) {
        this.client = client;
    }

    @Override
    public Object a() {
        return client.a();
    }
}
