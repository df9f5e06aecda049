/*
 * Builds analytics records for aero bar clicks, taps and impressions, then sends or hands them on
 * through Jumbo, CustomEventMetrics and TaggedCallbackHandler. Click and impression records share
 * one column layout: stack position, id, action, id again, title, subtitle from buildSubtitle,
 * then res id, session id, compound button title and item count in columns 7 to 10, with extra
 * values from column 11 on. The body, left and right tap helpers each log a router event first,
 * and the left and right helpers also log a custom record. scheduleDelayedAction posts a
 * trackEvent call on the shared handler after a random delay from getDelayTime.
 */
package com.zomato.android.zcommons.aerobar

import android.os.Handler
import android.text.TextUtils
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.android.zcommons.init.CommonsInit
import kotlin.random.Random

object AeroBarTrackingHelper {
    /**
     * Handler() binds to the Looper of the thread that first initializes this object, so delayed
     * runnables run on that thread.
     */
    @JvmField
    val handler = Handler()

    @JvmStatic
    fun buildSubtitle(data: AeroBarData?): String? {
        // Null data gives an empty string, but non-null data with the flag off can still give null
        // through data.subtitle.
        data ?: return ""
        return if (AeroBarConfig.isSubtitleTextDataEnabled()) {
            val firstPart = data.subtitle1TextData?.text
            val secondPart = data.subtitleTextData?.text

            // With firstPart "A" and secondPart "B" the result is "A B", and with only secondPart
            // set it is "B". With only firstPart set it is empty, because firstPart is never
            // returned alone.
            when {
                !firstPart.isNullOrEmpty() && !secondPart.isNullOrEmpty() -> "$firstPart $secondPart"
                !secondPart.isNullOrEmpty() -> secondPart
                else -> ""
            }
        } else {
            data.subtitle
        }
    }

    @JvmStatic
    fun trackActionClick(data: AeroBarData, actionType: String?, tapArea: String?) {
        val subtitleText = buildSubtitle(data)
        val sessionId = data.sessionId.orEmpty()
        val compoundBtnTitle = data.compoundBtnActionTitleData?.text.orEmpty()
        val numberOfItems = data.numberOfItems.toString()
        // sessionProvider may be null, in which case the aero bar session id becomes an empty
        // string.
        val aerobarSessionId = AeroBarHelper.sessionProvider?.getSessionId().orEmpty()

        CustomEventMetrics.EventRecord().apply {
            eventName = "aerobar_click"
            firstValue = data.itemPositionInStack.toString()
            secondValue = data.id.toString()
            thirdValue = actionType
            // The aero bar id goes into both the second and the fourth columns.
            fourthValue = data.id.toString()
            fifthValue = data.title
            sixthValue = subtitleText
            setValue(7, data.resID)
            setValue(8, sessionId)
            setValue(9, compoundBtnTitle)
            setValue(10, numberOfItems)
            // Tap area and aero bar session id are handed to fillJumboTable as columns 11 and 12
            // instead of being set directly.
            TaggedCallbackHandler.fillJumboTable(
                this,
                11,
                tapArea,
                12,
                aerobarSessionId
            )
        }
    }

    @JvmStatic
    fun trackBodyTap(data: AeroBarData) {
        Jumbo.logRouterEvent(
            "aerobar_click",
            data.id,
            "",
            "aerobar_body",
            "button_tap"
        )
    }

    @JvmStatic
    fun trackLeftActionTap(data: AeroBarData) {
        Jumbo.logRouterEvent(
            "aerobar_click",
            data.id,
            "",
            "aerobar_left_action",
            "button_tap"
        )
        // The title text data is used when the plain title is null or empty.
        val title = if (!TextUtils.isEmpty(data.title)) {
            data.title
        } else {
            data.titleTextData?.text
        }

        val event = CustomEventMetrics.newRecord().apply {
            eventName = "aerobar_left_action"
            firstValue = data.itemPositionInStack.toString()
            secondValue = data.id.toString()
            // Columns three and four are left unset, unlike in the click records.
            fifthValue = title
            sixthValue = data.subtitle
        }.build()

        Jumbo.logEvent(event)
    }

    @JvmStatic
    fun trackRightActionTap(data: AeroBarData) {
        Jumbo.logRouterEvent(
            "aerobar_click",
            data.id,
            "",
            "aerobar_right_action",
            "button_tap"
        )
        val event = CustomEventMetrics.newRecord().apply {
            eventName = "aerobar_right_action"
            firstValue = data.itemPositionInStack.toString()
            secondValue = data.id.toString()
            fifthValue = data.title
            sixthValue = data.subtitle
        }.build()

        Jumbo.logEvent(event)
    }

