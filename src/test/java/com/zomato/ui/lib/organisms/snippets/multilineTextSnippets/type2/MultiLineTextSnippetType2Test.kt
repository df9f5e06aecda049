/*
 * Robolectric test that binds the same MultilineTextSnippetDataType2 twice with different sticky
 * containers and taps the snippet after each bind. The first container's button has a click
 * action, so that tap is expected to go to the button callback, which records the action type. The
 * second button has none, so that tap is expected to report the snippet data itself.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on the multi-line text snippet (type 2) runs its sticky button when that has an action, else reports the data. */
@RunWith(RobolectricTestRunner::class)
class MultiLineTextSnippetType2Test {

    @Test
    fun aTapRunsTheStickyButtonWithAnActionElseReportsTheSnippet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<Any?>()
        val snippet = MultiLineTextSnippetType2(activity, interaction = object : MultiLineTextSnippetType2.Interaction {
            override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?) { heard.add(button?.clickAction?.actionType) }
            override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) { heard.add(data) }
        })
        val data = MultilineTextSnippetDataType2()

        snippet.setData(data, MultilineTextType2StickyContainer(ButtonData().apply { clickAction = ActionItemData("deeplink") }))
        snippet.performClick()
        snippet.setData(data, MultilineTextType2StickyContainer(ButtonData()))
        snippet.performClick()

        // The list mixes a String and the data object, which shows which callback fired for each
        // tap and in what order.
        assertEquals(listOf<Any?>("deeplink", data), heard)
    }
}
