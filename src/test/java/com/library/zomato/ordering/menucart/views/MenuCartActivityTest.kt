/*
 * Robolectric tests exercise MenuCartActivity against StubServer. menuOf starts the screen the way
 * the restaurant page does and waits for the menu fragment to finish loading. cartWithDosas adds
 * Masala Dosas through the menu view model, opens the cart and waits for the bill row. shownRows
 * reads what the cart list actually lays out, and trackedFlowStates reads the order telemetry from
 * Jumbo's cache database. Tests then drive the cart's buttons, view models and repositories and
 * check rows, totals, started intents, dialogs and saved state. The cart_config_mode preference
 * decides whether the cart opens full page (tag CartFullPageFragment) or as a half sheet (tag
 * CartFragment).
 */
package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.google.firebase.remoteconfig.internal.rollouts.DeferredActionRunner
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.viewholders.SwitchClickListener
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import com.library.zomato.jumbo2.JCacheManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.menucart.CartState
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.android.zcommons.aerobar.database.ActiveOrderDatabaseProvider
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.stubserver.StubServer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.zomato.commons.network.Resource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.time.Duration

/**
 * Menu to cart: the menu and cart screen, opened for a restaurant with the extras the restaurant page's intent
 * builder gives it, loads the restaurant's menu; a dish added from the menu shows in the cart, under the header of its
 * dishes, with the bill the backend (order/new_cart.json) computed for it. Placing the order pays through the payments SDK and polls the
 * order's payment status (order/make.json, order/get_payments_status), each step logged to the order telemetry; the
 * order placed is kept as the restaurant's active order. A server alert and a payment error's pay-later button show
 * the cart's dialogs.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough that the cart lays out every row down to its grand total.
@Config(qualifiers = "h1200dp")
class MenuCartActivityTest {

    /**
     * Depth-first in child order. Buttons and check boxes count too, since they extend TextView,
     * and any other leaf adds nothing. Only children a RecyclerView has laid out are visited,
     * which is why the tall screen qualifier matters.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the rows that the cart fragment under [tag] shows on the screen. */
    private fun shownRows(activity: MenuCartActivity, tag: String): List<String> {
        // Idling first runs posted work, including a pending adapter update or layout, so the
        // texts match the latest data.
        shadowOf(Looper.getMainLooper()).idle()
        return texts((activity.supportFragmentManager.findFragmentByTag(tag) as BaseCartFragment).recyclerView)
    }

    /** The (order id, flow state) of each order transaction event cached in Jumbo ("app_order_transaction_metrics"). */
    private fun trackedFlowStates(): List<Pair<String, String>> {
        // Blocking on an empty task on each worker, Jumbo's first and then the cache's, lets
        // events queued earlier be written before the query, as far as each worker runs tasks in
        // submission order.
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()
        return JCacheManager.instance!!.readableDatabase.rawQuery("SELECT cache_data FROM ${JCacheManager.TABLE_NAME}", null).use {
            // Each cache_data row is JSON whose payload field is itself a JSON string, hence the
            // double parse. The sequence ends at the first null, when the cursor has no more rows,
            // and use closes the cursor.
            generateSequence { if (it.moveToNext()) JSONObject(JSONObject(it.getString(0)).getString("payload")) else null }
                .filter { event -> event.optString("key") == "app_order_transaction_metrics" }
                .map { event -> event.getJSONObject("value").run { optString("order_id") to optString("flow_state") } }.toList()
        }
    }

    /** The screen opened for the restaurant [resId], its menu loaded. */
    private fun menuOf(resId: Int = 501): ActivityController<MenuCartActivity> {
        StubServer.start()
        val extras = Bundle().apply { putInt("res_id", resId) }
        // As ResMenuCartActivity.createIntent starts the screen: the init model built from the extras, and the extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("init_model", MenuCartActivity.createInitModel(0, extras))
            .putExtras(extras)
        // setup() runs the activity to resumed, and the menu load goes on after it returns.
        val controller = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup()
        // Polls every 20 ms. The safe calls keep the loop polling while the fragment or its view
        // model does not exist yet.
        awaitUntil(stepMs = 20) { controller.get().findMenuFragment()?.viewModel?.isLoading() == false }
        return controller
    }

    /** The screen with [count] Masala Dosas added from the menu, its cart open and calculated. */
    private fun cartWithDosas(count: Int = 2): MenuCartActivity {
        val activity = menuOf().get()
        val menu = activity.findMenuFragment()!!.viewModel!!
        // single() fails if the menu lists no Masala Dosa or more than one.
        val dosa = menu.itemsLiveData.value!!.filterIsInstance<MenuItemData>().single { it.name == "Masala Dosa" }

        // Each call adds one dosa from the menu, so count calls give count units.
        repeat(count) { menu.addItem(dosa, null, 1, "menu") }
        // The cart bar's tap: the screen opens its cart.
        activity.viewModel!!.openCart(true)
        // The clickable bill row only shows up once the cart has been calculated, so the wait
        // ensures the totals are in.
        awaitUntil(stepMs = 20) { activity.getData().any { it is CartClickableBillItemData } }
        return activity
    }

    @Test
    fun aDishAddedFromTheMenuShowsInTheCartWithItsTotal() {
        val activity = cartWithDosas()
        assertTrue("the cart is not shown", activity.isCartShown())
        val rows = activity.getData()
        // Two adds of item 5011 merge into one line with quantity 2.
        assertEquals(listOf("5011" to 2), rows.filterIsInstance<CartOrderItemData>().map { it.orderItem.item_id to it.orderItem.quantity })
        // ₹240 is consistent with 2 × the unit cost of 120 used elsewhere in this class, with
        // nothing taken off.
        assertEquals("₹240", (rows.last() as CartClickableBillItemData).cost)
        assertTrue("a bill under the promo's minimum got it", rows.none { it is CartPromoAppliedData })
        val shown = shownRows(activity, "CartFullPageFragment")
        // containsAll ignores order and extra texts, and the list is printed on failure.
        assertTrue(shown.toString(), shown.containsAll(listOf("Your order", "2 items", "Masala Dosa", "Grand total", "₹240")))
    }

    @Test
    fun aDishAddedFromTheMenuKeepsItsOtherCartLinesAndTheirPicks() {
        val activity = menuOf().get()
        val repository = activity.viewModel!!.getMenuCartRepository()
        // Two lines of the dish in the cart, the second with its own instruction.
        repository.addItem(OrderItem().apply { item_id = "5011"; unit_cost = 120.0 }, 1)
        // The two lines share item 5011 and differ only by the instruction, so the repository
        // keeps them as separate entries in the id's list.
        repository.addItem(OrderItem().apply { item_id = "5011"; unit_cost = 120.0; item_instructions = arrayListOf("No onion") }, 1)
        val menu = activity.findMenuFragment()!!.viewModel!!
        menu.addItem(menu.itemsLiveData.value!!.filterIsInstance<MenuItemData>().single { it.name == "Masala Dosa" }, null, 1, "menu")
        // selectedItems maps an item id to its list of lines. The menu add must raise the first
        // line to 2 and leave the instructed line at 1 with its instruction.
        val lines = repository.selectedItems["5011"]!!
        assertEquals(listOf(2, 1), lines.map { it.quantity })
        assertEquals(listOf("No onion"), lines[1].item_instructions)
    }

    @Test
    fun aTapOnTheHeaderOfTheCartsDishesHidesThemAndASecondShowsThem() {
        val activity = cartWithDosas()
        val list = (activity.supportFragmentManager.findFragmentByTag("CartFullPageFragment") as BaseCartFragment).recyclerView
        // The header view is looked up again after each tap, since the list may rebind or replace
        // its children.
        fun header() = (0 until list.childCount).map { list.getChildAt(it) }.single { "Your order" in texts(it) }
        header().performClick()
        // Collapsed, the dish row is gone while the rows below, such as Grand total, stay.
        assertTrue(shownRows(activity, "CartFullPageFragment").let { it.contains("Grand total") && !it.contains("Masala Dosa") })
        header().performClick()
        assertTrue(shownRows(activity, "CartFullPageFragment").contains("Masala Dosa"))
    }

    @Test
    fun aBillOverThePromosMinimumShowsThePromoAppliedBesideTheTipCreditsAndOrderingForRows() {
        val activity = cartWithDosas(4)
        // Worked: 4 × 120 = 480, less the ₹50 that DOSA50 saves, gives ₹430. Two dosas at ₹240
        // stay under the promo's minimum.
        assertEquals("₹430", (activity.getData().last() as CartClickableBillItemData).cost)
        val shown = shownRows(activity, "CartFullPageFragment")
        assertTrue(shown.toString(), shown.containsAll(listOf("'DOSA50' applied", "You save ₹50", "Tip your delivery partner",
            "₹20", "Use ₹75 of your credits", "Ordering for", "Asha, +91 98100 12345", "₹430")))
    }

    @Test
    fun aTickOnTheCreditsBoxTakesTheCreditsOffTheBillAndTheOrderPlaced() {
        val activity = cartWithDosas()
        val cart = activity.supportFragmentManager.findFragmentByTag("CartFullPageFragment") as CartFullPageFragment
        val list = cart.recyclerView
        // The credits row is found by its CheckBox's text. single() fails if no row or more than
        // one row shows it.
        fun creditsBox() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CheckBox>(R.id.checkbox) }
            .single { "of your credits" in it.text }
        fun total() = (activity.getData().last() as CartClickableBillItemData).cost
        // tapAtCentre taps by touch at the view's centre rather than calling performClick.
        tapAtCentre(creditsBox())
        // ₹240 less the ₹75 of credits the cart offers gives ₹165.
        awaitUntil(stepMs = 20) { total() == "₹165" }
        assertEquals("₹165", total())
        assertTrue(creditsBox().isChecked)

        val repo = cart.cartViewModel!!.cartRepo
        tapAtCentre(cart.cartButton)
        // The cart button places the order. With no payment reported it ends in ERROR, and the
        // ₹165 in the message shows the credits went into the order as well as the bill.
        awaitUntil(stepMs = 500) { repo.makeOrderLiveData.value?.status == Resource.Status.ERROR }
        val unpaid = repo.makeOrderLiveData.value!!
        assertEquals("Payment of ₹165 for order ${unpaid.data!!.orderID} not received", unpaid.message)
    }

    @Test
    fun aTappedTipAmountIsAddedToTheBill() {
        val activity = cartWithDosas()
        val list = (activity.supportFragmentManager.findFragmentByTag("CartFullPageFragment") as BaseCartFragment).recyclerView
        // single() requires exactly one tip options view among the laid-out rows.
        val tips = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CartRiderTipOptionView>(R.id.cart_tip_options_view) }.single()
        fun total() = (activity.getData().last() as CartClickableBillItemData).cost
        tapAtCentre(tips.getChildAt(0))
        // ₹240 plus the first tip option of ₹20 gives ₹260.
        awaitUntil(stepMs = 20) { total() == "₹260" }
        assertEquals("₹260", total())
    }

    @Test
    fun withTheHalfSheetConfigTheCartOpensAsASheetWithItsTotal() {
        // The preference is set before the screen is built, so the cart opens as CartFragment
        // under its own tag.
        BasePreferencesManager.putString("cart_config_mode", "half_sheet")
        val activity = cartWithDosas()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CartFragment") is CartFragment)
        assertTrue("the cart is not shown", activity.isCartShown())
        assertEquals("₹240", (activity.getData().last() as CartClickableBillItemData).cost)
        val shown = shownRows(activity, "CartFragment")
        assertTrue(shown.toString(), shown.containsAll(listOf("Masala Dosa", "Grand total", "₹240")))
    }

    @Test
    fun aPlacedOrderStaysUnpaidUntilItsPaymentReachesTheServer() {
        val cart = cartWithDosas().supportFragmentManager.findFragmentByTag("CartFullPageFragment") as CartFullPageFragment
        val repo = cart.cartViewModel!!.cartRepo
        // No payment reaches the server: its status stays pending until the polls give up, and the order fails.
        cart.cartButton.performClick()
        awaitUntil(stepMs = 500) { repo.makeOrderLiveData.value?.status == Resource.Status.ERROR }
        val unpaid = repo.makeOrderLiveData.value!!
        assertEquals("Payment of ₹240 for order ${unpaid.data!!.orderID} not received", unpaid.message)
        // The payment flow's steps went to the order telemetry, the status polling among them.
        val tracked = trackedFlowStates()
        // The order id comes from the failed make order's data, so the telemetry is tied to this
        // very order.
        assertTrue(tracked.toString(), tracked.contains(unpaid.data!!.orderID to "FLOW_STATE_API_TRIGGERED"))
        // While payment is not confirmed, no published order response is set.
        assertNull(repo.makeOrderResponseLD.value)

        // The second tap places a new order. Its id is read only after make order succeeds, so it
        // can be marked paid before the status polls give up.
        cart.cartButton.performClick()
        awaitUntil(stepMs = 20) { repo.makeOrderLiveData.value?.status == Resource.Status.SUCCESS }
        val orderId = repo.makeOrderLiveData.value!!.data!!.orderID!!
        // The test's own payment reaches the server while the order's status is polled: the order is published.
        StubServer.paidOrders.add(orderId)
        awaitUntil(stepMs = 500) { repo.makeOrderResponseLD.value != null }
        // The published response carries the same order id that was marked paid.
        assertEquals(orderId, repo.makeOrderResponseLD.value!!.data!!.orderID)
    }

    @Test
    fun anAlertAndAPaymentErrorsPayLaterButtonShowTheCartsDialogs() {
        val viewModel = (cartWithDosas().supportFragmentManager.findFragmentByTag("CartFullPageFragment") as BaseCartFragment).cartViewModel!!
        val alert = AlertActionData("Gold removed", "Your membership left the cart", AlertActionData.DialogActionItem("OK", "revert_gold_unlock"))
        // An "alert" action with AlertActionData shows an AlertDialog whose message is the alert's
        // text.
        viewModel.handleActionItem(ActionItemData("alert", alert), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your membership left the cart", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        val payLater = PaymentsDataWrapper(PaymentsDataWrapper.ConfirmationView(PaymentsDataWrapper.Header(TextData("Pay on delivery?"))))
        // With a null type, the PaymentsDataWrapper data still opens the confirmation dialog
        // titled from its header. The handler also records "payment_failure" in CartState.source.
        viewModel.handleActionItem(ActionItemData(null, payLater), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pay on delivery?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals("payment_failure", CartState.source)
    }

    @Test
    fun aServerAlertsLogInButtonOpensTheLoginPage() {
        val activity = cartWithDosas()
        val viewModel = (activity.supportFragmentManager.findFragmentByTag("CartFullPageFragment") as BaseCartFragment).cartViewModel!!
        val alert = AlertActionData("Log in", "Log in to place your order", AlertActionData.DialogActionItem("Log in", "open_login"))
        viewModel.handleActionItem(ActionItemData("alert", alert), null)
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button runs the open_login action, and the login page must be started for a
        // result with request code 100.
        tapAtCentre(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ZomatoActivity::class.java.name, started.intent.component!!.className)
        assertEquals(100, started.requestCode)
    }

    @Test
    fun theLoyaltyEntryOpensTheLoyaltyRewardsPage() {
        val activity = menuOf().get()
        // The argument is passed through as given. The rewards page must open with LOYALTY_REWARDS
        // and request code 311.
        activity.openLoyaltyPage(7)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ReferralScratchCardActivity::class.java.name, started.intent.component!!.className)
        assertEquals(ReferralScratchCardActivity.PageType.LOYALTY_REWARDS, started.intent.getSerializableExtra("page_type"))
        assertEquals(311, started.requestCode)
    }

    @Test
    fun aDishVideoPlayedFullScreenOpensThePlayerWhereItStood() {
        val activity = menuOf().get()
        // The 4000 ms position in PlaybackInfo must reach the player page as its startMillis, with
        // the video's URL as its single entry.
        activity.openVideoPlayer(BaseVideoData("https://videos.example.com/masala-dosa.mp4"), PlaybackInfo(0, 4000L))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenVideoPlayer1Activity::class.java.name, started.component!!.className)
        val page = started.getSerializableExtra("page_data") as FullScreenVideoPlayer1PageData
        assertEquals("https://videos.example.com/masala-dosa.mp4", page.dataList.single().from.url)
        assertEquals(4000L, page.startMillis)
    }

    @Test
    fun theSpecialInstructionsSheetOpensWithTheInstructionsGiven() {
        val activity = menuOf().get()
        activity.openSpecialInstructionsV2(SpecialInstructionsV2Data("Instructions", "Add a note", text = "No onions"))
        // The sheet is shown by a fragment transaction, so the looper is idled before looking it
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SpecialInstructionsBottomSheetV2") as SpecialInstructionsBottomSheetV2
        // The instructions given must be prefilled in the sheet's text box.
        assertEquals("No onions", (sheet.contentContainerLayout as TextBoxSnippet).inputField.inputEditText.text.toString())
    }

    @Test
    fun aTapOnThePlaceOrderButtonIsIgnoredWhileItsLoaderShows() {
        val cart = cartWithDosas().supportFragmentManager.findFragmentByTag("CartFullPageFragment") as CartFullPageFragment
        // With the button's progress view visible, the click must not start an order, so
        // makeOrderLiveData stays unset.
        cart.cartButton.binding.zprogressview.visibility = View.VISIBLE
        cart.cartButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cart.cartViewModel!!.cartRepo.makeOrderLiveData.value)
    }

    @Test
    fun anOrderPlacedFromTheCartSheetOpensItsTrackingPageAndLeavesTheMenu() {
        StubServer.start()
        // The preference is set before the activity is built, so the cart opens as the
        // CartFragment sheet. The first menu item of restaurant 501 is added.
        BasePreferencesManager.putString("cart_config_mode", "half_sheet")
        val extras = Bundle().apply { putInt("res_id", 501) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("init_model", MenuCartActivity.createInitModel(0, extras))
            .putExtras(extras)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        awaitUntil(stepMs = 20) { activity.findMenuFragment()?.viewModel?.isLoading() == false }
        val menu = activity.findMenuFragment()!!.viewModel!!
        menu.addItem(menu.itemsLiveData.value!!.filterIsInstance<MenuItemData>().first(), null, 1, "menu")
        activity.viewModel!!.openCart(true)
        // Waits for the sheet's view as well as the fragment, so the cart's observers are in place
        // before the response is set.
        awaitUntil(stepMs = 20) { activity.supportFragmentManager.findFragmentByTag("CartFragment")?.view != null }
        val cart = activity.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment

        // The order's payment ended well (the payment stand-in reports no payment unless a test sets one).
        cart.viewModel!!.cartRepo.makeOrderResponseLD.value = NetworkResource.success(MakeOnlineOrderResponse("success", null, "9001"))

        // A successful response with order id 9001 must open the tracking page for that id and
        // finish the menu screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CrystalActivityV2::class.java.name, next.component!!.className)
        assertEquals("9001", next.getStringExtra("tabId"))
        assertTrue(activity.isFinishing)
        // Leaving the screen keeps no saved cart of the dishes ordered.
        activity.viewModel!!.saveCart()
        // No O2 saved cart is left after saveCart.
        assertNull(ZUtilKT.getSavedCart(SavedCartIdentifier.O2_CART))
        // The order is kept as the restaurant's active order.
        val activeOrder = "SELECT res_name FROM active_orders WHERE res_order_id = '9001'"
        // Its time is stored once the order is.
        awaitUntil(stepMs = 20) { BasePreferencesManager.getLong("latest_order_time_stamp", 0L) > 0L }
        // The row for order 9001 must exist and hold the restaurant's name as the served menu for
        // 501 gives it.
        ActiveOrderDatabaseProvider.database!!.readableDatabase.rawQuery(activeOrder, null).use {
            assertTrue(it.moveToFirst())
            assertEquals("Saravana Bhavan", it.getString(0))
        }
    }

    @Test
    fun aMenuLoadedWithACartDishItNoLongerOffersAsksToTakeItOut() {
        StubServer.start()
        val extras = Bundle().apply { putInt("res_id", 502) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("init_model", MenuCartActivity.createInitModel(0, extras))
            .putExtras(extras)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        awaitUntil(stepMs = 20) { activity.findMenuFragment()?.viewModel?.isLoading() == false }
        // No out-of-stock sheet shows while the cart is empty.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet"))
        // The cart holds the Saturday brunch, which the restaurant's menu (order/menu.json) no longer shows.
        val repository = activity.get(MenuCartRepository::class.java)!!
        // Item 5022 goes into the cart directly through the repository, so refreshing the menu
        // then finds a cart dish the menu lacks.
        repository.addItemToCart("5022", null, null, false)
        activity.refreshMenu()
        awaitUntil(stepMs = 20) { activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") != null }

        val sheet = activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") as ClearCartBottomSheet
        assertEquals("Some dishes are no longer available", sheet.data!!.headerTitle)
        // The sheet lists exactly the missing dish.
        assertEquals(listOf("5022"), sheet.data!!.items!!.map { it.item_id })
        // Its button takes the dish out of the cart.
        sheet.listener!!.onButtonClicked(null)
        // onButtonClicked(null) empties the cart entirely.
        assertTrue(repository.selectedItems.isEmpty())
    }

    @Test
    fun aCartLeftOnTheMenuIsBackWhenItsRestaurantIsOpenedAgain() {
        // The controller is kept so the test can drive this screen's lifecycle to the end.
        val left = menuOf()
        val menu = left.get().findMenuFragment()!!.viewModel!!
        val dosa = menu.itemsLiveData.value!!.filterIsInstance<MenuItemData>().single { it.name == "Masala Dosa" }
        repeat(2) { menu.addItem(dosa, null, 1, "menu") }
        // Leaving the screen saves its cart, where the restaurant page and the order placed look for it.
        left.pause().stop().destroy()
        // Destroying the screen writes an O2 saved cart for restaurant 501 holding the two dosas
        // as one line.
        val saved = ZUtilKT.getSavedCartForRes(501, SavedCartIdentifier.O2_CART)!!
        assertEquals(listOf("5011" to 2), saved.order!!.dishes.map { it.item_id to it.quantity })

        // A new screen for 501 restores quantity 2 of 5011 from that saved cart.
        assertEquals(2, menuOf().get().viewModel!!.getMenuCartRepository().getItemQuantity("5011"))
        // Another restaurant's menu leaves that cart alone.
        assertTrue(menuOf(502).get().viewModel!!.getMenuCartRepository().selectedItems.isEmpty())
    }

    @Test
    fun aBackPressClosesTheSearchOverTheMenuAndNotTheScreen() {
        val activity = menuOf().get()
        // The search fragment is added directly over the content, as the screen would open it.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MenuSearchFragment.newInstance("dosa", "501"), "MenuSearchFragment").commitNow()
        assertTrue(activity.isMenuSearchOpen())
        // Back must close only the search. The looper is idled so the pop runs before the checks.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isMenuSearchOpen())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCartsOosRecommendationOpensOverTheScreenUntilItsSheetsAreDismissed() {
        val activity = cartWithDosas(1)
        val cart = activity.supportFragmentManager.findFragmentByTag("CartFullPageFragment") as BaseCartFragment
        // What the cart's observer does with the recommendation its view model hands it.
        CartOosRecommendationHandler(cart).invoke(CartOosRecommendationData())
        shadowOf(Looper.getMainLooper()).idle()
        // The handler adds the recommendation sheet to the activity. It must share the activity's
        // recommendation repository for restaurant 501.
        val sheet = activity.findCartOosRecommendationFragment()!!
        assertTrue(sheet.isAdded)
        assertSame(sheet.getRecommendationRepository(), activity.findCartRecommendationRepository(501))
        // dismissAllSheets removes the sheet once the looper runs the transaction.
        activity.dismissAllSheets()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findCartOosRecommendationFragment())
    }

    @Test
    fun theAddOnSheetOfAMenuTabShowsTheButtonForNoAddOnPicked() {
        val activity = menuOf().get()
        // The menu tab is found by its container id in the menu fragment's child fragment manager.
        val tab = activity.findMenuFragment()!!.childFragmentManager.findFragmentById(R.id.menu_tab_container) as MenuTabFragment
        val skip = ButtonData().apply { text = "Skip" }
        // The bottom button is keyed "no_item_added". With no add-on picked, the sheet must show
        // it visible and not activated, with the Skip text.
        val model = OpenAddOnRecommendationModel(501, "5011", listOf(OpenAddOnRecommendationModel.BottomButtonData("no_item_added", skip)))
        // The menu tab's step that opens the sheet.
        DeferredActionRunner(DeferredActionRunner.KIND_ADDON_RECOMMENDATION_SHOW, tab, model).run()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tab.childFragmentManager.findFragmentByTag("AddOnRecommendationFragment") as AddOnRecommendationFragment
        assertEquals("Skip", sheet.bottomButton!!.text.toString())
        assertEquals(View.VISIBLE, sheet.bottomButtonContainer!!.visibility)
        assertFalse(sheet.bottomButton!!.isActivated)
    }

    @Test
    fun theSidesSheetOfADishOpensOverTheMenuAndClosesWithItsFlow() {
        val activity = menuOf().get()
        // The sides sheet opens for item 5011 and keeps that id in its customisation data.
        activity.openSidesCustomisation(CustomizationHelperData("5011"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isChooseSidesOpen())
        val sheet = activity.supportFragmentManager.findFragmentByTag("ChooseSidesFragment") as ChooseSidesFragment
        assertEquals("5011", sheet.getCustomisationData()!!.itemId)
        // With the sheet open, closeCustomisationFlow returns true and the sheet is gone after the
        // looper runs.
        assertTrue(activity.closeCustomisationFlow())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isChooseSidesOpen())
        // Opened again, its cross closes it.
        activity.openSidesCustomisation(CustomizationHelperData("5011"))
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("ChooseSidesFragment")!!.requireView().findViewById<View>(R.id.crossButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isChooseSidesOpen())
    }

    @Test
    fun theEdvSheetClosesWithItsDialogsPositiveButtonOnly() {
        val activity = menuOf().get()
        val sheet = EDVFragment()
        sheet.show(activity.supportFragmentManager, "EDVFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // EDVDialogListener is built for this sheet. Each button is checked against a freshly
        // shown ZCustomDialog.
        val listener = EDVDialogListener(sheet)
        val kept = ZCustomDialog(activity).apply { show() }
        // The negative button closes only the dialog and keeps the sheet added.
        listener.onNegativeButtonClicked(kept)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(kept.isShowing)
        assertTrue(sheet.isAdded)

        val leave = ZCustomDialog(activity).apply { show() }
        // The positive button closes the dialog and removes the sheet too.
        listener.onPositiveButtonClicked(leave)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(leave.isShowing)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theEdvSheetsProceedReportsTheDishPickedAfterItOpened() {
        val activity = menuOf().get()
        // A combo with two empty groups. Its first group's pick is set straight on the repo after
        // the sheet has opened.
        val combo = ZMenuItem().apply { groups = arrayListOf(ZMenuGroup(), ZMenuGroup()) }
        // The view model is assigned before show, so the sheet uses it instead of creating its
        // own.
        val viewModel = EDVFragmentViewModel(EDVFragmentViewModel.Repo(activity.initModel as MenuCartInitModel, combo), EDVFragmentViewModel.Tracker(501))
        val sheet = EDVFragment().apply { this.viewModel = viewModel }
        sheet.show(activity.supportFragmentManager, "EDVFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // The user picks the dosa in the combo's first group, then proceeds.
        val dosa = activity.viewModel!!.getMenuCartRepository().menuMap.getValue("5011")
        viewModel.repo!!.selectedItems[0] = dosa
        // The listener is built for the sheet with 12 as given, and its click is the sheet's
        // proceed.
        SwitchClickListener(sheet, 12).onClick(sheet.requireView())

        // Jumbo's worker, then the cache's, are drained so the proceed event is stored before the
        // query, as in trackedFlowStates.
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()
        val proceeded = JCacheManager.instance!!.readableDatabase.rawQuery("SELECT cache_data FROM ${JCacheManager.TABLE_NAME}", null).use {
            generateSequence { if (it.moveToNext()) JSONObject(JSONObject(it.getString(0)).getString("payload")) else null }
                .mapNotNull { event -> event.optJSONObject("value") }.filter { value -> value.optString("ename") == "edv_proceed_clicked" }.toList()
        }.single()
        // The event carries "1" in var2 and the picked dish's name in var3.
        assertEquals("1", proceeded.optString("var2"))
        assertEquals(dosa.name, proceeded.optString("var3"))
    }

    @Test
    fun aGoldPlanActionOnTheScreenOpensThePlanSheetWithTheCartsSaving() {
        val activity = cartWithDosas(1)
        // The plan's postback params start with only the restaurant id, and opening the sheet must
        // add the cart's saving to them.
        val plan = GoldPlanPageActionData(TextData("Gold"), params = hashMapOf("postback_params" to "res_id=501"))
        // A snippet's action on the menu screen, run by the snippet interactions of the page it is on.
        SnippetInteractionProvider(activity, "menu").handleClickActionEvent(ActionItemData("open_gold_plan_page", plan))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("GoldPlanBottomSheetFragment") as GoldPlanBottomSheetFragment
        val postback = sheet.initModel!!.data.params!!["postback_params"]!!
        // The postback keeps res_id=501 first and gains saved_amount=0 and is_membership_added=0.
        assertTrue(postback, postback.startsWith("res_id=501&") && "saved_amount=0" in postback && "is_membership_added=0" in postback)
        // The plan page is embedded in the sheet's child fragment manager under the tag plan_page.
        assertTrue(sheet.childFragmentManager.findFragmentByTag("plan_page") is ProPlanPageV2Fragment)
    }

    @Test
    fun theCartSheetsGoldSnackBarShowsABoundGoldStateAndItsButtonReachesTheCart() {
        BasePreferencesManager.putString("cart_config_mode", "half_sheet")
        val cart = cartWithDosas(1).supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment
        val snackBar = cart.goldSnackBarHelper!!
        // No cart data binds it (README): it stays hidden until a gold state is bound, as the menu binds its own.
        assertEquals(View.GONE, snackBar.itemView.visibility)
        // The title's @@ is where the bound state's savePrice goes, so the title reads "You save
        // ₹50 with Gold".
        val snackBarData = GoldSnackBarData(TextData("You save @@ with Gold"), button = ButtonData().apply { text = "Add Gold" })
        snackBar.bind(GoldElementData(GoldElementData.GoldStateData("unlock_visible",
            GoldElementData.StateDetails(snackBarData, savePrice = "₹50")), showSnackBar = true, showAction = true))
        assertEquals(View.VISIBLE, snackBar.itemView.visibility)
        assertEquals("You save ₹50 with Gold", snackBar.titleView.text.toString())
        // The click's effect waits on the snack bar's animation, so the looper is idled for its
        // duration before the view model is read.
        snackBar.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(snackBar.animationDuration))
        val tapped = cart.viewModel!!.goldActionLiveData.value!!.data!!
        // The tapped state carries the ₹50 saving and a size limit of 9.
        assertEquals("₹50" to 9, tapped.savePrice to tapped.sizeLimit)
    }
}
