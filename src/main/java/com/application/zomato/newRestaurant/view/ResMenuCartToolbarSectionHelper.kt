package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.data.NavigationHeaderData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Runs the restaurant page's toolbar section: the title the toolbar shows collapsed and expanded,
 * the section under it (search, location button, bag-and-tray label, menu button) that slides in
 * and out, and the menu fragment's own toolbar buttons. Views not handed in are found in the
 * toolbar layout by [bindViews].
 */
class ResMenuCartToolbarSectionHelper(
    val menuFragment: MenuFragment?,
    var tvTitleView: ZTextView?,
    var sectionView: View?,
    val toolbarLayout: View?,
    var verticalSeparatorView: View?,
    val shimmerView: View?,
    var clBagAndTrayLayout: ZTextView?,
    var btnLocationTop: ZButton?,
    val toolbarContainer: View?,
) {

    /** What the section asks of the cart info shown in the toolbar. */
    interface InfoViewHelper {
        fun shouldShowCartToolbar(): Boolean

        fun menuFab(): View?

        fun isMenuFabVisible(): Boolean
    }

    var actionButton: View? = null
    var menuFab: View? = null
    var infoViewHelper: InfoViewHelper? = null

    /** Finds, in the toolbar layout, every section view that was not handed in. */
    fun bindViews() {
        val root = toolbarLayout ?: return
        if (sectionView == null) sectionView = root.findViewById(R.id.toolbar_section)
        if (verticalSeparatorView == null) verticalSeparatorView = root.findViewById(R.id.vertical_separator)
        if (clBagAndTrayLayout == null) clBagAndTrayLayout = root.findViewById(R.id.cl_bag_and_tray)
        if (btnLocationTop == null) btnLocationTop = root.findViewById(R.id.btn_location_top)
        if (menuFab == null) menuFab = root.findViewById(R.id.menu_fab)
    }

    /** Fades [view] to [alpha] in [DURATION] ms; [onEnd] hears the end. */
    fun animateView(view: View?, alpha: Float, interpolator: TimeInterpolator? = null, onEnd: Animator.AnimatorListener? = null) {
        view ?: return
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, alpha).apply {
            duration = DURATION
            interpolator?.let { setInterpolator(it) }
            onEnd?.let { addListener(it) }
            start()
        }
    }

    fun showViews(view: View?) {
        view ?: return
        view.animate().cancel()
        view.visibility = View.VISIBLE
        animateView(view, 1f)
    }

    fun hideViews(view: View?) {
        view ?: return
        view.animate().alpha(0f).setDuration(DURATION).withEndAction { view.visibility = View.GONE }.start()
    }

    /** Brings [views] in: visible, sliding up from below the toolbar while fading in. */
    fun showAndTranslateViews(vararg views: View?) {
        views.forEach { view ->
            view ?: return@forEach
            view.visibility = View.VISIBLE
            view.translationY = view.height.toFloat()
            view.animate().alpha(1f).translationY(0f).setDuration(DURATION).start()
        }
    }

    /** Sends [views] out: sliding down while fading, then gone. */
    fun hideAndTranslateViews(vararg views: View?) {
        views.forEach { view ->
            view ?: return@forEach
            view.animate().alpha(0f).translationY(view.height.toFloat()).setDuration(DURATION)
                .withEndAction { view.visibility = View.GONE }.start()
        }
    }

    /** The collapsed toolbar shows [text] when it has some and the section is not taking its place. */
    fun shouldShowCollapsedTitle(text: String?, hasDynamicVisibility: Boolean, isFabHidden: Boolean): Boolean =
        !text.isNullOrEmpty() && !(hasDynamicVisibility && !isFabHidden)

    /** The expanded toolbar hides its title when there is none, or while the section takes its place. */
    fun shouldHideExpandedTitle(text: String?, hasDynamicVisibility: Boolean, isFabHidden: Boolean): Boolean =
        text.isNullOrEmpty() || (hasDynamicVisibility && !isFabHidden)

    fun setCollapsedTitle(text: String?, hasDynamicVisibility: Boolean, animate: Boolean) =
        setTitle(text, shouldShowCollapsedTitle(text, hasDynamicVisibility, true), animate)

    fun setExpandedTitle(text: String?, hasDynamicVisibility: Boolean, animate: Boolean) =
        setTitle(text, !shouldHideExpandedTitle(text, hasDynamicVisibility, true), animate)

    private fun setTitle(text: String?, show: Boolean, animate: Boolean) {
        val title = tvTitleView ?: return
        if (show) title.text = text
        when {
            !animate -> {
                title.visibility = if (show) View.VISIBLE else View.GONE
                title.alpha = if (show) 1f else 0f
            }
            show -> showViews(title)
            else -> hideViews(title)
        }
    }

    /** Whether the section (with the toolbar's search) is on screen. */
    fun isToolbarSearchVisible(): Boolean = sectionView?.visibility == View.VISIBLE && (sectionView?.alpha ?: 0f) > 0f

    companion object {
        const val DURATION = 200L
    }

    /** Shows [data]'s expanded title, the header opening expanded. */
    fun setData(data: NavigationHeaderData) = setExpandedTitle(data.expandedTitle?.text, false, false)
}
