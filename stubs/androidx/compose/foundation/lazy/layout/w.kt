// Stand-in for a Compose lazy-layout measure info under its R8-renamed name (Compose is not served); the
// library helpers of androidx/camera/core/internal/d_2.java read it. Called members only.
package androidx.compose.foundation.lazy.layout

interface w {
    fun a(): Boolean

    fun b(): Int

    fun c(): Int

    fun d(): Int
}
