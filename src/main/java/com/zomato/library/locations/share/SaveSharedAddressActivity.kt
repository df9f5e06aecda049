/*
 * Shows a bottom-sheet screen that loads a shared address from the hash passed in its intent and
 * lets the user save it. onCreate inflates the layout, looks up each required view and builds the
 * binding. It then sets up a RecyclerView whose renderers report item input to the view model.
 * Next the view model is given the hash, and LiveData observers push its field list, loading flag,
 * button text and header title into the views. Any event from the view model closes the activity.
 * The repository behind the view model is kept in SaveSharedAddressRepoProvider and reused once
 * created.
 */
package com.zomato.library.locations.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.databinding.ActivitySaveShareAddressBinding
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxVR

class SaveSharedAddressActivity : ZToolBarActivity() {

    companion object IntentBuilder {
        /**
         * The hash is stored under the address_hash extra, the same key onCreate reads back, so
         * building the intent here keeps the two in step.
         */
        fun createIntent(context: Context, hash: String): Intent {
            return Intent(context, SaveSharedAddressActivity::class.java).apply {
                putExtra("address_hash", hash)
            }
        }
    }

    /**
     * Null until onCreate builds it, which is why every use goes through a safe call.
     */
    var binding: ActivitySaveShareAddressBinding? = null
    /**
     * Created on first access, which happens in onCreate after super.onCreate has run. The
     * repository is created only when the provider holds none, so later instances of this screen
     * reuse the same one.
     */
    private val viewModel: SaveSharedAddressViewModel by lazy {
        if (SaveSharedAddressRepoProvider.repository == null) {
            SaveSharedAddressRepoProvider.repository = SaveSharedAddressRepo(SaveSharedAddressDataFetcher())
        }
        // The non-null assertion holds because the branch above has just filled the provider if it
        // was empty.
        val repository = SaveSharedAddressRepoProvider.repository!!
        ViewModelProvider(this, SaveSharedAddressViewModel.Factory(repository)).get(SaveSharedAddressViewModel::class.java)
    }

    /**
     * Exposed to Java callers as pageViewModel() rather than getViewModel().
     */
    @JvmName("pageViewModel")
    fun getViewModel(): SaveSharedAddressViewModel = viewModel

    private var adapter: UniversalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation so the window and the
        // inflated views pick it up.
        setTheme(com.application.zomato.R.style.AppTheme_BackgroundDim)
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this)
            .inflate(com.application.zomato.R.layout.activity_save_share_address, null, false)
        // Each required view is looked up by ID, and a missing one throws at once with its
        // resource name instead of failing later on a null.
        val bottomSheetContainer = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view,
            com.application.zomato.R.id.bottom_sheet_container) as LinearLayout?
            ?: throw missingViewException(view, com.application.zomato.R.id.bottom_sheet_container)
        val btnSaveAddress = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view,
            com.application.zomato.R.id.btn_save_address) as ZButton?
            ?: throw missingViewException(view, com.application.zomato.R.id.btn_save_address)
        val closeButton = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view,
            com.application.zomato.R.id.closeButton) as ZIconFontTextView?
            ?: throw missingViewException(view, com.application.zomato.R.id.closeButton)
        val recyclerView = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view,
            com.application.zomato.R.id.recycler_view) as RecyclerView?
            ?: throw missingViewException(view, com.application.zomato.R.id.recycler_view)
        val rootLayout = view as ConstraintLayout
        val shimmerView = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view,
            com.application.zomato.R.id.shimmer_view) as ShimmerView?
            ?: throw missingViewException(view, com.application.zomato.R.id.shimmer_view)
        val title = com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view,
            com.application.zomato.R.id.title) as ZTextView?
            ?: throw missingViewException(view, com.application.zomato.R.id.title)
        binding = ActivitySaveShareAddressBinding(rootLayout, bottomSheetContainer, btnSaveAddress, closeButton,
            recyclerView, rootLayout, shimmerView, title)
        setContentView(rootLayout)

        // Rounded corners for the bottom sheet
        AtomicViewUtils.setRoundedCorners(ResourceUtils.getDimension(com.application.zomato.R.dimen.sushi_spacing_base), 0, binding?.bottomSheetContainer)

        // Setup RecyclerView
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@SaveSharedAddressActivity)
            // Each renderer draws one kind of list item; the ones given the view model send user
            // input on those items back to it.
            val renderers = arrayListOf<DataRenderer<*, *>>(SeparatorVR(), LocationHeaderV3VR(viewModel),
                AddressFieldVR(
                    viewModel, this@SaveSharedAddressActivity
                ), CheckBoxVR(viewModel)
            )
            val universalAdapter = UniversalAdapter(renderers)
            this@SaveSharedAddressActivity.adapter = universalAdapter
            // Inside apply this sets RecyclerView.adapter, while the line above keeps the same
            // instance in the activity's field so the fields observer can update it.
            adapter = universalAdapter
        }
        binding?.recyclerView?.addItemDecoration(SaveSharedAddressItemDecoration())

        // Get hash from intent
        val hash = intent.getStringExtra("address_hash")
        // If the extra is absent, the view model is never told a hash.
        hash?.let {
            viewModel.onAddressHashReceived(it)
        }

        // Setup click listeners
        binding?.rootContainer?.setOnClickListener {
            // Tapping the root container backs out of the screen the same way as the close button.
            onBackPressed()
        }

        binding?.closeButton?.setOnClickListener {
            onBackPressed()
        }
        binding?.btnSaveAddress?.setOnClickListener {
            // Saving is handed to the view model, and the screen closes only when its event
            // observer fires.
            viewModel.onSaveAddressClicked()
        }

        // Observers
        LiveDataMediator.observe(viewModel.fields, this, Observer {
            // Replaces the whole list with the latest fields from the view model.
            adapter?.setData(it)
        })

        LiveDataMediator.observe(viewModel.event, this, Observer {
            // Any emitted event closes the screen, whatever its value.
            finish()
        })

        LiveDataMediator.observe(viewModel.fieldsLoadingState, this, Observer {
            handleLoadingState(it)
        })

        LiveDataMediator.observe(viewModel.buttonText, this, Observer {
            binding?.btnSaveAddress?.text = it
        })

        LiveDataMediator.observe(viewModel.headerTitle, this, Observer {
            updateHeaderTitle(it)
        })

    }

    private fun missingViewException(view: View, id: Int): NullPointerException {
        // getResourceName turns the numeric ID into its readable resource name for the message.
        return NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    private fun updateHeaderTitle(headerData: HeaderData?) {
        // A null header or a header without a title leaves the current title unchanged.
        headerData?.title?.let { textData ->
            binding?.title?.setData(textData)
        }
    }

    private fun handleLoadingState(isLoading: Boolean?) {
        // Only true shows the shimmer; false or null hides it with GONE, so it also frees its
        // layout space.
        binding?.shimmerView?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

}
