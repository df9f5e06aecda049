/*
 * Robolectric tests drive the dining and curated customisation view models against the restaurant
 * 502 menu that StubServer serves. Each dining test calls openPackage, which follows a fixed
 * order. It starts the server, waits for the menu to load and seeds any cart lines. It then wraps
 * the menu in MenuLookups so CustomisationRepoImpl can resolve items, builds the view model
 * through its factory and idles the main looper so itemsData already holds rows. The assertions
 * read those rows, the repo's snackbarLiveData pair and the view model's other LiveData. The
 * curated test builds its repository straight from the same loaded menu.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Looper
import com.google.gson.Gson
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CuratedMenuCustomisationRepository
import com.library.zomato.ordering.menucart.repo.CustomisationRepo
import com.library.zomato.ordering.menucart.repo.CustomisationRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.InclusionListData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The customisation sheet of a dining package (Olive Bistro's brunches in the backend's data set): opened on
 * the menu the app loaded, its view model lists the package's header, inclusions and counters, and add-ons
 * that change reach the mini cart. A curated sheet lists its item's first group's dishes as menu rows.
 */
@RunWith(RobolectricTestRunner::class)
class MenuCustomisationTest {

    /** The menu's lookups as the sheet reaches them; the sheet calls no other member here. */
    private class MenuLookups(val menu: MenuCartRepository) : CustomisationRepo, CartDataRepository by menu {
        /**
         * Both lookups ignore resId and categoryId and read the loaded menu's menuMap by item id.
         * getValue throws NoSuchElementException for an id the menu lacks, so opening an unknown
         * item fails here rather than yielding a null item.
         */
        override fun getMenuItemById(resId: Int, itemId: String): ZMenuItem = menu.menuMap.getValue(itemId)
        override fun getItemByCategory(itemId: String, categoryId: String?): ZMenuItem = menu.menuMap.getValue(itemId)
        /**
         * Members the sheet is not expected to reach throw through error(), so an unexpected call
         * fails the test loudly instead of returning an invented value. openedFrom and foodTags
         * are plain nullable properties starting at null instead.
         */
        override fun openCustomisation(item: ZMenuItem, quantity: Int, selectedSize: Int, categoryId: String?, config: CustomizationHelperData, miscData: Any?, recommendationId: List<String>) = error("not used")
        override val headerText: TextData? get() = error("not used")
        override val isCustomisationVisible: Boolean get() = error("not used")
        override fun openCustomisationDialog(item: ZMenuItem, quantity: Int, selectedSize: Int, customizationHelperData: CustomizationHelperData, categoryId: String?) = error("not used")
        override var openedFrom: MenuCustomisationOpenedFrom? = null
        override var foodTags: List<FoodTag>? = null
        override fun getTemplateConfigs(): ArrayList<TemplateConfig>? = error("not used")
        override fun isCustomisationEnabled(): Boolean = error("not used")
    }

    /**
     * Each call builds a fresh MenuCartRepository, so cart lines seeded for one package never
     * carry into a package opened later in the same test. The repo is returned alongside the view
     * model because the tests read its snackbarLiveData and menuItem.
     */
    private fun openPackage(itemId: String, cart: List<OrderItem> = emptyList()): Pair<CustomisationRepoImpl, DiningMenuCustomisationViewModel> {
        StubServer.start()
        val menu = MenuCartRepository(502).apply { refreshMenu(null) }
        // refreshMenu(null) does not fill menuInfo at once, so the test polls for it. The
        // menuInfo!! in the helper data below relies on this wait.
        awaitUntil { menu.menuInfo != null }
        // Each seeded OrderItem becomes the only line listed under its item_id, replacing whatever
        // list that key held.
        cart.forEach { menu.selectedItems[it.item_id] = arrayListOf(it) }
        // The menu's customisation settings go with the item, as MenuCartActivity opens a sheet.
        val helperData = CustomizationHelperData(itemId, categoryId = "502-brunch", customisationConfig = menu.menuInfo!!.customisationConfig)
        // The restaurant id 502 matches the loaded menu, and the Cart customisation type is passed
        // through as given.
        val repo = CustomisationRepoImpl(502, MenuLookups(menu), CustomizationType.Cart, helperData)
        val viewModel = DiningMenuCustomisationViewModel.DiningViewModelFactory(repo, DiningPackagesDataCurator())
            .create(DiningMenuCustomisationViewModel::class.java)
        // The empty forever observer makes itemsData active, which LiveData derived with map,
        // switchMap or MediatorLiveData needs before it computes a value. Idling the main looper
        // then runs any work posted to it, so value is set before the caller reads it.
        viewModel.itemsData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return repo to viewModel
    }

