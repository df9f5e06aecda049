/*
 * Provides one Comparator whose mode, fixed at construction, selects among ten orderings: modes 0
 * to 8, plus a fallback for every other value. Each branch casts both arguments to the type its
 * call site sorts, so an instance must only be used on elements of the matching type. Several
 * branches get their order from a subtraction or from swapped arguments rather than from a natural
 * ordering.
 */
package androidx.camera.core.impl

import androidx.media3.exoplayer.trackselection.DefaultTrackSelectorStandIn as DefaultTrackSelector
import androidx.media3.extractor.text.cea.Cea708DecoderStandIn as Cea708Decoder

import com.facebook.internal.instrument.InstrumentData
import com.google.android.exoplayer2.Format
import com.library.zomato.ordering.data.OrderItem

import java.util.Comparator

/** Comparator shared by several call sites; [mode] selects the ordering. */
class ModeComparator(@JvmField val mode: Int) : Comparator<Any?> {

    override fun compare(p0: Any?, p1: Any?): Int {
        return when (mode) {
            0 -> {
                val entry1 = p0 as Config.a_2<*>
                val entry2 = p1 as Config.a_2<*>
                // Orders entries ascending by the value each returns from b().
                entry1.b().compareTo(entry2.b())
            }
            // Orders pairs by the span second minus first, smallest first: (2, 5) has span 3 and
            // (0, 10) has span 10, so 3 − 10 = −7 puts (2, 5) ahead.
            1 -> {
                val pair1 = p0 as Pair<*, *>
                val pair2 = p1 as Pair<*, *>
                (pair1.second as Number).toInt() - (pair1.first as Number).toInt() -
                    ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
            }
            2 -> {
                val track1 = p0 as DefaultTrackSelector.g_2
                val track2 = p1 as DefaultTrackSelector.g_2
                // This ordering for the later comparisons depends on whether both e and h are set
                // on the left track only, and it serves the j comparison and the repeated i
                // comparison alike.
                val isWithinRendererCapabilitiesFirst =
                    if (track1.e && track1.h) DefaultTrackSelector.k else DefaultTrackSelector.k.reverse()
                // ComparisonChain stops at the first non-zero result, so j and the second i
                // comparison only matter when the first i comparison ties; that first comparison
                // uses an ordering chosen by f.w.
                com.google.common.collect.ComparisonChain.start()
                    .compare(track1.i, track2.i, if (track1.f.w) DefaultTrackSelector.k.reverse() else DefaultTrackSelector.l)
                    .compare(track1.j, track2.j, isWithinRendererCapabilitiesFirst)
                    .compare(track1.i, track2.i, isWithinRendererCapabilitiesFirst)
                    .result()
            }
            3 -> {
                val cue = p0 as Cea708Decoder.a_2
                val otherAspectRatio = (p1 as Cea708Decoder.a_2).b
                // The arguments are swapped, so a larger b sorts first: b values of 2 and 5 give
                // 5.compareTo(2) = 1, which places the left cue after the right one.
                otherAspectRatio.compareTo(cue.b)
            }
            4 -> {
                val data1 = p0 as InstrumentData
                val data2 = p1 as InstrumentData
                // When this check on the ANRHandler class returns true, every pair compares equal,
                // and a stable sort then leaves the list as it was.
                if (com.facebook.internal.instrument.crashshield.a_2.b(
                        com.facebook.internal.instrument.anrreport.ANRHandler::class.java
                    )
                )
                    return 0
                try {
                    // Non-null timestamps sort descending; when the left one is null the result
                    // is always -1.
                    data1.compareTo(data2)
                } catch (t: Throwable) {
                    // Any throwable from compareTo is reported against ANRHandler and turned into
                    // 0, so the sort continues instead of failing.
                    com.facebook.internal.instrument.crashshield.a_2.a(
                        com.facebook.internal.instrument.anrreport.ANRHandler::class.java,
                        t
                    )
                    0
                }
            }
            5 -> {
                val data1 = p0 as com.facebook.internal.instrument.errorreport.ErrorReportData
                val data2 = p1 as com.facebook.internal.instrument.errorreport.ErrorReportData
                data1.compareTo(data2)
            }
            6 -> {
                // Example: bitrates of 500 and 800 give 800 − 500 = 300, so the 800 format comes
                // first.
                val l0 = p0 as Format
                val r0 = p1 as Format
                // Sorted descending by bitrate.
                r0.bitrate - l0.bitrate
            }
            7 -> {
                // Uses natural ordering; both arguments must be mutually comparable, or the cast
                // or compareTo throws.
                val x = p0 as Comparable<Any>
                x.compareTo(p1 as Comparable<Any>)
            }
            8 -> {
                // Compares string forms lexicographically, so "10" sorts before "9" because '1' <
                // '9'; a null argument throws at !!.
                p0!!.toString().compareTo(p1!!.toString())
            }
            else -> {
                // Orders ascending by unit_cost. toInt drops any fractional part of the
                // difference, so fractional costs less than 1 apart compare equal.
                val l0 = p0 as OrderItem
                val r0 = p1 as OrderItem
                (l0.unit_cost - r0.unit_cost).toInt()
            }
        }
    }
}
