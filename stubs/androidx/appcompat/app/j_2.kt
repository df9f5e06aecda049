// Stand-in for a CameraX runnable that R8 placed in this package: a still capture's cancellation, which
// cancels the capture's future (target). Called members only.
package androidx.appcompat.app

import java.util.concurrent.Future

class j_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (target as Future<*>).cancel(true)
    }
}
