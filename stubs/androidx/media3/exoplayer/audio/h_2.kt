// Stand-in for media3's AudioRendererEventListener.EventDispatcher under its renamed name (h_2.a_2): the served
// dispatcher keeps its handler and listener private, which the app's dispatchers read (a, b). Called members only.
package androidx.media3.exoplayer.audio

import android.os.Handler

interface h_2 {
    class a_2(@JvmField val a: Handler?, @JvmField val b: AudioRendererEventListener)
}
