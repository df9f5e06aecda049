// Stand-in for CameraX's Config (CameraX is not on the class path) as the comparator dispatcher O names it:
// a config option (a_2) sorted by its id (b()). Called members only.
package androidx.camera.core.impl

interface Config {
    class a_2<T>(private val id: String) {
        fun b(): String = id
    }
}
