package com.zomato.android.zcommons.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Navigation, window and small view helpers used by fragments and their hosts. */
object FragmentHelper {

    /** Pops the fragment's back stack, or finishes its activity when there is nothing to pop. */
    @JvmStatic
    fun goBack(fragment: Fragment?) {
        fragment ?: return
        if (!fragment.isAdded) return
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            fragment.activity?.finish()
        }
    }

    @JvmStatic
    fun navigateBack(fragment: Fragment?) = goBack(fragment)

    @JvmStatic
    fun closeFragment(fragment: Fragment?) = goBack(fragment)

    /** Dismisses a dialog fragment; any other fragment goes back. */
    @JvmStatic
    fun dismiss(fragment: Fragment?) {
        if (fragment is DialogFragment) {
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        } else {
            goBack(fragment)
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, colorRes: Int) {
        activity?.window?.statusBarColor = ContextCompat.getColor(activity ?: return, colorRes)
    }

    /** Gives the activity's status bar the colour [color] (a colour int). */
    @JvmStatic
    fun applyToActivity(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }

    /**
     * Shows [buttonData] on a button container: its text on the first text view inside, enabled
     * unless the data says it is disabled; a container without data is hidden.
     */
    @JvmStatic
    fun setButtonData(container: ViewGroup?, buttonData: ButtonData?) {
        container ?: return
        if (buttonData == null) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        findTextView(container)?.text = buttonData.text
        container.isEnabled = buttonData.isDisabled != true
    }

    private fun findTextView(group: ViewGroup): TextView? {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is TextView -> return child
                is ViewGroup -> findTextView(child)?.let { return it }
            }
        }
        return null
    }

    /**
     * Scrolls [recyclerView] smoothly to [position]: at most [durationMillis] for the whole run,
     * snapping the item to the top with [offset] pixels above it.
     */
    @JvmStatic
    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int, durationMillis: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        if (position < 0) return
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset

            override fun calculateTimeForScrolling(dx: Int): Int =
                super.calculateTimeForScrolling(dx).coerceAtMost(durationMillis)
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }
}
