/*
 * Shows an age confirmation bottom sheet and fills its title, two conditions, detail message,
 * terms link and button labels from string resources. The sheet stays expanded and can't be
 * dragged or cancelled, so only its two buttons close it. Each button records a click event
 * through the companion's trackAgeConsentClick, dismisses the sheet, and then passes the answer to
 * the host's age consent callback. The terms link sends the action from the "model" argument to
 * the host's action handler, with this sheet passed along as the handler. The screen visit is
 * recorded by hand at the end of setupViews.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryHostBridge
import com.daldelia.quickdelivery.base.action.blinkitaction.ActionHandler
import com.daldelia.quickdelivery.base.ViewModelFactory
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.QdAgeConsentBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData

class AgeConsentBottomSheet :
    ViewBindingBottomSheetFragment<QdAgeConsentBottomSheetBinding>(), ActionHandler {
    /**
     * Read lazily from the "model" argument. A missing bundle, or a value of another type, gives
     * null, and then the terms link does nothing when tapped.
     */
    private val initialActionData by lazy {
        arguments?.getSerializable("model") as? AgeConsentDialogActionData
    }

    /** The action the sheet was opened with: its terms link and the actions each answer triggers. */
    val actionData: AgeConsentDialogActionData? get() = initialActionData

    /**
     * Created through ViewModelProvider with this fragment as owner, so the same
     * AgeConsentViewModel is returned for the fragment's lifetime, including across configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(AgeConsentViewModel::class.java) { AgeConsentViewModel() }
        ).get(AgeConsentViewModel::class.java)
    }

    override fun getBindingInflater() = QdAgeConsentBottomSheetBinding::inflate

    override fun getScreenName(): String = ScreenEventName.AgeConsentBottomSheet.event

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        activity?.let { KeyboardHelper.hideKeyboard(it) }

        binding.ageConsentTitle.setZTextData(
            ZTextData.Companion.create(
                47,
                TextData(ResourceUtils.getString(R.string.age_consent_title)),
                textColorId = R.color.sushi_black
            )
        )

        binding.tvConditionOne.setZTextData(
            ZTextData.Companion.create(
                13,
                TextData(ResourceUtils.getString(R.string.age_consent_condition_one)),
                textColorId = R.color.sushi_black
            )
        )

        binding.tvConditionTwo.setZTextData(
            ZTextData.Companion.create(
                13,
                TextData(ResourceUtils.getString(R.string.age_consent_condition_two)),
                textColorId = R.color.sushi_black
            )
        )

        binding.tvDetailMessage.setZTextData(
            ZTextData.Companion.create(
                12,
                TextData(ResourceUtils.getString(R.string.age_consent_detail_message)),
                textColorId = R.color.sushi_grey_700
            )
        )

        binding.tvTermsCondition.setZTextData(
            ZTextData.Companion.create(
                22,
                TextData(ResourceUtils.getString(R.string.read_terms_and_conditions)),
                textColorId = R.color.sushi_green_700
            )
        )
        // Button labels are set as plain text, unlike the ZTextData styling used for the texts
        // above.
        val positiveButtonText =
            ResourceUtils.getString(R.string.age_consent_dialog_positive_button_text)
        binding.dialogPositive.setText(positiveButtonText)
        val negativeButtonText =
            ResourceUtils.getString(R.string.age_consent_dialog_negative_button_text)
        binding.dialogNegative.setText(negativeButtonText)
        // The sheet stays expanded and can only be closed through one of its buttons
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            isDraggable = false
            setCancelable(false)
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The event is tracked before dismissal and before the callback. If the bridge has no age
        // consent callback, the sheet still closes and the answer goes no further.
        binding.dialogPositive.setOnClickListener {
            trackAgeConsentClick("positive")
            dismiss()
            onDismissed()
            QuickDeliveryHostBridge.getAgeConsentActionCallback()
                ?.onPositiveClick()
        }

        // Mirrors the positive button. Here the source "negative" is recorded as "negative_button"
        // and onNegativeClick is forwarded.
        binding.dialogNegative.setOnClickListener {
            trackAgeConsentClick("negative")
            dismiss()
            onDismissed()
            QuickDeliveryHostBridge.getAgeConsentActionCallback()
                ?.onNegativeClick()
        }

        // Acts only when the opening action carries a terms action. Only the deeplink path of the
        // host handler is used, and this sheet is given as the ActionHandler.
        binding.tvTermsCondition.setOnClickListener {
            initialActionData?.termsAndConditionButtonAction?.let { clickAction ->
                QuickDeliveryHostBridge.getActionHandlerCallback()?.handleActionWithJustDeeplink(
                    clickAction,
                    this
                )
            }
        }

        // getScreenVisitTrackMode below always returns MANUAL, so this records a visit each time
        // setupViews runs.
        if (getScreenVisitTrackMode() == ScreenVisitTrackMode.MANUAL) {
            trackScreenVisit()
        }
    }

    /**
     * Empty here, so the calls in the click listeners have no effect beyond dismiss().
     */
    override fun onDismissed() {}

    override fun getScreenType(): ScreenType = ScreenType.AgeConsentBottomSheet

    override fun getScreenVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.MANUAL

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    override fun getExtraParams(): HashMap<String, Any>? = null

    companion object {
        fun trackAgeConsentClick(clickSource: String) {
            val eventName = AnalyticsEvent.AgeConsentBottomSheetClicked.event
            // Any value other than "positive" maps to "negative_button". For example, "positive"
            // gives "positive_button", while "negative" or "" give "negative_button".
            val sendingSource = if (clickSource == "positive") "positive_button" else "negative_button"
            // One map holds both entries. It supplies the event name and is sent whole as the
            // event's payload.
            HashMap<String, Any>()
                .apply {
                    putAll(
                        mapOf(
                            "event_name" to eventName,
                            "click_source" to sendingSource
                        )
                    )
                }.also {
                    // An exception thrown while tracking is caught here. It is logged only when a
                    // quick-delivery error handler is set, so a failed tracking call does not
                    // break the click.
                    try {
                        val trackedEventName = it["event_name"]
                        if (trackedEventName != null) {
                            AnalyticsManager.trackEvent(CoreAnalyticsEvent(trackedEventName as String, it))
                        }
                    } catch (ex: Exception) {
                        AnalyticsErrorHandlerHolder.quickDelivery
                            ?.logException(ex)
                    }
                }
        }
    }

    /**
     * Returns true for every "fetch_api" action, even when its data isn't QdFetchApiActionData and
     * no API call is made. Other action types, or a null action, return false.
     */
    override fun handleActionItem(clickAction: ActionItemData?): Boolean {
        if (clickAction?.actionType == "fetch_api") {
            val model: QdFetchApiActionData? =
                clickAction.actionData as? QdFetchApiActionData
            model?.let {
                viewModel.callBackendActionApi(it)
            }
            return true
        }
        return false
    }
}
