// Stand-in for media3's Util under its R8-renamed name: the first commit reads its SDK level field by the
// renamed name. Called members only.
package androidx.media3.common.util;

import android.os.Build;

public final class v {
    /** The device's SDK level. */
    public static final int a = Build.VERSION.SDK_INT;

    private v() {
    }
}
