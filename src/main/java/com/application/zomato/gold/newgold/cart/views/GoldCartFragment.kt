package com.application.zomato.gold.newgold.cart.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartNavigator
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The gold membership cart page: the cart's rows ([getCartAdapter]) and its [viewModel], which
 * runs the payment; what a payment still needs is opened from here and its result comes back here.
 */
class GoldCartFragment : Fragment(), GoldCartNavigator {

    val viewModel: GoldCartViewModel = GoldCartViewModel(this)

    private val cartAdapter = UniversalAdapter()

    fun getCartAdapter(): UniversalAdapter = cartAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = cartAdapter
        }

    fun handleClickAction(clickAction: ActionItemData) {
        CrystalActionHandler.performAction(clickAction, activity, context = context)
    }

    /** Pays again after a failed payment: a payment waiting for its method resumes, else the method selection opens. */
    fun retryPayment() {
        if (viewModel.cartModel.pendingPaymentData != null) {
            viewModel.resumePendingPayment()
        } else {
            viewModel.startPaymentSelection.value = true
        }
    }

    override fun openActivityForResult(requestCode: Int, intent: Intent) {
        startActivityForResult(intent, requestCode)
    }
}
