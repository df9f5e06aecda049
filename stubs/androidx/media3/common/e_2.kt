// Stand-in for media3's Bundleable under its R8-renamed name: media3 1.4.1, the lowest served, has no
// Bundleable. a_2 is its creator, which builds an object back from a Bundle.
package androidx.media3.common

import android.os.Bundle

interface e_2 {
    interface a_2<T> {
        fun a(bundle: Bundle): T
    }
}