    @JvmStatic
    fun trackEvent(eventName: String?, itemPositionInStack: String?, aeroBarId: String?, subType: String?) {
        // The subtype fills the third column, and no column after it is set.
        val event = CustomEventMetrics.EventRecord().apply {
            this.eventName = eventName
            firstValue = itemPositionInStack
            secondValue = aeroBarId
            thirdValue = subType
        }.build()

        Jumbo.logEvent(event)
    }

    // Random delay in whole seconds bounded by the communicator's value, or no delay when that value is unavailable
    private fun getDelayTime(): Long {
        // -1 marks a communicator that is not initialized and turns off the delay.
        val requestCode = if (CommonsInit.isCommunicatorInitialized()) {
            CommonsInit.communicator.getRequestCode()
        } else {
            -1
        }
        return if (requestCode != -1) {
            // The inner draw picks a bound from 1 to requestCode minus 1, and the outer draw picks
            // from 1 to that bound. With requestCode 5 the delay is 1 to 4 seconds. requestCode
            // must be above 1, or nextInt throws IllegalArgumentException.
            Random.nextInt(1, Random.nextInt(1, requestCode) + 1) * 1000L
        } else {
            0L
        }
    }

    // Schedules a tracking event after a random delay
    @JvmStatic
    fun scheduleDelayedAction(eventType: String?, actionType: String?, tapArea: String?) {
        // The arguments shift when they are forwarded: eventType becomes the event name,
        // actionType the stack position column, tapArea the aero bar id column, and the subtype is
        // empty.
        val runnable = Runnable { trackEvent(eventType, actionType, tapArea, "") }
        // Each call posts a new runnable, and runnables posted earlier stay queued.
        handler.postDelayed(runnable, getDelayTime())
    }

    @JvmStatic
    fun trackClickDefault(data: AeroBarData, actionType: String?) {
        // Passes an empty tap area, so fillJumboTable receives an empty string for column 11.
        trackActionClick(data, actionType, "")
    }

    @JvmStatic
    fun trackClickWithCart(data: AeroBarData, actionType: String?, tapArea: String?, cartVariation: String?, cartViewVariation: String?) {
        val subtitleText = buildSubtitle(data)
        val sessionId = data.sessionId.orEmpty()
        val compoundBtnTitle = data.compoundBtnActionTitleData?.text.orEmpty()
        val numberOfItems = data.numberOfItems.toString()
        val aerobarSessionId = AeroBarHelper.sessionProvider?.getSessionId().orEmpty()

        CustomEventMetrics.EventRecord().apply {
            eventName = "aerobar_click"
            firstValue = data.itemPositionInStack.toString()
            secondValue = data.id.toString()
            thirdValue = actionType
            fourthValue = data.id.toString()
            fifthValue = data.title
            sixthValue = subtitleText
            setValue(7, data.resID)
            setValue(8, sessionId)
            setValue(9, compoundBtnTitle)
            setValue(10, numberOfItems)
            setValue(11, tapArea)
            setValue(12, aerobarSessionId)
            TaggedCallbackHandler.fillJumboTable(
                this,
                14,
                cartVariation,
                15,
                cartViewVariation
            )
        }
    }

    @JvmStatic
    fun trackImpression(data: AeroBarData, subType: String?, cartVariation: String?, cartViewVariation: String?) {
        val subtitleText = buildSubtitle(data)
        val sessionId = data.sessionId.orEmpty()
        val compoundBtnTitle = data.compoundBtnActionTitleData?.text.orEmpty()
        val numberOfItems = data.numberOfItems.toString()

        CustomEventMetrics.EventRecord().apply {
            eventName = "aerobar_impression"
            firstValue = data.itemPositionInStack.toString()
            secondValue = data.id.toString()
            thirdValue = ""
            fourthValue = data.id.toString()
            fifthValue = data.title
            sixthValue = subtitleText
            setValue(7, data.resID)
            setValue(8, sessionId)
            setValue(9, compoundBtnTitle)
            setValue(10, numberOfItems)
            setValue(11, subType)
            TaggedCallbackHandler.fillJumboTable(
                this,
                14,
                cartVariation,
                15,
                cartViewVariation
            )
        }
    }
}
