/*
 * Shows the gift-card balance page as one RecyclerView fed by a UniversalAdapter. onViewCreated
 * gets the view model through a factory that passes it the InitModel from the arguments, observes
 * its snippets into the adapter, and asks for the first load. Snippet taps come back through
 * BaseSnippetInteractionProvider, so accordion toggles act on the same adapter.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.createSnippetRenderers
import com.library.zomato.ordering.home.toggleAccordion
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepo
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVMImpl
import java.io.Serializable

/** The user's gift-card balance: the page's snippets as a list, loaded when the page opens and on refresh. */
class GiftCardBalanceFragment : Fragment(), BaseSnippetInteractionProvider {

    /** The page's API ([url], [postBody]) and the query params of the deeplink that opened it. */
    class InitModel(
        val url: String? = null,
        val postBody: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null,
    ) : Serializable

    companion object {
        /**
         * This is the same key the hosting activity reads, so both entry paths find the model.
         */
        private const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel?): GiftCardBalanceFragment = GiftCardBalanceFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }

    var viewModel: GiftCardBalanceVMImpl? = null
    /**
     * The adapter is made with the fragment, not the view, so its items outlive view recreation.
     * The renderers get this fragment as their interaction provider.
     */
    private val adapter = UniversalAdapter(createSnippetRenderers(this))

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) = toggleAccordion(adapter, data)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GiftCardBalanceFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel
        // The factory runs only when no view model of this class is kept for the fragment, so the
        // InitModel from the first creation is the one used.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceVMImpl(GiftCardBalanceRepo(), initModel) as T
        })[GiftCardBalanceVMImpl::class.java]
        viewModel = model
        // The observer is tied to the view's lifecycle, so it goes away with the view. Each
        // emission replaces the whole list.
        model.getSnippetsLiveData().observe(viewLifecycleOwner) { adapter.setItems(it) }
        // After recreation, the kept view model's LiveData hands its latest snippets to the new
        // observer, so only a fresh start loads.
        if (savedInstanceState == null) model.loadBalance()
    }
}
