/*
 * Runs the age-consent action through the SDK's action manager on top of a real home screen. First
 * the SDK's static hooks are wired (app context, host callback, analytics bridge and consent
 * callback), so the sheet's click tracking and the answer reach recorders the test owns.
 * StubServer has to be running before the home starts. The action is then parsed from JSON with
 * the SDK client's Gson and executed. The test checks the sheet's texts, the terms link intent,
 * the reported answer, the dismissal, and the tracked click.
 */
package com.daldelia.quickdelivery

import android.os.Looper
import com.application.zomato.tabbed.home.startHome
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil

/** The age-consent action (as the server sends it) opens its sheet over the app's screen; its terms link opens, the answer is tracked and handed on. */
@RunWith(RobolectricTestRunner::class)
class AgeConsentBottomSheetTest {
    @Test
    fun confirmingTracksTheClickDismissesTheSheetAndReportsTheAnswer() {
        val host = RecordingSdkCallback()
        QuickDeliveryLib.appContext = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.quickDeliverySDKCallback = host
        // The bridge is set before init, as in the analytics tests, so events tracked by the sheet
        // end up in host.events.
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(host))
        AnalyticsErrorHandlerHolder.init(RuntimeEnvironment.getApplication())
        val answers = mutableListOf<String>()
        QuickDeliveryHostBridge.ageConsentCallback = object : QuickDeliveryHostBridge.AgeConsentActionCallback {
            override fun onPositiveClick() { answers.add("positive") }
            override fun onNegativeClick() { answers.add("negative") }
        }
        StubServer.start() // the home screen asks the backend for its tabs
        val activity = startHome()

        // The action as the server sends it, parsed by the SDK's client into the types the app start registered.
        val action = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery").fromJson(
            """{"type": "age_consent_dialog", "data": {"terms_and_condition_button_action":
                {"type": "calvizo_deeplink", "data": {"url": "zomato://grocery/terms"}}}}""",
            ActionItemData::class.java
        )
        // Parsing through the registered Gson turns the nested type and data fields into the
        // concrete action classes that executeActions dispatches on.
        ActionManager.executeActions(activity, listOf(action))
        // Idling the main looper runs the fragment transaction that shows the sheet, so the lookup
        // by tag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AgeConsentBottomSheet") as AgeConsentBottomSheet
        assertEquals("Confirm your age", sheet.binding.ageConsentTitle.text.toString())
        assertEquals("Confirm", sheet.binding.dialogPositive.text.toString())

        sheet.binding.tvTermsCondition.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("zomato://grocery/terms", opened.dataString)
        // The terms intent is limited to the app's own package, not left open to any handler.
        assertEquals(activity.packageName, opened.`package`)

        sheet.binding.dialogPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("positive"), answers)
        // The sheet is gone from the fragment manager right after the positive click, but the
        // tracking event arrives later, so it is polled for rather than asserted at once.
        assertNull(activity.supportFragmentManager.findFragmentByTag("AgeConsentBottomSheet"))
        awaitUntil { host.events.any { it.first == "Age Consent Bottom Sheet Clicked" } }
        assertEquals("positive_button", host.events.first { it.first == "Age Consent Bottom Sheet Clicked" }.second!!["click_source"])
    }
}
