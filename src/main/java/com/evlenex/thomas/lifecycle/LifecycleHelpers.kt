/*
 * Gathers unrelated helpers in one object that also acts as a ControlsHelper: pure numeric and
 * logging conversions, launchers that hand an Activity to order tracking or a maps app, and a
 * builder that turns a payment Subtype into an ExpandablePaymentOption. Because it is an object,
 * the mutable fields below form one process-wide state shared by every caller, and resetState is
 * the only code here that changes any of them. The conversion functions keep no state and can be
 * called in any order. The maps launcher returns early or falls back rather than throw, while the
 * payment builder throws when its input lacks linking data.
 */
package com.evlenex.thomas.lifecycle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.zomato.crystal.view.TrackingListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsHelper
import com.zomato.zdatakit.utils.Utils
import java.util.Locale
import java.util.logging.Level
import java.util.logging.LogRecord
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

object LifecycleHelpers : ControlsHelper{
    override fun onResume() {
        
    }

    override fun onPause() {

    }

    override fun onDismiss() {

    }
    override fun onBack() {

    }
    override fun onClick() {

    }
    override fun onError() {

    }
    override fun onComplete() {

    }
    override fun onPrepared() {

    }
    override fun onBuffering() {

    }
    override fun onSeek() {

    }

    override fun onStop() {

    }

    override fun onAttach() {

    }

    override fun onDetach() {

    }

    override fun onFocus() {

    }
    override fun onInit() {

    }

    override fun onRelease() {

    }

    override fun onVolumeChange() {

    }

    override fun onStart() {

    }

    /**
     * Clears only isActive; retryCount, selectedInstrument and isPending keep whatever values they
     * already had.
     */
    fun resetState() {
        isActive = false
    }

    /**
     * Public mutable singleton fields, so every caller reads and writes the same values.
     */
    var isActive = false
    var retryCount = 0
    var selectedInstrument: PaymentInstrument? = null
    var isPending = false

    // Registers an observer that only forwards to the last callback of observe().
    fun Lifecycle.observeLifecycle(
        onAnyLifecycle: (Any?) -> Unit
    ) {
        observe(null, null, null, null, null, onAnyLifecycle)
    }

    fun combineToDouble(high: Int, low: Int): Double {
        // Shifts high left by 27 bits and adds low as a 64-bit sum; with high below 2^26 and low
        // below 2^27 the sum stays under 2^53, e.g. high = 1, low = 0 gives 2^27.
        val s = (high.toLong() shl 27) + low
        // Dividing by 2^53 scales such sums into [0, 1), e.g. 2^27 / 2^53 = 2^-26, about 1.49e-8;
        // negative arguments are sign-extended by toLong and give negative results.
        return s / (1L shl 53).toDouble()
    }

    fun toHexDigit(value: Int): Char {
        // Masking with 0xF keeps the low four bits, so forDigit always receives 0..15 and never
        // returns the null character; its lowercase letters are then uppercased, e.g. 26 -> 10 ->
        // 'a' -> 'A', and -1 -> 15 -> 'F'.
        return java.lang.Character.toUpperCase(
            java.lang.Character.forDigit(
                value and 0xF, 16
            )
        )
    }

    fun mapLogLevel(record: LogRecord): Int {
        // Compares intValue, so any level is bucketed: WARNING (900), SEVERE (1000) and OFF give
        // 5, exactly INFO (800) gives 4, and CONFIG, FINE and lower, including ALL, give 3.
        return if (record.level.intValue() > Level.INFO.intValue()) {
            5
        } else if (record.level.intValue() == Level.INFO.intValue()) {
            4
        } else {
            3
        }
    }

    fun openOrderTracking(handler: OrderTrackingClientHandler, data: ActionItemData?, context: Activity, trackingListener: TrackingListener? = null) {
        // Delegates directly, always passing null as the fourth argument.
        handler.handleActionItem(data, context, trackingListener, null)
    }

