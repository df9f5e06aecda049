// Stand-in for media3's Cea708Decoder cue info (package-private there) under the renamed name the app's
// comparator dispatcher O sorts: a cue with its priority (b). Called members only.
package androidx.media3.extractor.text.cea

import androidx.media3.common.text.Cue

object Cea708DecoderStandIn {
    class a_2(@JvmField val a: Cue, @JvmField val b: Int)
}
