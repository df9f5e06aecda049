package com.zomato.cartkit.basecart

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.anim.ZAnimationActionProgressHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Base of the cart screens of the cart kit: the cart's state, its action handling and the
 * progress of a dine action (placing the order) shown over the page.
 */
abstract class BaseCartFragment : Fragment() {

    abstract fun getCartViewModel(): BaseCartViewModel?

    /** The page's footer (its bottom bar), and its height once measured. */
    var footerView: View? = null
    var footerHeight: Int = 0

    /** The content's container and its padding: [defaultPadding] on three sides; at the bottom [bottomPadding],
     * the bottom text's height while it shows, and [extraBottomPadding]. */
    var contentContainer: View? = null
    var defaultPadding: Int = 0
    var bottomPadding: Int = 0
    var extraBottomPadding: Int = 0

    open fun onFooterMeasured(height: Int) {
        footerHeight = height
    }

    val progressHandler: ZAnimationActionProgressHandler get() = ZAnimationActionProgressHandler(WeakReference(view))

    open fun handleClickAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }
}
