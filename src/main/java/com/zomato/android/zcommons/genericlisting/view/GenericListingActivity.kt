package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.createSnippetRenderers
import com.library.zomato.ordering.home.toggleAccordion
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepository
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import java.io.Serializable

/**
 * A server-driven listing page: its view model loads the page from [InitModel.url] (the app's network
 * config named by [InitModel.appName]) and shows its header and rows, a progress bar while it loads and
 * the error's message when the load fails; the page's own action (a toast, another listing page, closing
 * this one) runs once the page is shown.
 */
class GenericListingActivity : AppCompatActivity(), BaseSnippetInteractionProvider {

    class InitModel(
        val url: String?,
        val postParams: String?,
        val headerData: HeaderData?,
        val postBody: String?,
        val bgColorData: ColorData?,
        val appName: String,
        val isV18: Boolean?,
    ) : Serializable

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun start(
            context: Context,
            url: String?,
            postParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColorData: ColorData?,
            appName: String,
            isV18: Boolean?
        ) {
            context.startActivity(
                Intent(context, GenericListingActivity::class.java)
                    .putExtra(KEY_INIT_MODEL, InitModel(url, postParams, headerData, postBody, bgColorData, appName, isV18))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel ?: return finish()
        setContentView(R.layout.activity_generic_listing)
        val title = findViewById<TextView>(R.id.title)
        val progress = findViewById<ProgressBar>(R.id.progress)
        val message = findViewById<TextView>(R.id.message)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@GenericListingActivity)
            adapter = this@GenericListingActivity.adapter
        }
        title.text = model.headerData?.title?.text
        model.bgColorData?.let { color -> AtomicViewUtils.getColorFromData(this, color)?.let { findViewById<View>(R.id.root).setBackgroundColor(it) } }

        val repository = GenericListingRepository(
            RetrofitHelper.createService(GenericListingRepository.GenericListingApi::class.java, model.appName),
            model.url, model.postParams, model.postBody,
        )
        viewModel = ViewModelProvider(this, GenericListingViewModel.GenericListingViewModelFactory(repository))[GenericListingViewModel::class.java]
        viewModel.primaryLiveData.observe(this) {}
        viewModel.secondaryLiveData.observe(this) { overlay ->
            val type = (overlay as NitroOverlayData).overlayType
            progress.visibility = if (type == NitroOverlayData.OVERLAY_TYPE_PROGRESS) View.VISIBLE else View.GONE
            message.visibility = if (type == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW) View.VISIBLE else View.GONE
            message.text = overlay.noContentViewData?.message ?: getString(R.string.something_went_wrong_generic)
        }
        viewModel.headerLiveData.observe(this) { header -> header.title?.text?.let { title.text = it } }
        viewModel.colorLiveData.observe(this) { color -> AtomicViewUtils.getColorFromData(this, color)?.let { findViewById<View>(R.id.root).setBackgroundColor(it) } }
        viewModel.rvLiveData.observe(this) { adapter.setData(it) }
        viewModel.actionItemLiveData.observe(this) { viewModel.handleAction(it) }
        viewModel.toastEvent.observe(this) { event -> event.getContent()?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() } }
        viewModel.openPageEvent.observe(this) { page ->
            start(this, page.apiCallActionData?.url, page.apiCallActionData?.postParams, page.headerData, page.apiCallActionData?.postBody, page.bgColorData, model.appName, page.isV18)
        }
        viewModel.dismissEvent.observe(this) { finish() }
        if (savedInstanceState == null || viewModel.isDataLoadedValue != true) viewModel.fetchData()
    }

    private val adapter = UniversalAdapter(createSnippetRenderers(this))
    lateinit var viewModel: GenericListingViewModel

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) = toggleAccordion(adapter, data)
}
