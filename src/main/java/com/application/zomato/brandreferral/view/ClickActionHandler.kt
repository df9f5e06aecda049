/*
 * Dispatches every click to one of many unrelated screen actions, chosen by the integer kind and
 * applied to the object held in target. Each instance pairs one target with one kind at
 * construction, and onClick casts target to the type that kind expects, so a mismatched pair fails
 * with a ClassCastException only when the user taps. Most branches just forward to a method on the
 * target, such as back navigation, a retry or a snippet interaction callback. A few branches hold
 * their own logic: animating a form open, flipping a toggle, requesting notification permission,
 * pasting from the clipboard and showing a popup menu. No state is kept here beyond the two
 * constructor values.
 */
package com.application.zomato.brandreferral.view

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.activity.TaskRunnable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormV2DialogCallback
import com.application.zomato.loginConsent.LoginConsentActivity
import com.application.zomato.loginConsent.LoginConsentTracker
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldSearchBannerViewModel
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.views.customViews.CustomOtpEditText
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemMenuClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.SmallProductCardSnippet
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.home.ToggleListener
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.permission.NotificationPermissionIntents
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper as ProviderRegistry
import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog

/**
 * target is the receiver of the action and kind selects the branch; both are fixed for the
 * listener's lifetime, so one instance is needed per clickable view and behaviour.
 */
class ClickActionHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored by every branch except kind 21, which needs it as the popup
     * anchor.
     */
    override fun onClick(view: View?) {
        // Kinds 0 to 28 each have a branch; any other value, including a negative one, falls
        // through to the ToolbarCallback branch at the end.
        when (kind) {
            0 -> {
                val fragment = target as BrandReferralFragment
                fragment.activity?.onBackPressed()
            }
            1 -> {
                val fragment = target as FeedingIndiaCartFragment
                // If interactor is null the retry is skipped, but the failure view below is still
                // hidden.
                fragment.interactor?.retryPayment()
                fragment.pgFailure.visibility = View.GONE
            }
            2 -> {
                val activity = target as GoldHistoryActivity
                activity.onBackPressed()
            }
            3 -> {
                val activity: GenericFormActivityV2 = target as GenericFormActivityV2
                // show() does not wait for an answer, so the image options are hidden right away,
                // before the user confirms or cancels; the choice itself is handled by
                // GenericFormV2DialogCallback.
                ZAlertDialog.AlertDialogBuilder(activity).apply {
                    title = AtomicInitHolder.getString(R.string.remove_picture)
                    message = AtomicInitHolder.getString(R.string.logout_confirm)
                    positiveButtonText = AtomicInitHolder.getString(R.string.remove)
                    negativeButtonText = AtomicInitHolder.getString(R.string.cancel)
                    dialogClickListener = GenericFormV2DialogCallback(activity)
                }.show()
                activity.setImageOptionsVisible(false)
            }
            4 -> {
                val activity = target as LoginConsentActivity
                val value: LoginConsentTracker = activity.loginConsentTracker
                // The tap is tracked only when the button has current data, yet handleClickAction
                // still runs and receives null in that case.
                activity.getActionButton().currentData?.let { data ->
                    OrderingUikitTracker.trackEvent(
                        data,
                        "tap",
                        null,
                        null,
                        null
                    )
                }
                activity.handleClickAction(activity.getActionButton().currentData?.clickAction)
            }
            5 -> {
                val fragment = target as MediaShowCaseFragment
                fragment.onCloseClicked()
            }
            6 -> {
                // With no network the tap does nothing at all; no retry is scheduled for later.
                if (NetworkUtils.isNetworkAvailable()) {
                    (target as NpsReviewViewModel).loadData()
                }
            }
            7 -> {
                val fragment = target as OTPVerificationFragment
                fragment.viewModel.onResendOtpClicked(
                    OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                    OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON
                )
            }
            8 -> {
                val activity: QrCaptureActivity = target as QrCaptureActivity
                // The state is compared as a string, so a second tap while already expanded is
                // ignored.
                if (activity.inputState != "expanded") {
                    activity.inputState = "expanded"
                    // Marks the fields as being cleared programmatically
                    activity.isClearingInput = true
                    // Every input field is emptied, so the expanded form always opens blank.
                    for (field in activity.inputFields) {
                        field.inputEditText.setText("")
                    }
                    // The submit button is greyed because all fields were just emptied.
                    activity.submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    activity.isClearingInput = false
                    activity.collapsedContainer?.visibility = View.GONE
                    // Alpha is set to 0 before the container is made visible, so it never shows at
                    // full opacity before the fade starts.
                    activity.expandedContainer?.alpha = 0f
                    activity.expandedContainer?.visibility = View.VISIBLE
                    activity.expandedContainer?.let { view ->
                        view.animate()?.alpha(1f)?.setDuration(150)
                            ?.withEndAction(TaskRunnable(activity, 18))?.start()
                    }
                }
            }
            9 -> {
                (target as GoldSearchBannerViewModel).let { viewModel: GoldSearchBannerViewModel ->
                    viewModel.bannerData?.buttonData?.clickAction
                    Unit
                }
            }
            10 -> {
                val fragment = target as TabsFragment
                // onToggle receives the value from before the flip; for example, with isToggled
                // false the tab gets onToggle(false), no children are notified and the flag
                // becomes true, and the next tap sends onToggle(true), notifies the children and
                // sets it back to false.
                fragment.onToggle(fragment.isToggled)
                if (fragment.isToggled) {
                    val activeFragments: List<Fragment> =
                        fragment.childFragmentManager.fragments
                    // Only child fragments that implement ToggleListener are notified; the safe
                    // cast skips the rest.
                    for (next: Fragment in activeFragments) {
                        (next as? ToggleListener)?.onToggled()
                    }
                }
                fragment.isToggled = !fragment.isToggled
            }
            11 -> {
                val fragment = target as HomeLocationFragment
                // The event is logged before closeScreen so it is recorded while the fragment's
                // event name and location data are still read from a live screen.
                CustomEventMetrics.EventRecord().let { event: CustomEventMetrics.EventRecord ->
                    event.eventName = fragment.eventName
                    event.extraData = HomeLocationFragment.getLocationTrackingData()
                    Jumbo.logEvent(event.build())
                    fragment.closeScreen()
                    Unit
                }
            }
            12 -> {
                val fragment = target as NotificationPermissionsFragment
                // The flags are set before any tracking or navigation, so they hold even if a
                // later step throws.
                fragment.setPermissionRequested(true)
                fragment.setDismissed(false)
                val tracker: NotificationKitTrackerImpl? = fragment.tracker
                if (tracker != null) {
                    tracker.trackPermissionAction(true, NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN)
                }
                // The runtime POST_NOTIFICATIONS permission exists only from API 33, so older
                // versions always go to the settings screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        // When the system says a rationale is due, the user is sent to
                        // notification settings and the screen closes; otherwise an event is
                        // logged and the permission dialog is launched, leaving the screen open
                        // for the result.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            fragment.context?.let { context: Context ->
                                NotificationPermissionIntents.getSettingsIntent(context).let { intent: Intent ->
                                    fragment.startActivity(intent)
                                    Unit
                                }
                            }
                            fragment.closeScreen()
                        } else {
                            // The event is logged only when a tracker is present; the permission
                            // request below runs either way.
                            fragment.tracker?.let { permissionTracker: NotificationKitTrackerImpl ->
                                val event: CustomEventMetrics.EventRecord =
                                    CustomEventMetrics.builder()
                                event.let { record: CustomEventMetrics.EventRecord ->
                                    record.eventName = permissionTracker.eventName
                                    Jumbo.logEvent(record.build())
                                    Unit
                                }
                            }
                            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any failure in this branch is logged; if it happens before closeScreen,
                        // the screen stays open.
                        AtomicInitHolder.logException(e)
                    }
                } else {
                    try {
                        // On older versions the settings screen is started from the context, and
                        // closeScreen sits outside the try, so the screen closes even when
                        // starting settings fails.
                        fragment.context?.let { context: Context ->
                            NotificationPermissionIntents.getSettingsIntent(context).let { intent: Intent ->
                                context.startActivity(intent)
                                Unit
                            }
                        }
                    } catch (e: Throwable) {
                        AtomicInitHolder.logException(e)
                    }
                    fragment.closeScreen()
                }
            }
            13 -> {
                val fragment = target as ChooseStationFragment
                fragment.activity?.onBackPressed()
            }
            14 -> {
                val fragment = target as ContactPermissionsFragment
                fragment.activity?.onBackPressed()
            }
            15 -> {
                val fragment = target as ProfileFragment
                fragment.handleHeaderClick()
            }
            16 -> {
                val otpEditText = target as CustomOtpEditText
                // The string key is the clipboard system service name, so the cast to
                // ClipboardManager matches what it returns.
                val systemService = otpEditText.context.getSystemService("clipboard") as ClipboardManager
                if (systemService.hasPrimaryClip() && systemService.primaryClipDescription != null) {
                    val clipboardManager: ClipboardManager = systemService
                    // Only plain text or HTML clips with at least one item are pasted; anything
                    // else leaves the field untouched.
                    if ((clipboardManager.primaryClipDescription!!.hasMimeType("text/plain")
                                || clipboardManager.primaryClipDescription!!.hasMimeType(
                            "text/html"
                        ))
                        && systemService.primaryClip != null
                        && systemService.primaryClip!!.itemCount > 0
                        && systemService.primaryClip!!.getItemAt(0) != null
                    ) {
                        // Only the first clip item is used, so a six-digit code copied as one item
                        // fills the field whole.
                        val pasteData: String =
                            systemService.primaryClip!!.getItemAt(0).text.toString()
                        // The field is cleared first so the paste replaces the old input rather
                        // than adding to it.
                        otpEditText.editText.text.clear()
                        otpEditText.editText.setText(
                            pasteData
                        )
                        val editText: EditText = otpEditText.editText
                        val length = editText.text.toString().length
                        // Moves the cursor to the end; for a pasted six-character code the
                        // selection is set to 6.
                        editText.setSelection(length)
                    }
                }
                // These steps run whether or not anything was pasted, so the popup always closes
                // and the field is always usable again.
                otpEditText.pastePopup?.dismiss()
                otpEditText.editText.isEnabled = true
                otpEditText.editText.isFocusable = true
            }
            17 -> {
                val fragment = target as ZomatoMoneyLandingPageFragment
                fragment.activity?.onBackPressed()
            }
            18 -> {
                val mapView = target as CrystalMapView
                mapView.mapFragment?.resetCamera()
                // The recenter button is hidden once the camera is reset, since the map is already
                // centred.
                mapView.binding.recenterButton.visibility = View.GONE
            }
            19 -> {
                val snippet = target as ZV3ImageTextSnippetType19
                snippet.interaction?.onZV3ImageTextSnippetType19Clicked(snippet.currentData)
            }
            20 -> {
                val buttonData = target as ButtonData
                // Tracking is skipped when the button opts out, and also silently when no atomic
                // provider is registered.
                if (!buttonData.disableClickTracking()) {
                    io.perfmark.AppHolder.atomicProvider?.let { provider: ProviderRegistry ->
                        provider.getTrackingProvider().trackClick(buttonData)
                    }
                }
            }
            21 -> {
                val snippet = target as CartOrderItemSnippet
                // The clicked view is the popup's anchor, with the menu aligned to its end edge.
                val anchor: View = view!!
                val context2: Context? = snippet.containerView?.context
                // The themed wrapper applies the custom popup background style to the menu.
                var contextThemeWrapper =
                    ContextThemeWrapper(context2, R.style.CustomPopupMenuBackground)
                val popupMenu =
                    PopupMenu(contextThemeWrapper, anchor, Gravity.END)
                popupMenu.inflate(R.menu.edit_delete_options)
                popupMenu.show()
                // The listener is attached after show(); menu item taps arrive later on the main
                // thread, so none are missed.
                popupMenu.setOnMenuItemClickListener(
                    CartOrderItemMenuClickListener(
                        anchor,
                        snippet
                    )
                )
            }
            22 -> {
                val snippet = target as PrintSettingsSnippet
                snippet.interaction?.onCopyIncrementClicked()
            }
            23 -> {
                val snippet = target as ButtonAndIconSnippet
                snippet.interaction?.onTypeButtonClicked(snippet.currentData)
            }
            24 -> {
                val snippet = target as ImageTextSnippetTypePromiseTime
                snippet.interaction?.onTypePromiseTimeSubtitle2RightIconClicked(snippet.currentData)
                // The subtitle is turned black after the interaction callback runs, whether or not
                // an interaction is set.
                snippet.binding.subtitle2.setTextColor(ContextCompat.getColor(snippet.context, R.color.sushi_black))
            }
            25 -> {
                val snippet = target as SmallProductCardSnippet
                snippet.interaction?.onTypeBaseProductCardItemClicked(snippet.currentData)
            }
            26 -> {
                val fragment = target as CTInAppNativeInterstitialFragment
                // The in-app message is marked dismissed before its host activity is finished.
                fragment.didDismiss(null)
                val activity: Activity? = fragment.activity
                activity?.finish()
            }
            27 -> {
                val dialog = target as WebDialog
                dialog.cancel()
            }
            28 -> {
                val fragment = target as DeviceAuthDialog
                fragment.dismiss() // its onDismiss runs the dialog's protected onCancel
            }
            else -> {
                // The fallback branch covers every kind not matched above, so target must
                // implement ToolbarCallback for those values.
                val toolbarCallback: ToolbarCallback = target as ToolbarCallback
                toolbarCallback.onToolbarBackClicked()
            }
        }
    }
}
