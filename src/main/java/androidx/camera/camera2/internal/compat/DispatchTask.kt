package androidx.camera.camera2.internal.compat

import com.application.zomato.routers.DeepLinkRouter

/**
 * The app's posted task, which R8 moved into this package; [kind] picks the owner's work. Kind 21:
 * the deep-link router, its wait over, opens the start screen and closes.
 */
class DispatchTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            21 -> (target as DeepLinkRouter).launchIntents(null, null)
        }
    }
}
