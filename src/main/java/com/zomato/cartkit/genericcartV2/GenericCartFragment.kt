package com.zomato.cartkit.genericcartV2

import com.zomato.android.zcommons.anim.ZAnimationActionProgressHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.basecart.BaseCartPageResponse
import com.zomato.cartkit.basecart.BaseCartViewModel
import com.zomato.cartkit.databinding.GenericCartBinding
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The generic cart's page: its list of snippets; actions the list resolves run here. */
class GenericCartFragment : BaseCartFragment() {

    /** The generic cart's state: the cart page last loaded. */
    class GenericCartViewModel : ViewModel(), BaseCartViewModel {
        override var cartPageResponse: BaseCartPageResponse? = null
    }

    var binding: GenericCartBinding? = null
    var adapter: UniversalAdapter? = null

    /** The list's bottom padding before the bottom bar's height is added. */
    var basePadding: Int = 0

    /** Space kept under the bottom bar's text or layout. */
    var extraPadding: Int = 0

    /** The info strip's height last added to the list's bottom padding. */
    var infoContainerHeight: Int = 0


    /** The content's padding: [sidePadding] (the base's [defaultPadding]) on three sides; at the bottom, the bottom
     * bar's height plus the window's bottom inset ([bottomInset]) and [extraBottomPadding]. */
    var sidePadding: Int
        get() = defaultPadding
        set(value) {
            defaultPadding = value
        }
    var bottomInset: Int = 0

    /** The progress of a dine action (placing the order) over the page. */
    val actionProgressHelper: Lazy<ZAnimationActionProgressHandler> get() = lazyOf(progressHandler)

    override fun getCartViewModel(): GenericCartViewModel = ViewModelProvider(this)[GenericCartViewModel::class.java]

    fun getViewModel(): GenericCartViewModel = getCartViewModel()

    fun handleActionItem(actionItemData: ActionItemData?) = handleClickAction(actionItemData)

    fun handleActionItemResolverEvent(actionItemData: ActionItemData) {
        handleClickAction(actionItemData)
    }
}