    @Test
    fun aPackageOpensWithItsHeaderInclusionsAndCountersAndASoldOutOrDisallowedOneCantBeAdded() {
        // The next assertions depend on the row order: header first, inclusions second, the guests
        // stepper third.
        val (repo, viewModel) = openPackage("5021")
        val rows = viewModel.itemsData.value!!
        val header = rows[0] as MenuCustomisationHeaderData
        assertEquals("Sunday Brunch", header.title)
        // The least price: one guest at the cheapest (child) rate.
        assertEquals("₹900", header.subtitle2)
        assertEquals("Includes", (rows[1] as InclusionListData).title?.text)
        assertEquals("Guests", (rows[2] as StepperCustomisationGroupData).zMenuGroup.name)
        assertEquals("Sunday Brunch", viewModel.getTitleData().value?.text)
        // The menu's bottom button carries the package's own action.
        assertEquals("call_restaurant", viewModel.getSnackBarData()!!.value!!.buttonData!!.clickAction!!.actionType)
        // (null, true) means no snackbar message and adding allowed.
        assertEquals(Pair(null, true), repo.snackbarLiveData.value)

        // Item 5022 comes from the same served menu; its pair carries the sold-out message first
        // and false second, so the package cannot be added.
        val (soldOut, _) = openPackage("5022")
        assertEquals("This package is sold out", soldOut.snackbarLiveData.value!!.first!!.title?.text)
        assertFalse(soldOut.snackbarLiveData.value!!.second)

        // With dishes in the cart, a package opens addable only when one of them allows it.
        fun cartLine(allowed: String) = Gson().fromJson("""{"item_id": "5011", "quantity": 1, "allowed_items_id": ["$allowed"]}""", OrderItem::class.java)
        // The cart line's allowed_items_id names only 5022, so package 5021 opens blocked. The
        // line is parsed with Gson so allowed_items_id is set by its JSON name, the way a server
        // response would set it.
        val (notAllowed, _) = openPackage("5021", listOf(cartLine("5022")))
        assertEquals("This package can't be added with your cart", notAllowed.snackbarLiveData.value!!.first!!.title?.text)
        assertFalse(notAllowed.snackbarLiveData.value!!.second)
        // With 5021 listed as allowed, the same package opens addable again with no message.
        val (allowed, _) = openPackage("5021", listOf(cartLine("5021")))
        assertEquals(Pair(null, true), allowed.snackbarLiveData.value)
    }

    @Test
    fun theAddButtonPricesTheGuestsPicked() {
        val (_, viewModel) = openPackage("5021")
        // updateSelection takes the stepper row index and the group id and returns whether the
        // change was accepted. The first call must return true for the totals below to hold.
        viewModel.setSelectedCount(1)
        assertTrue(viewModel.updateSelection(0, "5021-guests", true))
        // Worked from the asserted totals: one pick on row 0 prices the button at ₹1800. One more
        // pick on row 1 adds ₹900 (the least price the header shows), giving ₹2700.
        assertEquals("₹1800", viewModel.getBottomButtonLiveData().value!!.first.toString())
        viewModel.updateSelection(1, "5021-guests", true)
        assertEquals("₹2700", viewModel.getBottomButtonLiveData().value!!.first.toString())
    }

    @Test
    fun anAddedAddOnReachesTheMiniCartAsItsStripAndARemovedOneByItsId() {
        val (repo, viewModel) = openPackage("5021")
        // updates keeps every emitted value in order, so index 0 is the add and index 1 is the
        // remove.
        val updates = ArrayList<Any>()
        viewModel.miniCartUpdateLiveData.observeForever { updates.add(it) }
        // Group 0 is the guests group whose first item, Adult, the curated test also lists first.
        val group = repo.menuItem.groups[0]
        val adult = group.items[0]

        // setValue must run on the main thread, which under Robolectric is the test thread. Each
        // write is expected to produce exactly one mini cart update, with no looper idle needed
        // between them.
        viewModel.addOnUpdateLiveData.value = AddOnUpdateData(adult, group, true)
        viewModel.addOnUpdateLiveData.value = AddOnUpdateData(adult, group, false)

        // The add carries the item's id 50211, shows the FAB and has a strip built from the Adult
        // item.
        val added = updates[0] as MiniCartSheetFragment.MiniCartUpdateItemData
        assertEquals("50211", added.itemId)
        assertTrue(added.showFab)
        assertEquals("Adult", added.stripData!!.menuItem.name)
        // The remove keeps the same id but hides the FAB and has no strip.
        val removed = updates[1] as MiniCartSheetFragment.MiniCartUpdateItemData
        assertEquals("50211", removed.itemId)
        assertFalse(removed.showFab)
        assertNull(removed.stripData)
    }

    @Test
    fun aCuratedSheetListsTheDishesOfItsFirstGroupAsMenuRows() {
        StubServer.start()
        val menu = MenuCartRepository(502).apply { refreshMenu(null) }
        awaitUntil { menu.menuInfo != null }
        // The same MenuCartRepository fills both repository parameters, and no customisation
        // config is passed in the helper data.
        val repo = CuratedMenuCustomisationRepository(502, menu, menu, CustomizationType.Cart, false, CustomizationHelperData("5021", categoryId = "502-brunch"))
        val viewModel = CuratedCustomisationViewModel.CuratedCustomisationViewModelFactory(repo, CustomizationDataCurator())
            .create(CuratedCustomisationViewModel::class.java)
        // No looper idle follows here, so the rows must already be set once the observer makes
        // itemsData active.
        viewModel.itemsData.observeForever { }
        val rows = viewModel.itemsData.value!!
        // takeWhile keeps only the leading MenuItemData rows. Any rows after the first row of
        // another type are not compared.
        assertEquals(listOf("Adult", "Child"), rows.takeWhile { it is MenuItemData }.map { (it as MenuItemData).name })
    }
}
