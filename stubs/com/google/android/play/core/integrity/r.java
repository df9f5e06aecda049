// Stand-in for a Play Integrity provider under its R8-renamed name (Play Integrity, a Play service, is not served):
// built on the context provider; there is no integrity service on this host, so it provides nothing.
package com.google.android.play.core.integrity;

import com.google.android.play.integrity.internal.h_2;

public final class r implements h_2 {
    public r(h_2 context, h_2 other) {
    }

    @Override
    public Object a() {
        return null;
    }
}
