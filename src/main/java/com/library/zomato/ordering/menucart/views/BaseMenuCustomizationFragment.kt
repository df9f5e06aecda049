package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Base of the item customisation sheets opened over the menu and the cart. A sheet supplies its
 * container, list and text views; this class sizes the sheet: [setSheetHeight] records the height
 * the sheet settled at and [resetSheetHeight] brings a half-expanded sheet back to it.
 */
abstract class BaseMenuCustomizationFragment : BottomSheetDialogFragment() {

    /** Implemented by the screen that hosts the customisation sheets (MenuCartActivity). */
    interface Callback

    /** Dimmed area above the sheet content; it follows the sheet's peek height. */
    var mOverlay: View? = null
    var snackbarDividerView: View? = null

    private var sheetHeight = 0

    /** Whether the list's minimum height was taken from its first measured height. */
    var isMinimumHeightSet: Boolean = false

    /** The sheet's root, scrolling part and footer, for sheets that keep a footer above the keyboard; none by default. */
    var keyboardRootView: View? = null
    var keyboardScrollView: View? = null
    var keyboardFooterView: View? = null

    private var keyboardListener: FragmentKeyboardListener? = null

    /** Follows the keyboard over [keyboardRootView] with [listener] (replacing the one before). */
    fun setKeyboardListener(listener: FragmentKeyboardListener) {
        val observer = keyboardRootView?.viewTreeObserver ?: return
        keyboardListener?.let { observer.removeOnGlobalLayoutListener(it) }
        keyboardListener = listener
        observer.addOnGlobalLayoutListener(listener)
    }

    /** The sheet's view model, for sheets that have one. */
    open fun getCustomisationViewModel(): MenuCustomisationViewModel? = null

    /** What the sheet reports its taps to: its view model, where that takes them. */
    open fun getContract(): MenuCustomisationViewContract? = getCustomisationViewModel() as? MenuCustomisationViewContract

    /** The bottom snackbar row (hidden until it has data), its title and its button. */
    lateinit var bottomSnackBarButtonLL: View
    lateinit var bottomSnackBarButtonTitle: ZTextView
    lateinit var snackbarButton: ZButton

    abstract fun getSheetContainer(): View

    /** The customisation the sheet shows: the dish, its groups and the sheet's config. */
    abstract fun getCustomisationData(): CustomizationHelperData

    /** The part of the sheet that scrolls when the sheet is shorter than its content. */
    abstract fun getScrollableContent(): View

    /** The height left to the scrolling part when the whole sheet is [maxHeight] tall. */
    fun getContentHeight(maxHeight: Int): Int =
        maxHeight - (getSheetContainer().height - getScrollableContent().height)

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getAdapter(): UniversalAdapter

    abstract fun getInfoTextView(): ZTextView

    abstract fun getDefaultContentView(): View

    abstract fun getSnackbarView(): ZTextView

    /** Share of the screen height a half-expanded sheet peeks at. */
    open fun getSheetHeightRatio(): Float = 0.5f

    fun setSheetHeight(height: Int) {
        sheetHeight = height
    }

    fun resetSheetHeight() {
        val parent = getSheetContainer().parent as? View ?: return
        val height = if (sheetHeight > 0) sheetHeight else getSheetContainer().height
        BottomSheetBehavior.from(parent).setPeekHeight(height, false)
        ViewUtils.setHeight(mOverlay, height)
    }

    companion object
}
