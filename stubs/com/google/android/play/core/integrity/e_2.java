// Stand-in for a Play Integrity provider under its R8-renamed name (Play Integrity, a Play service, is not served):
// there is no integrity service on this host, so it provides nothing.
package com.google.android.play.core.integrity;

import com.google.android.play.integrity.internal.h_2;

public final class e_2 implements h_2 {
    public static final e_2 a = new e_2();

    @Override
    public Object a() {
        return null;
    }
}
