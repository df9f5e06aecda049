// Stand-in for the kotlin-math library's Float3 (a 3D vector; the library is not served): the
// vector itself, as the 3D model viewer hands it to the renderer.
package dev.romainguy.kotlin.math

data class Float3(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f)
