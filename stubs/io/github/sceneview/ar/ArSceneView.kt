// Stand-in for sceneview's ArSceneView (an AR renderer over the camera, not served): a plain scene view
// that draws nothing; no camera is opened.
package io.github.sceneview.ar

import android.content.Context
import io.github.sceneview.SceneView

class ArSceneView(context: Context) : SceneView(context)
