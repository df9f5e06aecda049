// Stand-in for PanoramaGL's panorama activity (PanoramaGL, a 360-degree image renderer, is not served): [xf] ends its
// loading state once a panorama loader is done. No panorama is drawn. Called members only.
package com.panoramagl

import android.app.Activity

abstract class PLActivity : Activity() {
    abstract fun xf()
}
