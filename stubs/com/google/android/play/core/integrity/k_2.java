// Stand-in for Play Integrity's service client provider under its R8-renamed name (Play Integrity, a Play service, is
// not served): there is no integrity service on this host, so it provides no client.
package com.google.android.play.core.integrity;

import com.google.android.play.integrity.internal.h_2;

public final class k_2 implements h_2 {
    public k_2(h_2 context, h_2 first, h_2 second, h_2 third) {
    }

    @Override
    public Object a() {
        return null;
    }
}
