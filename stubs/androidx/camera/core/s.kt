// Stand-in for CameraX's CaptureBundles under their R8-renamed name (camera-core is not on the class path): the
// default bundle (a()), one stage with no settings of its own; a_2 is a bundle of the stages [a_2.a]. Called
// members only.
package androidx.camera.core

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.CaptureStage
import androidx.camera.core.impl.r

object s {
    class a_2(@JvmField val a: List<CaptureStage>) : r

    @JvmStatic
    fun a(): r = a_2(listOf(CaptureStage {
        CaptureConfig(-1, CaptureConfig.Options(), emptyList(), emptyList(), emptyMap())
    }))
}
