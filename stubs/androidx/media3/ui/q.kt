// Stand-in for media3-ui's controls layout manager under its R8-renamed name (private in the served media3-ui): the
// animator [m] that a posted step starts. Called members only.
package androidx.media3.ui

import android.animation.Animator

class q(@JvmField val m: Animator)
