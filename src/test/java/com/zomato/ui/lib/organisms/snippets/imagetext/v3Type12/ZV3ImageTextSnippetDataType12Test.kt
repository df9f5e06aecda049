package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.application.zomato.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The type 12 image-text snippet: the server's data is shaped into its display model. */
class ZV3ImageTextSnippetDataType12Test {

    @Test
    fun buildsTheDisplayModelFromTheServerData() {
        val json = """{"id":"dish-12","title":{"text":"Paneer tikka"},
            "subtitle4":{"text":"Smoky, charred","max_truncation_line_limit":2},
            "bottom_text":"Bestseller","quantity":3,"corner_radius":12,
            "tracking_data":[{"payload":"{\"dish\":12}"}]}"""
        val server = Gson().fromJson(json, V3ImageTextSnippetDataType12::class.java)

        val shown = ZV3ImageTextSnippetDataType12.fromV3Data(server)

        assertEquals("dish-12", shown.id)
        assertEquals("Paneer tikka", shown.title1Data?.textData?.text)
        assertEquals(R.color.sushi_black, shown.title1Data?.textColorRes)
        // Only subtitle 4 takes the server's line limit.
        assertEquals(2, shown.subtitle4Data?.maxLines)
        // The bottom text is a plain string on the server, wrapped in a text for display.
        assertEquals("Bestseller", shown.bottomTextData?.textData?.text)
        assertEquals(3, shown.quantity)
        assertEquals(12, shown.cornerRadius)
        // The tracking entries travel with the display model.
        assertEquals("{\"dish\":12}", shown.trackingDataList?.single()?.payload)
    }
}
