/*
 * Reacts to layout passes of a view. For a preview target it refreshes only when the width or
 * height actually changed, and for either drag-and-pull handler it stores the view's current
 * height on every pass.
 */
package androidx.camera.view

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler

/**
 * kind 0 drives a PreviewView, kind 1 the calvizo DragAndPullHandler, and any other kind the
 * zomato one.
 */
class ViewLayoutChangeListener(val target: Any?, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> {
                val previewView = target as PreviewView
                // Only size counts here. A view that moves 20 pixels but keeps its width and
                // height gives false, so pure moves skip the refresh.
                val isSizeChanged = (right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)
                if (isSizeChanged) {
                    previewView
                        .let {
                            it.b()
                            it.a(true)
                        }
                }
            }
            1 -> (target as DragAndPullHandler)
                .let {
                    it.viewHeight = v.height
                    v.width
                }
            else -> (target as com.zomato.ui.lib.utils.rv.pulltorefresh.DragAndPullHandler)
                .let {
                    it.viewHeight = v.height
                    v.width
                }
        }
    }
}
