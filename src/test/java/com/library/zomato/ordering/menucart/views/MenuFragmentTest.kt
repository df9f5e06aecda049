/*
 * Robolectric tests for the menu page. MenuHost stands in as the host activity and hands the
 * fragment a MenuCartRepository keyed by the res_id extra. openMenu starts the stub server,
 * attaches the fragment and waits for loading to end; each test then drives the fragment's view
 * model and checks its LiveData, the shared repository or the fragment's views. The final test
 * runs MiniCartRvHelper alone against a plain list and a UniversalAdapter.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.data.MiniCartConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState
import com.library.zomato.ordering.menucart.utils.MiniCartRvHelper
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.FilterSections
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.commons.common.CommonEventData
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The menu page: opened in a screen that hands it the restaurant's menu and cart repository (as MenuCartActivity
 * does), it loads the restaurant's menu from the backend (order/menu.json) and publishes its categories and dishes
 * as rows; adding a dish puts it in the shared cart.
 */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    /** The menu's host screen as MenuCartActivity is to the menu page: it provides the cart repository. */
    class MenuHost : AppCompatActivity(), MenuFragment.Callback, ComponentProvider {
        /**
         * Lazy because an activity's intent is not set while its fields are initialised; the first
         * access happens after creation and reads res_id, falling back to 501 when the extra is
         * absent.
         */
        val repository by lazy { MenuCartRepository(intent.getIntExtra("res_id", 501)) }
        /**
         * Passes a null model key, so both lookups take the same path.
         */
        override fun <T> get(clazz: Class<T>): T? = get(clazz, null)
        /**
         * Returns the repository only when the requested class is the repository's class or a
         * supertype of it, and null for any other class; the isInstance check means the cast does
         * not fail at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(clazz: Class<T>, modelKey: Any?): T? = repository.takeIf { clazz.isInstance(it) } as T?
        override fun showCustomization(data: CustomizationHelperData) = Unit
        override fun selectCustomization(data: CustomizationHelperData) = Unit
        override fun updateCustomization(data: CustomizationHelperData) = Unit
        override fun removeCustomization(data: CustomizationHelperData) = Unit
        override fun resetCustomization(data: CustomizationHelperData) = Unit
        override fun clearCustomization(data: CustomizationHelperData) = Unit
        override fun dismissCustomization(data: CustomizationHelperData) = Unit
        /**
         * The remaining callbacks do nothing, apart from fixed answers: popups are not suppressed,
         * tap-to-add is shown and there is no anchor view.
         */
        override fun onRefresh() = Unit
        override fun onAppbarHidden() = Unit
        override fun onCartSaved() = Unit
        override fun showActionButton(buttonData: ButtonData?) = Unit
        override fun showTitleText(textData: TextData) = Unit
        override fun isPopupSuppressed() = false
        override fun shouldShowTapToAdd() = true
        override fun openSearchBottomSheet(colorConfig: SearchBottomSheetColorConfig?, headerText: String?, title: String?, bgColor: String?) = Unit
        override fun getAnchorView(): android.view.View? = null
    }

    /**
     * Every test goes through here, so each test starts the stub server and gets a fresh activity,
     * fragment and repository.
     */
    private fun openMenu(resId: Int = 501): Pair<MenuHost, MenuFragment> {
        StubServer.start()
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val host = Robolectric.buildActivity(MenuHost::class.java, Intent().putExtra("res_id", resId)).setup().get()
        val fragment = MenuFragment()
        // commitNow attaches the fragment synchronously, so its view and view model exist before
        // the wait below begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "MenuFragment").commitNow()
        // The safe call keeps polling while the view model is still null. The wait ends whenever
        // loading stops, whether the load succeeded or failed, which the error test relies on.
        awaitUntil { fragment.viewModel?.isLoading() == false }
        return host to fragment
    }

    @Test
    fun theMenuPageLoadsTheRestaurantsCategoriesAndDishes() {
        val (_, fragment) = openMenu()
        // Headers become "# title" and dishes become "name price", with the price truncated to an
        // Int, so a price of 120.0 reads "Masala Dosa 120".
        val rows = fragment.viewModel!!.itemsLiveData.value!!.map {
            when (it) {
                is MenuCategoryHeaderData -> "# ${it.title}"
                is MenuItemData -> "${it.name} ${it.price.toInt()}"
                else -> it.toString()
            }
        }
        assertEquals(listOf("# Tiffin", "Masala Dosa 120", "Rava Idli 90", "# Beverages", "Filter Coffee 45"), rows)
        assertEquals("Saravana Bhavan", fragment.viewModel!!.headerText.value)
    }

    @Test
    fun addingADishPutsItInTheCart() {
        val (host, fragment) = openMenu()
        val viewModel = fragment.viewModel!!
        // The dish is found by id, so a change in row order would not break this lookup.
        val dosa = viewModel.itemsLiveData.value!!.filterIsInstance<MenuItemData>().first { it.id == "5011" }
        // The same dish is added twice; the single() checks below require one merged cart entry
        // with quantity 2 rather than two entries.
        viewModel.addItem(dosa, null, 1, "menu")
        viewModel.addItem(dosa, null, 1, "menu")
        assertEquals(2, host.repository.selectedItems["5011"]!!.single().quantity)
        // 2 × 120 = 240.0, compared with zero tolerance.
        assertEquals(240.0, host.repository.selectedItems["5011"]!!.single().total_cost, 0.0)
        // The count follows quantity, not distinct dishes: one entry of quantity 2 gives 2.
        assertEquals(2, viewModel.cartItemCount2.value)
    }

    @Test
    fun aSearchKeepsTheMatchingDishesUnderTheirCategory() {
        val (_, fragment) = openMenu()
        // Lower-case "dosa" still matches "Masala Dosa". Rava Idli is dropped, and so is the
        // Beverages header, because none of its dishes match.
        fragment.viewModel!!.setSearchText("dosa")
        val rows = fragment.viewModel!!.itemsLiveData.value!!
        // The hard cast fails the test if any row other than a header or dish survives the search.
        assertEquals(listOf("Tiffin", "Masala Dosa"), rows.map { (it as? MenuCategoryHeaderData)?.title ?: (it as MenuItemData).name })
    }

    @Test
    fun aRestaurantWithoutAnOrderingMenuShowsTheErrorAndTakesNoOrders() {
        // The stub server serves no ordering menu for 999. The page therefore publishes no rows,
        // an ERROR status, and the repository marks the restaurant as not delivering.
        val (host, fragment) = openMenu(resId = 999)
        assertNull(fragment.viewModel!!.itemsLiveData.value)
        assertEquals(Resource.Status.ERROR, fragment.viewModel!!.resourceStatusEvent.value!!.getContent())
        assertFalse(host.repository.isRestaurantDelivering)
    }

    @Test
    fun theGoldUnlockEventShowsThePopupUntilItIsCancelled() {
        val (_, fragment) = openMenu()
        (fragment.viewModel as MenuFragmentViewModelImpl).goldUnlockEvent.value =
            CommonEventData(GoldUnlockPopupData("Gold", "Unlocking your gold benefits", "Gold unlocked"))
        // The assignment is observed on the main looper, so the popup already exists when read
        // here.
        val popup = fragment.goldUnlockPopup!!
        // The popup's view is attached directly to the fragment's root view, not placed in a
        // dialog.
        assertTrue(popup.itemView.parent === fragment.binding.root)
        assertEquals("Unlocking your gold benefits", popup.titleView.text.toString())
        // Cancelling both detaches the view and clears the fragment's reference to the popup.
        popup.cancelButton.performClick()
        assertNull(popup.itemView.parent)
        assertNull(fragment.goldUnlockPopup)
    }

    @Test
    fun theMenusAlertShowsAsADialog() {
        val (_, fragment) = openMenu()
        (fragment.viewModel as MenuFragmentViewModelImpl).alertAction.value = AlertActionData("Closed", "The restaurant opens at 7 pm")
        // Setting alertAction is enough to open an AlertDialog whose message is the action's
        // second argument.
        assertEquals("The restaurant opens at 7 pm", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun aTapOnTheDimmedLayerClosesTheFloatingMenu() {
        val (_, fragment) = openMenu()
        // The button is expanded first and the overlay shown second, so the overlay tap has an
        // open menu to close.
        fragment.setMenuButtonExpanded(true)
        fragment.updateMenuState(true)
        val overlay = fragment.requireView().findViewById<android.view.View>(R.id.menu_fab_overlay)
        overlay.performClick()
        assertFalse(fragment.getMenuButton()!!.isExpanded)
        // Closing hides the overlay with GONE, not INVISIBLE.
        assertEquals(android.view.View.GONE, overlay.visibility)
    }

    @Test
    fun aFilterSheetsFilterIsAppliedToTheMenuAndCountsTheDishesCarryingItsTag() {
        val (host, fragment) = openMenu()
        // The menu's filter delegate (MenuFilterController; no first-commit sheet calls it, README).
        val viewModel = fragment.viewModel as MenuFragmentViewModelImpl
        // The filter is built already applied, so applying the sections records it as active.
        val bestseller = FilterItem(filterID = "bestseller", isApplied = true)
        viewModel.applyFilterSections(listOf(FilterSections("Top picks", listOf(bestseller))), null)
        // The applied filter ends up on the repository shared through the host, not only in the
        // view model.
        assertEquals(listOf(bestseller), host.repository.menuFilter!!.appliedFiltersLiveData.value)
        // Of the three dishes only the Masala Dosa carries the tag (order/menu.json).
        assertEquals(1, viewModel.getBottomSheetFilterResultCount(emptyList(), listOf(bestseller), true))
    }

    @Test
    fun theMenuButtonsMiniCartHeadsItsDishesAndTakesAddedAndEmptiedOnes() {
        // MiniCartRvHelper: MenuButton's mini cart list, which nothing creates (README).
        val placeholder = ImageData("dish.png")
        // The placeholder is compared by identity below, so it must be this same instance.
        val helper = MiniCartRvHelper(MiniCartConfig(TextData("Your cart"), placeholderImage = placeholder))
        // Builds one cart row; a count of 0 is used later to signal a removal.
        fun row(uuid: String, image: String?, count: Int = 1) =
            CartOrderItemData(OrderItem().apply { this.uuid = uuid; imageUrl = image; quantity = count })
        val rows = arrayListOf<UniversalRvData>(row("a", "dosa.jpg"), row("b", null))
        // The list is changed in place: the header goes in front, a separator follows it, and an
        // empty snippet closes the list after the dishes.
        helper.prepareInitialData(rows)
        assertEquals("Your cart", (rows[0] as MenuHeaderData).text)
        assertTrue(rows[1] is SnippetConfigSeparatorType && rows.last() is EmptySnippetData)
        // Dishes with and without images: every row gets the placeholder.
        assertTrue(rows.filterIsInstance<CartOrderItemData>().all { it.placeholderImageData === placeholder })

        val adapter = UniversalAdapter().apply { addItems(0, rows) }
        helper.updateCartOrderItem(adapter, CartOrderUpdateItemData(CartUpdateState.ADD, row("c", null)))
        // ADD places the new dish just before the trailing empty snippet, so that snippet stays
        // last.
        assertTrue(adapter.items[adapter.items.size - 2].let { it is CartOrderItemData && it.orderItem.uuid == "c" })
        // Row "a" is removed by matching its uuid. The existing rows b and c keep their order.
        helper.updateCartOrderItem(adapter, CartOrderUpdateItemData(CartUpdateState.REMOVE, row("a", null, 0)))
        assertEquals(listOf("b", "c"), adapter.items.filterIsInstance<CartOrderItemData>().map { it.orderItem.uuid })
    }
}
