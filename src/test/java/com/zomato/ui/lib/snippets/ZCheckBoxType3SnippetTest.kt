/*
 * Binds a type 3 check box snippet twice and taps it each time, to see which path a tap takes:
 * toggling the box or reporting the snippet's click action to the interaction.
 */
package com.zomato.ui.lib.snippets

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on the check box snippet (type 3) toggles the box when only the box has an action, else reports the snippet's action. */
@RunWith(RobolectricTestRunner::class)
class ZCheckBoxType3SnippetTest {

    @Test
    fun aTapTogglesTheBoxOrReportsTheSnippetsAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reported = mutableListOf<String?>()
        // Records only the action type of each snippet click; the button and subtitle-icon
        // callbacks are unused.
        val snippet = ZCheckBoxType3Snippet(activity, interaction = object : ZCheckBoxType3Snippet.Interaction {
            override fun onZCheckBoxType3SnippetClicked(clickAction: ActionItemData?) { reported.add(clickAction?.actionType) }
            override fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?) = Unit
            override fun onSubtitleIconClicked(clickAction: ActionItemData) = Unit
        })

        // No snippet click action, and a box that starts unchecked with its own action: the tap
        // toggles it.
        snippet.setData(ZCheckBoxType3Snippet.Data(checkBoxData = ZCheckBoxType3Snippet.CheckBoxData(false, ActionItemData("select"))))
        snippet.performClick()
        // The box is now checked, and nothing was reported.
        assertTrue(snippet.checkBox.isChecked)
        // Now the snippet has its own click action, so the tap reports it instead of toggling.
        snippet.setData(ZCheckBoxType3Snippet.Data(clickAction = ActionItemData("open_terms"), checkBoxData = ZCheckBoxType3Snippet.CheckBoxData(false, ActionItemData("select"))))
        snippet.performClick()

        // A single entry shows the first tap reported nothing.
        assertEquals(listOf("open_terms"), reported)
    }
}
