// Stand-in for CameraX's CameraX (camera-core is not on the class path): its executor (d), on which its start
// (q) runs. Called members only.
package androidx.camera.core

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CameraX {
    @JvmField
    val d: Executor = Executors.newSingleThreadExecutor()
}
