/*
 * Reacts to pay cart page events by kind, and each instance handles one event whose value it casts
 * to the type that kind expects. Kinds 2 and 3 put the same header data in two places: the
 * expanded toolbar's text views and the sticky toolbar that shows once the app bar has fully
 * collapsed. Kinds 1, 5 and 6 act only on true, so a false or null value does nothing.
 */
package com.zomato.dining.zomatoPayV3.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/**
 * The pay cart screen's page events; [kind] picks the event: 0 ribbon shown or hidden, 1 close the
 * screen, 2 header, 3 sticky toolbar, 4 bottom-sheet action, 5 hide the keyboard, 6 success confetti.
 */
class CartEventObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every kind, finishing the activity included, is skipped while the fragment has no view.
        val root = fragment.view ?: return
        when (kind) {
            0 -> root.findViewById<View>(R.id.ribbonContainer)?.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> if (value == true) {
                // finish is called only on an activity that is neither finishing nor destroyed.
                fragment.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.finish()
            }
            2 -> {
                // A null header clears both the title and the subtitle.
                val header = value as ZomatoPayV3CartPageResponse.HeaderData?
                root.findViewById<TextView>(R.id.toolbarTitle)?.text = header?.title?.text
                root.findViewById<TextView>(R.id.toolbarSubTitle)?.text = header?.subtitle?.text
            }
            3 -> {
                val header = value as ZomatoPayV3CartPageResponse.HeaderData?
                root.findViewById<Toolbar>(R.id.sticky_toolbar)?.apply {
                    title = header?.title?.text
                    subtitle = header?.subtitle?.text
                }
            }
            // The action is passed on unfiltered, null included, along with the fragment's
            // arguments.
            4 -> Utils.handleAction(fragment.context, value as ActionItemData?, fragment.arguments)
            5 -> if (value == true) {
                // The safe cast leaves imm null, and so skips hiding, if the service is not an
                // InputMethodManager.
                val imm = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // The root's window token picks the window whose keyboard is hidden; the flags
                // value 0 adds no conditions.
                imm?.hideSoftInputFromWindow(root.windowToken, 0)
            }
            6 -> if (value == true) {
                // Visibility is set first, so the animation plays in a view that is shown.
                root.findViewById<LottieAnimationView>(R.id.success_confetti)?.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
        }
    }
}
