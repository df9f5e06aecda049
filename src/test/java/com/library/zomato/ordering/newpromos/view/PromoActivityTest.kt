/*
 * Drives PromoActivity from outside its own UI. Each test builds the page under Robolectric and
 * gives it a fresh RecyclerView and EditText. It then calls PromoEventHandler and the click
 * listeners directly, passing the page and an integer selector. The effects are read from adapter
 * change notifications, the latest dialog, a stub PromoHandler and the page's finishing flag. Each
 * test opens its own page, so nothing carries over between them.
 */
package com.library.zomato.ordering.newpromos.view

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.SwitchClickListener
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The promo page has no opener (README): hosted here with the list and code field the page holds, its
 * events and buttons act on it.
 */
@RunWith(RobolectricTestRunner::class)
class PromoActivityTest {

    /**
     * Both views are assigned after setup() has run, so the handlers called below act on this list
     * and this code field.
     */
    private fun openPage(): PromoActivity = Robolectric.buildActivity(PromoActivity::class.java).setup().get().apply {
        recyclerView = RecyclerView(this)
        promoEditText = EditText(this)
    }

    @Test
    fun aChangedCardWithAVoucherIsRedrawnInPlaceAndAnAlertActionShowsItsPopup() {
        val page = openPage()
        val card = PromoVHData().apply { voucher = "SAVE50" }
        // setData replaces the empty list the adapter was built with. It leaves a plain
        // PromoVHData at position 0 and the card with the voucher at position 1.
        val adapter = PromoAdapter(emptyList()).apply { setData(listOf(PromoVHData(), card)) }
        page.recyclerView.adapter = adapter
        val changed = mutableListOf<Pair<Int, Any?>>()
        // Every change notification reaches this override, with or without a payload. Each one is
        // recorded as its start position paired with its payload; inserts and removals are not
        // recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changed.add(positionStart to payload)
            }
        })
        // Both events go to a handler built with selector 1. The expected list holds only the
        // voucher card, redrawn at its own position 1 with itself as payload. The voucher-less
        // item at position 0 gives no change notification.
        PromoEventHandler(page, 1).onChanged(card)
        PromoEventHandler(page, 1).onChanged(adapter.getItems()[0])
        assertEquals(listOf(1 to card), changed)

        // With selector 0, an ActionItemData of type custom_alert_type_2 makes the handler show a
        // dialog titled from the AlertData.
        PromoEventHandler(page, 0).onChanged(ActionItemData("custom_alert_type_2", AlertData().apply { title = TextData("Code expired") }))
        assertEquals("Code expired", ShadowDialog.getLatestDialog().findViewById<ZTextView>(R.id.dialog_title).text.toString())
    }

    @Test
    fun applyHandsOnTheEnteredCodeOnlyWhenAllowedAndBackClosesThePage() {
        val page = openPage()
        val entered = mutableListOf<String>()
        var allowed = false
        // The stub reads allowed on every call, so flipping the variable between the two clicks
        // changes its answer without replacing the handler.
        page.promoHandler = object : PromoActivity.PromoHandler {
            override fun isPromoApplyAllowed() = allowed
            override fun onPromoCodeEntered(promoCode: CharSequence?) {
                entered.add(promoCode.toString())
            }
        }
        page.promoEditText.setText("SAVE50")
        // While allowed is false this click hands nothing on. Only the second click adds the text,
        // leaving exactly one SAVE50 in entered.
        SwitchClickListener(page, 18).onClick(page.promoEditText)
        allowed = true
        SwitchClickListener(page, 18).onClick(page.promoEditText)
        assertEquals(listOf("SAVE50"), entered)

        // Selector 21 on DispatchingClickListener is the back action here, as the finishing check
        // below shows.
        DispatchingClickListener(page, 21).onClick(page.recyclerView)
        assertTrue(page.isFinishing)
    }
}
