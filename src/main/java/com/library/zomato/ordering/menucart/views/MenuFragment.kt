package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.databinding.FragmentMenuBinding
import com.library.zomato.ordering.menucart.helpers.menuInfo
import com.library.zomato.ordering.menucart.repo.MenuCartView
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.launch

/**
 * The restaurant's menu page inside the menu and cart screen. It reads the menu from its [viewModel] and hands
 * what the user does that concerns the whole screen (customisation sheets, the search sheet, the app bar) to
 * its host, the [communicator].
 */
class MenuFragment : Fragment() {

    /** What the menu page asks of the screen that hosts it. */
    interface Callback {
        fun showCustomization(data: CustomizationHelperData)
        fun selectCustomization(data: CustomizationHelperData)
        fun updateCustomization(data: CustomizationHelperData)
        fun removeCustomization(data: CustomizationHelperData)
        fun resetCustomization(data: CustomizationHelperData)
        fun clearCustomization(data: CustomizationHelperData)
        fun dismissCustomization(data: CustomizationHelperData)
        fun onRefresh()
        fun onAppbarHidden()
        fun onCartSaved()
        fun showActionButton(buttonData: ButtonData?)
        fun showTitleText(textData: TextData)

        /** Whether popups over the menu are held back (e.g. while a sheet is open). */
        fun isPopupSuppressed(): Boolean

        /** Whether the menu keeps its "tap to add" message as it is while the menu loads. */
        fun shouldShowTapToAdd(): Boolean

        fun openSearchBottomSheet(colorConfig: SearchBottomSheetColorConfig?, headerText: String?, title: String?, bgColor: String?)
    }

    lateinit var communicator: Callback

    lateinit var binding: FragmentMenuBinding

    var viewModel: MenuViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicator = context as Callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { model ->
            viewLifecycleOwner.lifecycleScope.launch { collectMenuLoadingFlow(model, this@MenuFragment) }
        }
    }

    /** Opens the menu's search sheet over the screen, in the menu's colours, for [source]. */
    fun openSearchBottomSheet(config: SearchBottomSheetColorConfig?, headerText: String?, source: String?) {
        communicator.openSearchBottomSheet(config, headerText, source, null)
    }

    /** The menu's own models, for the host's lookups by type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>): T? = viewModel?.takeIf { clazz.isInstance(it) } as T?
}

/** The colours of the loaded menu's page and search sheet, as the menu page's listeners read them. */
val MenuCartView.menuColorConfig: MenuColorConfig?
    get() = menuInfo?.menuColorConfig
