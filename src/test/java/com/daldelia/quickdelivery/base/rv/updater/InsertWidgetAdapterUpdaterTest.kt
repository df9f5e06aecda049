/*
 * Feeds InsertWidgetAdapterUpdater an "insert_widget" action, parsed from JSON by Gson, against an
 * adapter holding two product cards. It checks where the widgets land, what they contain and which
 * position is reported back. A second test gives the same data under another action type and
 * expects the list unchanged. The tracking transformers are registered before the update so that
 * the inserted widget gets a tracking payload.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.base.tracking.TrackingTransformerRegistry
import com.daldelia.quickdelivery.ui.TrackingWidgetItems
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetSnippetData
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "insert_widget" action: the server's widgets go in after their product card, tagged for tracking. */
@RunWith(RobolectricTestRunner::class)
class InsertWidgetAdapterUpdaterTest {

    /**
     * Each card wraps a product with the given id in a two-section span layout. widget_id 7 in the
     * action refers to the card with productId 7.
     */
    private fun card(id: Long) = BaseProductCardData(Product(productId = id), SpanLayoutConfig(layoutSectionCount = 2))

    @Test
    fun widgetsOfKnownTypesGoAfterTheirCardWithHeaderAndTracking() {
        // Both transformer registries must be filled before updateAdapter, or the inserted widget
        // carries no tracking data.
        TrackingWidgetItems.registerDefaultTransformers()
        TrackingTransformerRegistry.registerDefaultTransformers()
        // Only a TitleVR renderer is given; the test reads the adapter's item list and never
        // renders the cards.
        val adapter = UniversalAdapter(listOf(TitleVR()))
        val first = card(7)
        val second = card(8)
        adapter.setItems(listOf(first, second))
        // The action holds two objects. Type 102 carries a header config and tracking meta, while
        // type 9999 has no data. Only the first one adds items to the list.
        val action = Gson().fromJson(
            """{"widget_id": 7, "objects": [
                {"type": 102, "data": {"name": "Bread"},
                 "header_config": {"show_header": true, "title": "Often bought together"},
                 "tracking": {"widget_meta": {"widget_id": "w1"}}},
                {"type": 9999}]}""",
            QdInsertWidgetActionData::class.java
        )
        var resolved = -1
        // The callback records the index the updater reports, which starts at -1 so that an
        // unreported position fails the check.
        InsertWidgetAdapterUpdater(ActionItemData("insert_widget", action), object : InsertWidgetAdapterUpdater.InsertPositionCallback {
            override fun onPositionResolved(position: Int) { resolved = position }
        }).updateAdapter(adapter)

        // The card's index (0) plus its row's section count (2) less one: the widgets start at 1.
        val items = adapter.items
        // The list becomes first card, header, widget, second card: two cards, one header, and one
        // widget for type 102. Type 9999 adds nothing.
        assertEquals(4, items.size)
        assertTrue(items[1] is ImageTextSnippetDataTypeHeader)
        val widget = items[2] as WidgetSnippetData
        assertEquals(102, widget.widgetType)
        assertEquals(second, items[3])
        // The reported position, 2, is the widget's own index, one past the header at 1.
        assertEquals(2, resolved)
        val payload = widget.trackingDataList!!.single().payload!!
        // The payload is passed as the failure message, so a mismatch prints the whole tracking
        // JSON.
        assertTrue(payload, payload.contains("\"widget_id\":\"w1\"") && payload.contains("\"widget_position\":1"))
    }

    @Test
    fun otherActionsLeaveTheListAlone() {
        val adapter = UniversalAdapter(listOf(TitleVR()))
        adapter.setItems(listOf(card(7)))
        // Same action data under type "modify_cart", with no position callback given; the single
        // card must stay alone in the list.
        InsertWidgetAdapterUpdater(ActionItemData("modify_cart", QdInsertWidgetActionData(7))).updateAdapter(adapter)
        assertEquals(1, adapter.items.size)
    }
}