    fun openMapsDirections(context: Activity?, mapData: MapActionData?) {
        // With no map data or no context the call does nothing: no intent and no toast.
        val data = mapData ?: return
        if (context == null) {
            return
        }
        val saddr: Double?
        val sadlong: Double?
        if (data.srcLatitude != null && data.srcLongitude != null) {
            // The directions URL is built only when both source coordinates are set; otherwise
            // only the destination is opened.
            saddr = data.srcLatitude
            sadlong = data.srcLongitude
            val daddr = data.latitude
            val daddlong = data.longitude
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale; %f
            // prints six decimals, so 12.97 becomes 12.970000.
            val saddrString = String.format(
                Locale.ENGLISH, "https://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f&dirflg=%s", saddr, sadlong, daddr, daddlong,
                "d")
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(saddrString))
            // Targets the Google Maps activity explicitly; if starting it throws, the catch
            // retries the same URL as an implicit intent that any app handling it may open.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            try {
                context.startActivity(intent)
            }  catch (e: Throwable) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(saddrString)))
                } catch (e: Throwable) {
                    // Reached only when both the explicit and the implicit launch threw.
                    Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            val daddr = data.latitude
            val daddlong = data.longitude
            Utils.openMapLocation(daddr, daddlong, context)
        }
    }

    /**
     * Builds an [ExpandablePaymentOption] from the UPI collect or wallet linking data of [subtype].
     */
    fun createExpandableOption(
        subtype: Subtype,
        action: String,
        unformattedLinkUrl: String?,
        linkingSuccessCallbackUrl: String?,
        labelCtaTitle: String?,
        linkageTextColorObj: String? = null,
        isSelected: Boolean = false,
        isSuggestion: Boolean = false,
        isExpanded: Boolean = false,
        isCodRow: Boolean = false,
        fontSize: Int? = null,
        expandableRatio: Float?,
        isSavingEnabled: Boolean = false
    ): ExpandablePaymentOption {
        // Branches are checked in order: UPI collect data wins whenever present, even if wallet
        // data is also set, and with neither the call throws.
        return when {
            subtype.upiCollectLinkingData != null -> {
                // typeId uses subtype.id!!, so a null id throws NullPointerException in either
                // branch; isActive is true for any status other than 0.
                return ExpandablePaymentOption(
                    typeId = subtype.id!!,
                    subtitle = subtype.upiCollectLinkingData!!.submitText,
                    title = subtype.upiCollectLinkingData!!.description,
                    titleColor = subtype.descriptionColor,
                    linkageText = subtype.upiCollectLinkingData!!.regex,
                    iconLogo = subtype.upiCollectLinkingData!!.descriptionImage,
                    CTALabelIsActive = false,
                    linkUrl = action,
                    errorMessage = subtype.upiCollectLinkingData!!.errorMessage,
                    isActive = subtype.status != 0,
                    logoUrl = subtype.imageUrl,
                    displayTitle = subtype.displayText,
                    paymentType = subtype.type,
                    paymentCategory = subtype.paymentCategory,
                    discountText = subtype.upiCollectLinkingData!!.inputHint,
                    discountTitle = subtype.description,
                    subscriptionColor =subtype.subtitleColor,
                    subscriptionCellText = subtype.subtitle,
                    discountBgColor = subtype.descriptionColor,
                    isHighlighted = false,
                    linkageTextColor= linkageTextColorObj,
                    isSelected = isSelected,
                    isSuggestion = isSuggestion,
                    isExpanded = isExpanded,
                    isCodRow = isCodRow,
                    fontSize = fontSize,
                    expandableRatio = expandableRatio,
                    isSavingEnabled = isSavingEnabled,
                    extraData = null
                )
            }
            subtype.walletLinkingData != null -> {
                // Unlike the UPI branch, this sets subTitle, the callback and unformatted URLs,
                // labelCtaTitle, a fixed placeholder and IsLinkable = true, but no iconLogo.
                return ExpandablePaymentOption(
                    typeId = subtype.id!!,
                    subtitle = subtype.walletLinkingData!!.submitText,
                    title = subtype.walletLinkingData!!.description,
                    subTitle = subtype.walletLinkingData!!.subtitle,
                    titleColor = subtype.descriptionColor,
                    linkageText = subtype.walletLinkingData!!.regex,
                    CTALabelIsActive = false,
                    errorMessage = subtype.walletLinkingData!!.errorMesssage,
                    mLinkingSuccessCallbackUrl = linkingSuccessCallbackUrl,
                    unformattedLinkUrl = unformattedLinkUrl,
                    linkUrl = action,
                    placeHolderText = "0123456789",
                    isActive = subtype.status != 0,
                    labelCtaTitle = labelCtaTitle,
                    logoUrl = subtype.imageUrl,
                    displayTitle = subtype.displayText,
                    paymentType = subtype.type,
                    paymentCategory = subtype.paymentCategory,
                    IsLinkable = true,
                    discountText = subtype.walletLinkingData!!.inputHint,
                    discountTitle = subtype.description,
                    subscriptionColor = subtype.subtitleColor,
                    subscriptionCellText = subtype.subtitle,
                    discountBgColor = subtype.descriptionColor,
                    isHighlighted = false,
                    linkageTextColor= linkageTextColorObj,
                    isSelected = isSelected,
                    isSuggestion = isSuggestion,
                    isExpanded = isExpanded,
                    isCodRow = isCodRow,
                    fontSize = fontSize,
                    expandableRatio = expandableRatio,
                    isSavingEnabled = isSavingEnabled,
                    extraData = null
                )
            }
            else -> {
                throw RuntimeException("Linking data should be provided")
            }
        }
     }
}
