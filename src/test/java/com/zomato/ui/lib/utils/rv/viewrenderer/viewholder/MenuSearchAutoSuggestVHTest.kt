/*
 * Builds a suggestion row by hand with the ids the holder looks up, binds suggestion data to it,
 * and checks the title's spans and the tap callback. The holder bolds the part of the keyword that
 * the query matches. A query longer than the keyword leaves the title as it was, yet the tap then
 * reports the newer data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.app.Activity
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A menu-search suggestion: the typed part of the keyword in bold, a tap reporting the shown suggestion; a query longer than the keyword leaves the row as it was. */
@RunWith(RobolectricTestRunner::class)
class MenuSearchAutoSuggestVHTest {

    @Test
    fun typedPartIsBoldAndATapReportsTheSuggestion() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The holder finds the root, icon and title views by these ids.
        val row = LinearLayout(activity).apply {
            id = R.id.root
            addView(ZIconFontTextView(activity).apply { id = R.id.icon })
            addView(ZTextView(activity).apply { id = R.id.title })
        }
        val tapped = mutableListOf<MenuSearchAutoSuggestData?>()
        val holder = MenuSearchAutoSuggestVH(row, object : MenuSearchAutoSuggestVH.MenuSearchListener {
            override fun onTextClicked(v: View, clickedObject: MenuSearchAutoSuggestData?) { tapped.add(clickedObject) }
        })
        // The query "pan" matches the first three letters of "paneer tikka".
        val suggestion = MenuSearchAutoSuggestData(keyword = "paneer tikka", query = "pan")

        holder.setData(suggestion)
        val title = row.findViewById<ZTextView>(R.id.title).text as Spanned
        // Exactly one style span is set on the title.
        val bold = title.getSpans(0, title.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // The span runs from 0 to 3, the length of the query.
        assertEquals(0 to 3, title.getSpanStart(bold) to title.getSpanEnd(bold))

        // "dal makhani" is longer than "dal", so the title is not rewritten.
        holder.setData(MenuSearchAutoSuggestData(keyword = "dal", query = "dal makhani"))
        // The text is still the one from the previous suggestion.
        assertEquals("paneer tikka", row.findViewById<ZTextView>(R.id.title).text.toString())

        // The root view carries the click listener.
        row.performClick()
        assertEquals(1, tapped.size)
        // The tap reports the last data given to setData, "dal", not the text on screen.
        assertEquals("dal", tapped[0]?.keyword)
    }
}
