/*
 * Opens restaurant 501's page in Robolectric with the test server answering, and works its menu,
 * cart, customisation sheet, header, timings, AR entry and reviews through the real views. Most
 * tests call launchPage, or openPage when the menu's rows must already be drawn. They then find
 * views by walking the hierarchy with dishRow, textView, texts and ancestor rather than by fixed
 * positions. Asynchronous results are awaited with awaitUntil polling every 20 ms, and posted
 * main-thread work is run by idling the looper before assertions.
 */
package com.application.zomato.newRestaurant.view

import android.content.DialogInterface
import android.os.Bundle
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHelper
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.TimingsBottomSheet
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The restaurant page: its intent builder opens the page for a restaurant id (the menu flow), and the page shows
 * the restaurant's menu as the backend serves it (order/menu.json): its name, categories and dishes.
 */
@RunWith(RobolectricTestRunner::class)
class ResMenuCartActivityTest {

    /** Opens restaurant 501's page the app's way (its intent builder, the menu flow), the stand-in answering. */
    private fun launchPage(): ResMenuCartActivity {
        // Starting the server here lets a test that needs only the page call launchPage alone.
        StubServer.start()
        val extras = Bundle().apply { putInt("res_id", 501) }
        // The res id goes both in the extras and as its own argument; the flow is MENU and the
        // last argument is null.
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), extras, 501, ResMenuInitModel.Flow.MENU, null)
        // setup() brings the activity to resumed, but the menu may still be loading when this
        // returns.
        return Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePageOpensForARestaurantAndShowsItsMenu() {
        StubServer.start()
        val extras = Bundle().apply { putInt("res_id", 501) }
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), extras, 501, ResMenuInitModel.Flow.MENU, null)
        // The builder chooses the activity class; for a plain menu flow it is ResMenuCartActivity,
        // unlike the intercity case below.
        assertEquals(ResMenuCartActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        awaitUntil(stepMs = 20) { page.getMenuFragment3()?.viewModel?.isLoading() == false }

        val menu = page.getMenuFragment3()
        assertNotNull("the page holds no menu", menu)
        assertTrue("the page's menu is not shown", menu!!.view?.isShown == true)
        assertEquals("Saravana Bhavan", menu.viewModel!!.headerText.value)
        // Rows reduce to headers prefixed "# " and dish names; any other row type is dropped by
        // mapNotNull, so only the order of headers and dishes is checked.
        assertEquals(
            listOf("# Tiffin", "Masala Dosa", "Rava Idli", "# Beverages", "Filter Coffee"),
            menu.viewModel!!.itemsLiveData.value!!.mapNotNull {
                (it as? MenuCategoryHeaderData)?.let { header -> "# ${header.title}" } ?: (it as? MenuItemData)?.name
            }
        )
    }

    /** The restaurant page for restaurant 501, opened by its intent builder, once its menu has loaded. */
    private fun openPage(): ResMenuCartActivity {
        val page = launchPage()
        // Loading being over is not enough: the test also waits until the first dish's row is
        // drawn and shown, since later steps click inside it.
        awaitUntil(stepMs = 20) { page.getMenuFragment3()?.viewModel?.isLoading() == false && dishRow(page, "Masala Dosa") != null }
        return page
    }

    /** The shown dish row whose name is [name], if the page lists it. */
    private fun dishRow(page: ResMenuCartActivity, name: String): View? {
        fun find(view: View): View? = when {
            // A match must be the dish_name TextView with exactly this text and currently shown;
            // the returned row is its grandparent, which holds the price and stepper views.
            view.id == R.id.dish_name && (view as TextView).text.toString() == name && view.isShown -> view.parent.parent as View
            // Depth-first in child order, so the first shown match wins.
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The search starts at the page window's decor view, so dialogs, which have their own
        // windows, are not searched.
        return find(page.window.decorView)
    }

    @Test
    fun thePageListsTheRestaurantsDishes() {
        val row = dishRow(openPage(), "Masala Dosa")
        assertNotNull("no dish row on the restaurant page", row)
        assertEquals("₹120", row!!.findViewById<TextView>(R.id.dish_original_price).text.toString())
    }

    @Test
    fun aTapOnADishsAddPutsItInTheCart() {
        val page = openPage()
        val stepper = dishRow(page, "Masala Dosa")!!.findViewById<ViewGroup>(R.id.dish_stepper)
        (0 until stepper.childCount).map { stepper.getChildAt(it) as TextView }.single { it.text == "ADD" }.performClick()
        // Runs the click's posted updates before the cart count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.getMenuFragment3()!!.viewModel!!.cartItemCount2.value)
        // The stepper now shows the quantity 1 in place of ADD.
        assertTrue((0 until stepper.childCount).any { (stepper.getChildAt(it) as TextView).text == "1" })
    }

    @Test
    fun backClosesTheHalfSheetCartAndLeavesThePageOpen() {
        // Selects the half-sheet cart mode before the page is built.
        BasePreferencesManager.putString("cart_config_mode", "half_sheet")
        val page = openPage()
        val stepper = dishRow(page, "Masala Dosa")!!.findViewById<ViewGroup>(R.id.dish_stepper)
        (0 until stepper.childCount).map { stepper.getChildAt(it) as TextView }.single { it.text == "ADD" }.performClick()
        page.findViewById<View>(R.id.viewCartButton).performClick()
        // Waits for the page to report the cart as shown and for CartFragment to have a view.
        awaitUntil(stepMs = 20) { page.isCartShown() && page.supportFragmentManager.findFragmentByTag("CartFragment")?.view != null }

        page.onBackPressed()
        // Advances the looper's clock by 300 ms so delayed dismiss work can run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse("the cart sheet is still shown", page.isCartShown())
        // Back is taken by the sheet, and the page itself does not finish.
        assertFalse(page.isFinishing)
    }

    @Test
    fun theMenusFloatingButtonListsItsSectionsAndATappedOneScrollsTheMenuToIt() {
        val page = openPage()
        val fab = page.getMenuFragment3()!!.getMenuFab()!!
        textView(fab, "Menu")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each entry is the category name, two spaces, then its dish count: Tiffin has Masala Dosa
        // and Rava Idli, giving "Tiffin  2"; Beverages has Filter Coffee, giving "Beverages  1".
        assertTrue(texts(fab.fabPopup!!.recyclerView).containsAll(listOf("Tiffin  2", "Beverages  1")))

        textView(fab, "Beverages  1")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The current category moves to the tapped section, and that section's dish is drawn.
        assertEquals("Beverages", page.getMenuFragment3()!!.viewModel!!.currentCategory.value?.name)
        assertNotNull(dishRow(page, "Filter Coffee"))
        assertTrue("the section list stays open", fab.fabPopup?.isShowing == false)
    }

    @Test
    fun theMenusSearchBarOpensTheSearchScreen() {
        val page = openPage()
        page.getMenuFragment3()!!.getSearchBar()!!.performClick()
        // nextStartedActivity returns, and removes, the oldest intent this page started.
        val search = shadowOf(page).nextStartedActivity
        assertEquals(SearchV14Activity::class.java.name, search.component!!.className)
        // The search screen receives where it was opened from through its title extra.
        assertEquals("bottom_search_bar", search.getStringExtra("title"))
    }

    @Test
    fun theMenusStoriesOpenOverThePage() {
        val page = openPage()
        // The stories are opened through the view model with a title and two item ids, not by a
        // tap.
        page.getMenuFragment3()!!.viewModel!!.showStories(MenuStoriesData("Chef's picks", listOf("5011", "5013")))
        // Commits the pending fragment transaction now so getMenuStoriesFragment can find the
        // fragment.
        page.supportFragmentManager.executePendingTransactions()
        val stories = page.getMenuStoriesFragment()
        assertTrue("the stories are not shown", stories?.isAdded == true)
        // The stories fragment receives the item ids unchanged and in order.
        assertEquals(listOf("5011", "5013"), stories!!.data!!.itemIds)
    }

    /** The customisation sheet of the coffee, opened by its row's ADD. */
    private fun openCoffeeSheet(page: ResMenuCartActivity): MenuCustomizationFragment {
        // The menu's list scrolled down to the coffee.
        page.getMenuFragment3()!!.childFragmentManager.fragments.filterIsInstance<MenuTabFragment>().single().scrollToPosition(4)
        // The scroll binds the coffee's row later, so the test waits until that row is drawn.
        awaitUntil(stepMs = 20) { dishRow(page, "Filter Coffee") != null }
        val stepper = dishRow(page, "Filter Coffee")!!.findViewById<ViewGroup>(R.id.dish_stepper)
        (0 until stepper.childCount).map { stepper.getChildAt(it) as TextView }.single { it.text == "ADD" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no sheet was added under this tag.
        return page.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
    }

    @Test
    fun addingACustomisableDishOpensItsOptions() {
        val page = openPage()
        val options = texts(openCoffeeSheet(page).requireView())
        // The sheet's texts include the dish title, both sizes and both extras; the full text list
        // is the failure message.
        assertTrue(options.toString(), options.containsAll(listOf("Filter Coffee", "Regular", "Large", "Extra decoction", "Jaggery")))
        // Nothing is in the cart until the options are picked.
        assertEquals(0, page.getMenuFragment3()!!.viewModel!!.cartItemCount2.value)
    }

    @Test
    fun theSheetsFirstRowIsTheDishsHeader() {
        val sheet = openCoffeeSheet(openPage())
        // Position 0 must be bound by the header view holder; the cast fails otherwise.
        val header = sheet.getRecyclerView().findViewHolderForAdapterPosition(0) as CustomisationHeaderViewHolder
        assertEquals("Filter Coffee", header.itemView.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theSheetsAddPutsTheDishWithItsPicksInTheCart() {
        val page = openPage()
        val sheet = openCoffeeSheet(page)
        // The click goes to the checkable strip around the label, not to the label itself.
        textView(sheet.requireView(), "Regular")!!.ancestor<SushiCheckableStrip>().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The extra's own row is found by climbing to its helper view, so the ADD clicked is the
        // extra's and not the dish's.
        val extra = textView(sheet.requireView(), "Extra decoction")!!.ancestor<MenuCustomisationHelper>()
        textView(extra, "ADD")!!.performClick()
        // The snackbar button confirms the picks.
        sheet.snackbarButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, page.getMenuFragment3()!!.viewModel!!.cartItemCount2.value)
        assertTrue(texts(dishRow(page, "Filter Coffee")!!.findViewById(R.id.dish_stepper)).contains("1"))
        // One line: the coffee with the size and the extra, priced with them (45 + 0 + 10).
        val line = (page as ComponentProvider).get(MenuCartRepository::class.java)!!.selectedItems.getValue("5012").single()
        // The repository keys lines by dish id, and single() proves there is one line; its picks,
        // flattened over groups, must be exactly these two ids in group order.
        assertEquals(listOf("50121", "50123"), line.groups.flatMap { it.items }.map { it.item_id })
        // A delta of 0.0 makes the price check exact.
        assertEquals(55.0, line.total_cost, 0.0)
    }

    @Test
    fun theSheetAddsNothingWhileARequiredGroupHasNoPick() {
        val page = openPage()
        val sheet = openCoffeeSheet(page)
        // Confirms the sheet with no size picked.
        sheet.snackbarButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toast names the required count and the group.
        assertEquals("Pick 1 in Size", ShadowToast.getTextOfLatestToast())
        assertEquals(0, page.getMenuFragment3()!!.viewModel!!.cartItemCount2.value)
        // The sheet stays open so a pick can still be made.
        assertTrue(sheet.isAdded)
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, testing the given
     * view itself first; returns null if none matches.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Walks up from the parent, never the view itself; first() throws if no ancestor has type T.
     */
    private inline fun <reified T> View.ancestor(): T = generateSequence(parent) { it.parent }.filterIsInstance<T>().first()

    /**
     * Every TextView's text under view in depth-first order, buttons and inputs included since
     * they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePageHeaderShowsTheServedMasterData() {
        val page = launchPage()
        // Waits on the page's header data rather than the menu, since only the header is checked.
        awaitUntil(stepMs = 20) { page.viewModel2?.pageHeader?.value != null }

        // POST gw/restaurant/501/master: the toolbar's title and the header's colour.
        assertEquals("Saravana Bhavan", page.binding!!.toolbarTitle.text.toString())
        // The header's background must be a plain ColorDrawable; the cast fails otherwise.
        assertEquals(ContextCompat.getColor(page, R.color.sushi_yellow_100), (page.binding!!.headerContainer.background as ColorDrawable).color)
    }

    @Test
    fun anIntercityFlowOpensTheLegendsPageWithTheMenu() {
        StubServer.start()
        // The query_params extra carries flow_type=intercity for the builder to read.
        val extras = Bundle().apply { putInt("res_id", 501); putString("query_params", "flow_type=intercity") }
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), extras, 501, ResMenuInitModel.Flow.MENU, null)
        // For that flow the builder targets LegendsResMenuCartActivity instead.
        assertEquals(LegendsResMenuCartActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(LegendsResMenuCartActivity::class.java, intent).setup().get()
        awaitUntil(stepMs = 20) { page.getMenuFragment3()?.viewModel?.isLoading() == false }
        val menu = page.getMenuFragment3()!!
        assertTrue("the page's menu is not shown", menu.view?.isShown == true)
        assertEquals("Saravana Bhavan", menu.viewModel!!.headerText.value)
    }

    @Test
    fun theArMenuFirstAsksToInstallArServices() {
        val page = launchPage()
        awaitUntil(stepMs = 20) { page.getMenuFragment3()?.viewModel?.isLoading() == false }
        // The menu's AR entry, as MenuFragment's host call opens it.
        page.openSmartMenu("Tiffin", null, "ar", false)
        // The popup is the most recent dialog shown and must be an AlertDialog.
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        val install = popup.getButton(DialogInterface.BUTTON_POSITIVE)
        // Its positive button offers the install; the test stops before tapping it.
        assertEquals("Install AR services", install.text.toString())
        // Its tap (ArCorePermissionPopupAction) asks the Play Store's install service, which this host lacks.
    }

    @Test
    fun anInterruptedCameraRequestLeavesThePageOpen() {
        val page = launchPage()
        // The AR menu's camera request (code 0), interrupted: the framework answers with empty arrays.
        page.onRequestPermissionsResult(0, emptyArray(), IntArray(0))
        // Empty permission and result arrays are taken without closing the page.
        assertFalse(page.isFinishing)
    }

    @Test
    fun theTimingsActionShowsTheOpeningHoursAndTheNoteInASheet() {
        val page = launchPage()
        awaitUntil(stepMs = 20) { page.viewModel2?.pageHeader?.value != null }
        // A header tap's action as the server sends it, parsed by the app's Gson.
        val action = BaseGsonParser.parseJson(ActionItemData::class.java, """{"type":"show_timings_popup","data":{
            "opening_hours":[{"days":"Mon-Sun","timing":"7am - 10pm"}],"disclaimer":{"text":"Kitchen closes at 9:30pm"}}}""", "Zomato")
        // The parsed action goes straight to the page's handler, as a header tap's would.
        page.onActionItemClicked(action)

        val sheet = ShadowDialog.getLatestDialog() as TimingsBottomSheet
        assertTrue(sheet.isShowing)
        assertEquals("Kitchen closes at 9:30pm", sheet.findViewById<TextView>(R.id.disclaimer)!!.text.toString())
        // Each opening-hours entry becomes a TextView in the container, with days and timing
        // joined by two spaces.
        assertEquals("Mon-Sun  7am - 10pm", (sheet.findViewById<android.view.ViewGroup>(R.id.opening_hours_container)!!.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun timingsWithNoHoursAndNoNoteShowNoSheet() {
        val page = launchPage()
        // The latest dialog before the action, which may be null.
        val before = ShadowDialog.getLatestDialog()
        page.onActionItemClicked(BaseGsonParser.parseJson(ActionItemData::class.java, """{"type":"show_timings_popup","data":{"opening_hours":[],"disclaimer":{"text":""}}}""", "Zomato"))
        // Identity check: no new dialog was shown for empty hours and a blank note.
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    @Test
    fun theReviewsActionOpensTheRestaurantsReviews() {
        val page = launchPage()
        // Asks the page's listener, which must be set, to open the reviews for restaurant 501.
        page.restaurantActivityListener!!.launchReviewActivity(501, null)

        val opened = shadowOf(page).nextStartedActivity
        // The captured intent is launched as a ReviewActivity so its content can be checked.
        val reviews = Robolectric.buildActivity(ReviewActivity::class.java, opened).setup().get()
        val list = reviews.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the adapter has rows and at least one of them is laid out.
        awaitUntil(stepMs = 20) { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val row = list.getChildAt(0) as TextSnippetType4
        assertEquals("Crisp dosas, quick service", (row.getChildAt(0) as TextView).text.toString())
    }
}
