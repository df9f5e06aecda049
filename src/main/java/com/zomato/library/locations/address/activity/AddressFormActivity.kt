/*
 * Hosts the address form. onCreate injects the factory, builds the view model from the intent's
 * init model and lists its fields in a RecyclerView. It then mirrors the view model's LiveData
 * onto the title, button, progress bar and toasts. Back and save both close the screen, but only a
 * saved address sets RESULT_OK with the address.
 */
package com.zomato.library.locations.address.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundDecorationHelper
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecorationHelper
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The add-address form. Its view model factory is injected by the app's activity component
 * (injectAddressFormActivity) as onCreate begins; a saved address is handed back under
 * [EXTRA_USER_ADDRESS].
 */
class AddressFormActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_INIT_MODEL = "address_form_init_model"
        const val EXTRA_USER_ADDRESS = "extra_user_address"

        @JvmStatic
        fun createIntent(activity: Activity, initModel: AddressFormInitModel): Intent =
            Intent(activity, AddressFormActivity::class.java).putExtra(EXTRA_INIT_MODEL, initModel)

        @JvmStatic
        fun start(activity: Activity, initModel: AddressFormInitModel, requestCode: Int) {
            // The caller gets the outcome in onActivityResult under requestCode.
            activity.startActivityForResult(createIntent(activity, initModel), requestCode)
        }

        @JvmStatic
        fun openAddressFormActivity(activity: Activity, initModel: AddressFormInitModel, requestCode: Int) = start(activity, initModel, requestCode)
    }

    lateinit var viewModelFactory: AddressFormViewModel.Factory
    var adapter: UniversalAdapter? = null
    private lateinit var viewModel: AddressFormViewModel

    /**
     * Returns the same instance as getViewModel; both throw if called before onCreate sets
     * viewModel.
     */
    fun getFormViewModel(): AddressFormViewModel = viewModel

    fun getViewModel(): AddressFormViewModel = viewModel

    /**
     * Injection comes first because the factory below reads the lateinit viewModelFactory, which
     * throws UninitializedPropertyAccessException until the injector sets it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as AddressFormActivity_GeneratedInjector).injectAddressFormActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_form)
        // A missing or non-matching extra falls back to a default AddressFormInitModel.
        val initModel = intent.getSerializableExtra(EXTRA_INIT_MODEL) as? AddressFormInitModel ?: AddressFormInitModel()
        // The factory runs only when this activity has no stored AddressFormViewModel yet. After a
        // rotation the kept instance is returned and initModel goes unused.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(initModel) as T
        })[AddressFormViewModel::class.java]

        val title = findViewById<TextView>(R.id.title)
        val button = findViewById<ZButton>(R.id.action_button)
        val progress = findViewById<ProgressBar>(R.id.progress)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        adapter = UniversalAdapter(listOf(AddressFieldVR(viewModel, this)))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(AddressFormScrollListener(this))
        // Decorations draw in the order they are added, so borders land over the corner
        // backgrounds.
        recyclerView.addItemDecoration(BackgroundDecorationHelper(AddressFormCornerProvider(this)))
        recyclerView.addItemDecoration(BorderDecorationHelper(AddressFormBorderProvider(this)))

        // There is no setResult here, so the caller sees RESULT_CANCELED.
        findViewById<View>(R.id.back_button).setOnClickListener {
            viewModel.onBackClicked()
            finish()
        }
        button.setOnClickListener { viewModel.onActionButtonClicked() }

        viewModel.title.observe(this) { title.text = it }
        // A null text leaves the button's current text in place.
        viewModel.buttonText.observe(this) { text -> text?.let { button.text = it } }
        viewModel.loading.observe(this) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.state.observe(this) { adapter?.setData(it.items) }
        // Every message event shows a short toast.
        viewModel.messageEvent.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.savedAddressEvent.observe(this) { address ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_USER_ADDRESS, address))
            finish()
        }
    }
}
