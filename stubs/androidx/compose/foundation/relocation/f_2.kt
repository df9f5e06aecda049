// Stand-in for a precondition helper that R8 moved into Compose foundation's package (Compose is not on the
// class path; the pending media files call it as media3's argument check). Called members only.
package androidx.compose.foundation.relocation

object f_2 {
    /** Checks that [value], an index or a count, is not negative. */
    @JvmStatic
    fun a(value: Int) {
        require(value >= 0) { "Negative value: $value" }
    }

    /** Checks a condition on an argument (e.g. a clip's start is not negative). */
    @JvmStatic
    fun h(condition: Boolean) {
        require(condition)
    }
}
