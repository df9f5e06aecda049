// Stand-in for the BlurView library (eightbitlab), which no registry serves. It does not blur: it
// keeps the view it was set up with and the radius asked for, and draws a translucent scrim over
// its own bounds, darker as the radius grows, so what lies behind stays dimmed and readable.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The view whose content the blur is drawn from; null until [setupWith]. */
    var rootView: ViewGroup? = null
        private set

    var blurRadius: Float = 0f
        set(value) {
            field = value.coerceAtLeast(0f)
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup): BlurView {
        this.rootView = rootView
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rootView == null || blurRadius <= 0f) return
        // 12 px of radius gives about half opacity; the scrim never hides the backdrop fully.
        val alpha = (blurRadius / 24f).coerceAtMost(0.8f)
        canvas.drawColor(Color.argb((alpha * 255).toInt(), 255, 255, 255))
    }
}
