package com.zomato.cartkit.basecart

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

    val progressHandler: ZAnimationActionProgressHandler by lazy { ZAnimationActionProgressHandler(WeakReference(view)) }

    open fun handleClickAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }
}
