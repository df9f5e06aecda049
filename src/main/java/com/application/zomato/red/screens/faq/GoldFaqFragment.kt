/*
 * Shows the gold FAQ as a list over an overlay. The activity's extras become the fragment's
 * arguments. The page type read from them sets the commons view model's faqType. The view model's
 * FAQ list goes to the adapter through DispatchingObserver, and its overlay data goes to the
 * NitroOverlay. Fetching starts only on a fresh start, since the fragment-scoped view model keeps
 * what was already loaded.
 */
package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.FaqSectionItemBinding
import com.application.zomato.gold.newgold.history.DispatchingObserver
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.zomato.android.zcommons.faq.models.GenericFaqSnippetData
import com.zomato.android.zcommons.faq.viewmodels.GenericFaqViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/**
 * The gold membership FAQ list: the questions of its init model's page type ("gold", or "nu" for the new-user
 * referral), fetched through the commons FAQ view model; DispatchingObserver kind 6 hands them to [faqViewUtils], and
 * [overlay] shows the view model's loader or its error view (whose retry fetches again).
 */
class GoldFaqFragment : Fragment() {

    /**
     * One renderer, so rows of GenericFaqSnippetData draw as question and answer.
     */
    val faqViewUtils: UniversalAdapter = UniversalAdapter(listOf(FaqSectionRenderer()))
    /**
     * lateinit because it is built in onCreateView; onViewCreated's observer needs it to exist by
     * then.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created before the layout, so onViewCreated's observer can reach it.
        overlay = NitroOverlay(inflater.context)
        return FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = faqViewUtils
            })
            // Added after the list, so in the FrameLayout it is drawn on top of the list.
            addView(this@GoldFaqFragment.overlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key is the activity's, because the arguments are its intent extras.
        val initModel = arguments?.getSerializable(GoldFAQActivity.KEY_INIT_MODEL) as? GoldFaqInitModel
        ViewModelProvider(this)[GenericFaqViewModel::class.java].run {
            // Takes the enum's name, drops "TYPE_" and lowercases it, so TYPE_GOLD gives "gold"
            // and TYPE_NU gives "nu". With no init model, it defaults to gold.
            faqType = (initModel?.pageType ?: FaqPageType.TYPE_GOLD).name.removePrefix("TYPE_").lowercase()
            // Tied to the view's lifecycle, so a view built again gets fresh observers and the old
            // ones stop.
            faqsListLD.observe(viewLifecycleOwner, DispatchingObserver(this@GoldFaqFragment, 6))
            overlayData.observe(viewLifecycleOwner) { overlay.setItem(it) }
            // A recreated fragment keeps its view model, so it re-observes data already loaded
            // instead of fetching again.
            if (savedInstanceState == null) fetchFaqData()
        }
    }

    /** A question with its answer, drawn from faq_section_item. */
    class FaqSectionRenderer : DataRenderer<GenericFaqSnippetData, RecyclerView.ViewHolder>(GenericFaqSnippetData::class.java) {
        /**
         * The binding is used only to inflate the layout. The holder keeps just the root view.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            DataBindingUtil.inflate<FaqSectionItemBinding>(LayoutInflater.from(parent.context), R.layout.faq_section_item, parent, false).root
        ) {}

        override fun bindView(item: GenericFaqSnippetData, holder: RecyclerView.ViewHolder?) {
            // With no holder there is no view to fill, so nothing is drawn.
            val view = holder?.itemView ?: return
            // The question goes in the layout's title view, and the answer in its subtitle view.
            AtomicViewUtils.setTextData(view.findViewById(R.id.title), item.title)
            AtomicViewUtils.setTextData(view.findViewById(R.id.subtitle), item.subtitle)
        }
    }
}
