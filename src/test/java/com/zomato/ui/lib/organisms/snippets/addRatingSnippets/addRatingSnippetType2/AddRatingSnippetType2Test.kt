/*
 * Robolectric test that puts a recording provider into AtomicInitHolder, binds two bottom-view
 * datas in turn to one snippet, and taps its bottom button after each bind. It then checks which
 * taps reached the listener and which reached the tracker. The provider is process-wide state, so
 * it is reset after the test.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add-rating snippet's bottom button runs its action and is tracked; without an action a tap does nothing. */
@RunWith(RobolectricTestRunner::class)
class AddRatingSnippetType2Test {

    @After
    fun clearProvider() {
        // Resets the shared provider so this test's recording helper does not carry over into
        // later tests in the same process.
        AtomicInitHolder.provider = null
    }

    @Test
    fun aTapRunsAndTracksTheButtonsActionOnlyWhenItHasOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracked = mutableListOf<Any?>()
        // Replaces the global provider, and its trackEvent records only the data argument, which
        // the final assertion compares with the button.
        AtomicInitHolder.provider = object : AtomicProviderHelper() {
            override fun trackEvent(data: Any?, event: Any?, trackingVars: Any?) { tracked.add(data) }
        }
        val ran = mutableListOf<String?>()
        val snippet = AddRatingSnippetType2(activity, listener = object : AddRatingSnippetType2.Interaction {
            override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) { ran.add(clickAction.actionType) }
        })
        val rate = ButtonData().apply { clickAction = ActionItemData("open_rating_page") }

        // The first bind uses a button with no click action, so the assertions expect this tap to
        // be neither run nor tracked.
        snippet.setBottomView(AddBottomViewActionData(ButtonData()))
        snippet.bottomButton.performClick()
        snippet.setBottomView(AddBottomViewActionData(rate))
        snippet.bottomButton.performClick()

        assertEquals(listOf("open_rating_page"), ran)
        // The single tracked entry is the ButtonData instance itself, which shows that only the
        // second tap was tracked.
        assertEquals(listOf<Any?>(rate), tracked)
    }
}
