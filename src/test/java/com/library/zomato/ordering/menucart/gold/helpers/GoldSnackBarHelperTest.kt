/*
 * Builds a ZMenuInfo from JSON holding one unlock_visible gold state, then calls
 * GoldSnackBarHelper with carts made from OrderItem JSON. message() fixes the state to
 * UNLOCK_VISIBLE and passes 50.0 and null as the last two arguments, so only the cart, the total
 * and the salt flag vary between cases.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import com.google.gson.Gson
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.gold.data.GoldState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gold snack bar of the cart: too few gold dishes asks for more, a cart above its gold dishes
 * shows what is left to reach the offer, and the salt discount wins before unlock; the gold
 * discount counts the offer's minimum order.
 */
@RunWith(RobolectricTestRunner::class)
class GoldSnackBarHelperTest {

    private val gson = Gson()
    private val menuInfo = gson.fromJson(
        """{"currency":"₹","gold_data":{"salt_discount_text":{"text":"You save @@"},"states":[{"state":"unlock_visible",
           "state_data":{"snackbar":{"title":{"text":"Gold"}},"incomplete_cart_message":"Add one more gold dish",
           "min_order_requirement_message":"Add @@ more"}}]}}""",
        ZMenuInfo::class.java
    )

    /**
     * Only unit cost, quantity and the gold flag are given in the JSON.
     */
    private fun item(cost: Double, quantity: Int, gold: Boolean) =
        gson.fromJson("""{"unit_cost":$cost,"quantity":$quantity,"is_gold_applicable":$gold}""", OrderItem::class.java)

    private fun message(cart: HashMap<String, ArrayList<OrderItem>>, total: Double, salt: Boolean) =
        GoldSnackBarHelper.buildSnackBarInfo(GoldState.UNLOCK_VISIBLE, cart, menuInfo, total, salt, 50.0, null)

    @Test
    fun snackBarMessageFollowsTheCart() {
        assertEquals("Add one more gold dish", message(hashMapOf("1" to arrayListOf(item(200.0, 1, true))), 200.0, false).first)

        val cart = hashMapOf("1" to arrayListOf(item(200.0, 2, true)), "2" to arrayListOf(item(150.0, 1, false)))
        // Here the gold dishes come to 2 × 200 = 400 against a total of 550; the expected text
        // fills @@ with 150, prefixed with the menu's currency.
        val info = message(cart, 550.0, false)
        assertEquals("Add ₹150 more", info.first)
        assertEquals("Gold", info.second?.text)

        // With the salt flag set, the salt discount text wins, and @@ takes ₹50, the 50.0 that
        // message() passes.
        assertEquals("You save ₹50", message(cart, 550.0, true).first)
    }

    @Test
    fun goldDiscountCountsTheMinimumOrder() {
        val offer = gson.fromJson("""{"min_order":400,"discount_percentage":10}""", PercentageOffer::class.java)
        // One gold dish of 300 is under the 400 minimum, yet the discount is 40.0, 10% of 400; two
        // at 300 make 600, giving 60.0, and the 99 non-gold dish adds nothing.
        assertEquals(40.0, GoldSnackBarHelper.calculateGoldDiscount(hashMapOf("1" to arrayListOf(item(300.0, 1, true))), offer), 0.001)
        assertEquals(60.0, GoldSnackBarHelper.calculateGoldDiscount(hashMapOf("1" to arrayListOf(item(300.0, 2, true), item(99.0, 1, false))), offer), 0.001)
    }
}
