package com.zomato.ui.android.tour

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.android.tour.models.SpotlightConfig
import java.lang.ref.WeakReference

/**
 * Guided tour: shows its targets one after another on a dimmed overlay over the window, each with
 * a title, a subtitle and an action button that moves to the next target. After the last one the
 * overlay goes and the end callback runs.
 */
class TourManager {

    private class Target(val view: WeakReference<View>, val title: String, val subtitle: String)

    private var activity: WeakReference<Activity>? = null
    private var config = SpotlightConfig()
    private var onTourEnd: (() -> Unit)? = null
    private val targets = ArrayList<Target>()
    private var overlay: FrameLayout? = null
    private var current = -1

    /** The window the overlay is drawn in; the activity's own window when null. */
    var window: Window? = null

    /** Text of the button that moves the tour on; 0 shows the platform's "OK". */
    var actionTextRes: Int = 0

    val isShowing: Boolean
        get() = overlay != null

    fun setup(activity: Activity, config: SpotlightConfig) {
        this.activity = WeakReference(activity)
        this.config = config
    }

    fun setOnTourEnd(onTourEnd: () -> Unit) {
        this.onTourEnd = onTourEnd
    }

    fun addTarget(view: View, title: String, subtitle: String) {
        targets.add(Target(WeakReference(view), title, subtitle))
    }

    /** Shows the first target; does nothing while the tour is showing or has no target. */
    fun start() {
        if (overlay != null || targets.isEmpty()) return
        val root = (window ?: activity?.get()?.window)?.decorView as? ViewGroup ?: return
        val context = root.context
        val title = TextView(context).apply { setTextColor(Color.WHITE); textSize = 18f }
        val subtitle = TextView(context).apply { setTextColor(Color.WHITE) }
        val action = Button(context).apply {
            text = if (actionTextRes != 0) context.getString(actionTextRes) else context.getString(android.R.string.ok)
            setOnClickListener { next() }
        }
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(title)
            addView(subtitle)
            addView(action)
        }
        overlay = FrameLayout(context).apply {
            setBackgroundColor(Color.argb(0xB3, 0, 0, 0))
            isClickable = true
            if (config.dismissOnOutsideTouch) setOnClickListener { finish() }
            addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        current = -1
        next()
    }

    /** Moves to the next target whose view is still alive, or ends the tour after the last. */
    fun next() {
        val overlay = overlay ?: return
        val card = overlay.getChildAt(0) as LinearLayout
        while (++current < targets.size) {
            val target = targets[current]
            val view = target.view.get() ?: continue
            (card.getChildAt(0) as TextView).text = target.title
            (card.getChildAt(1) as TextView).text = target.subtitle
            val location = IntArray(2)
            view.getLocationInWindow(location)
            card.translationX = location[0].toFloat()
            card.translationY = (location[1] + view.height).toFloat()
            return
        }
        finish()
    }

    private fun finish() {
        val overlay = overlay ?: return
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        this.overlay = null
        onTourEnd?.invoke()
    }

    /** Removes the overlay without running the end callback and forgets the targets. */
    fun cleanup() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        targets.clear()
        current = -1
    }

    companion object {
        @JvmStatic
        fun addTarget(manager: TourManager, view: View, title: String, subtitle: String) {
            manager.addTarget(view, title, subtitle)
        }
    }
}
