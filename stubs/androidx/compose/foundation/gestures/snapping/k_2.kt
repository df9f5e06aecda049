// Stand-in for a Compose snapping type under its R8-renamed name (Compose is not served here). The first
// commit's android.support.v4.media.a_2 names it among its interfaces and uses none of its members.
package androidx.compose.foundation.gestures.snapping

interface k_2
