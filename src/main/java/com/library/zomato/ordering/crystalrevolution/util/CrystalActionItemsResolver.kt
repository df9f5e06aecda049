/*
 * Turns an ActionItemData from server-driven UI into an effect on Android: starting activities,
 * showing bottom sheets and dialogs, dialling numbers, sharing, firing network calls or publishing
 * bus events. resolveActionItemByActionData is the central dispatcher. It tests the runtime type
 * of actionData against a fixed list in order, and the first match hands off to a helper in this
 * object or to an external kit. When flowType is FLOW_TYPE_ACTION_ITEM_RESOLVER, tryResolverFlow
 * lets the ordering SDK communicator take over many of those types instead. Most UI paths first
 * require an activity that is neither finishing nor destroyed, and otherwise do nothing.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.app.ReviewEditorBridge
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragmentData
import com.library.zomato.ordering.newcart.data.UpdateInteractionClickActionData
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheetData
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.android.zcommons.baseClasses.DismissControlledFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.referralScratchCard.ScratchCardUtils
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.sneakpeek.SneakPeekData
import com.zomato.android.zcommons.utils.ActionItemResolver
import com.zomato.android.zcommons.utils.AuthHandler
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.RatingAlertDialogHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zcaller.PhoneCaller
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.cartkit.genericcartV2.GenericCartActivity
import com.zomato.cartkit.genericcartV2.GenericCartInitModel
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalActionData
import com.zomato.crystal.data.CrystalActionEvent
import com.zomato.crystal.data.ExplorerTimelineEvent
import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.CrystalUtils
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantAddPhotoData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.MenuGallery
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingAlertAction
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.dialog.CustomAlertDialog
import com.zomato.ui.atomiclib.utils.ActivityUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.InputBottomSheetData
import com.zomato.ui.lib.data.action.OpenAddressSelectionSheetActionData
import com.zomato.ui.lib.data.action.OpenGenericCartActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenMenuGalleryActionData
import com.zomato.ui.lib.data.action.OpenSpecialInstructionsSheetData
import com.zomato.ui.lib.data.action.ResPhotoGalleryActionData
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.zdatakit.utils.Utils
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import retrofit2.Call
import retrofit2.Response
import unnamed.CommunicatorHolder
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Has no fields, so every call works only from its arguments and from process-wide singletons such
 * as OrderSDK, CrystalRepository and EventBus; nothing carries over from one call to the next.
 */
object CrystalActionItemsResolver {

/**
 * App name passed to the commons kit helpers. Reading the communicator first fails fast
 * while it has not been initialised yet.
 */
private fun getAppName(): String {
    CommunicatorHolder.communicator
    return "Zomato"
}

/**
 * Delegates to the commons click-action helper. The helper receives the activity only through a
 * WeakReference, while CrystalActionCallback is given the plain reference together with the
 * original data and callbackFlag. hasResultCallback is forwarded under the name isGlobalizedV18.
 */
fun handleApiCallAction(
    data: ApiCallActionData?,
    callBack: (Any?) -> Unit,
    isFormEncoded: Boolean,
    activity: Activity?,
    callbackFlag: Boolean? = null,
    actionCallback: ActionCallback? = null,
    hasResultCallback: Boolean = false,
) {
    // A null data makes the whole call a no-op, and callBack is never invoked.
    if (data != null) {
        ClickActionApiOnTapExecutionHelper.executeClickActionApi(
            getAppName(),
            data,
            CrystalActionCallback(callBack, data, callbackFlag, activity),
            isFormEncoded,
            WeakReference(activity),
            actionCallback = actionCallback,
            isGlobalizedV18 = hasResultCallback
        )
    }
}
///////////////////////////////////////////////////////////////////////////
//////////////////////////Helper Methods/////////////////////////////
fun finishActivitySafely(activity: Activity?) {
    // Does nothing for a finishing or destroyed activity. Each call closes at most one bottom
    // sheet, and the activity is finished only when dismissBottomSheets found no sheet to close or
    // keep. Repeated calls therefore remove sheets from the top before the activity itself goes.
    // dismissBottomSheets returns false for anything that is not an AppCompatActivity, and the
    // finish call needs the same type, so a plain Activity is neither dismissed nor finished.
    activity
        ?.takeIf { !it.isFinishing && !it.isDestroyed }
        ?.let {
            if (!dismissBottomSheets(it, null)) {
                (activity as? AppCompatActivity)?.finish()
            }
        }
}

/**
 * Returns true when a bottom sheet was dismissed or had to stay open, or when the activity turned
 * invalid during the walk. A context that is not an AppCompatActivity yields false. Pass null as manager to start
 * from the activity's supportFragmentManager.
 */
fun dismissBottomSheets(context: Context, manager: FragmentManager?): Boolean {
    // Only an AppCompatActivity has a supportFragmentManager to walk, so any other context ends
    // the search at once with false.
    val activity = context as? AppCompatActivity ?: return false

    // A null manager starts the walk at the activity level; the recursive calls below pass each
    // fragment's childFragmentManager instead.
    val fragmentManager = manager ?: activity.supportFragmentManager
    val fragments = fragmentManager.fragments
    // Walks the list from last to first. Example: fragments [A, B, C] are visited in the order C,
    // B, A, so the most recently added sheet is handled first, and the walk stops at the first
    // BottomSheetDialogFragment it meets.
    for (k in fragments.indices.reversed()) {
        val fragment = fragments[k]

        // Checked on every iteration because dismissals and recursion happen during the walk.
        // Returning true here keeps finishActivitySafely from calling finish on an activity that
        // is already going away.
        if (Utils.isActivityInvalid(activity)) {
            return true
        }

        if (fragment is BottomSheetDialogFragment) {
            // Children are handled before the sheet itself. When a nested sheet inside this one
            // was closed or kept, dismissed is true and this outer sheet stays open for a later
            // call. Example: sheet B holds sheet C, and C has no children; the first call
            // dismisses C and leaves B, and the second call dismisses B.
            val dismissed = dismissBottomSheets(context, fragment.childFragmentManager)

            // Only fragments implementing DismissControlledFragment can veto their dismissal; for
            // every other sheet this value is false.
            val hasUnhandledFragments =
                fragment is DismissControlledFragment && fragment.shouldPreventDismiss()

            if (!dismissed) {
                // A sheet that opts out of dismissal, or still holds child fragments it could not
                // close, is left open and true is returned, so finishActivitySafely does not
                // finish the activity while the sheet is still shown.
                if (hasUnhandledFragments || fragment.childFragmentManager.fragments.isNotEmpty()) {
                    return true
                }
                // dismissAllowingStateLoss lets the dismissal commit even after the activity has
                // saved its instance state, where a plain dismiss can throw IllegalStateException.
                fragment.dismissAllowingStateLoss()
            }
            // Returning after the first sheet found limits each call to one dismissal, however
            // many sheets lie further down the list.
            return true
        }

        // Also check nested fragments inside non-bottom sheet fragments
        if (fragment != null && dismissBottomSheets(context, fragment.childFragmentManager)) {
            return true
        }
    }
    // False only when no BottomSheetDialogFragment exists anywhere in the walked tree;
    // finishActivitySafely takes this as leave to finish the activity.
    return false
}

/**
 * Sends a Crystal action request through CrystalRepository and reports progress to actionCallback.
 * The outcome is handled by CrystalApiCallback, which receives both the callback and the activity.
 */
fun performCrystalApiCall(
    crystalActionApiData: CrystalActionApiData,
    actionCallback: ActionCallback?,
    activity: Activity?
) {

    // getParams arrives URL-encoded, so it is decoded as UTF-8 before being split into a query
    // map. The version map is added afterwards with putAll, so a key present in both keeps the
    // version map's value.
    CrystalRepository.getInstance()
        .performCrystalAction(
            FormBody.Builder().apply {
                // CrystalUtils expands the postBody string into key/value pairs, and each pair
                // becomes one form field.
                CrystalUtils.getPostBodyMap(crystalActionApiData.postBody).forEach {
                    add(it.key, it.value)
                }
                // postback_params is appended as an extra form field only when it is present.
                crystalActionApiData.postbackParams?.let {
                    add("postback_params", it)
                }
            }.build(),
            NetworkUtils.getQueryMap(
                URLDecoder.decode(crystalActionApiData.getParams, StandardCharsets.UTF_8.name())
            ).apply { putAll(NetworkUtils.getVersionMap()) }
        )
        .apply {
            // Runs inside apply, after the call object is created but before enqueue, so onStarted
            // always comes before any response callback.
            actionCallback?.onStarted()
        }
        .enqueue(
            CrystalApiCallback(actionCallback, activity)
        )
}

/**
 * Opens dataObj.url in one of three ways, tried in order: for a result when requestCode is set,
 * with an extras Bundle when ZUtil adds any extras, and otherwise as a plain deeplink. Nothing
 * happens for a null activity, for a non-deeplink action, or for a null or empty url.
 */
fun handleDeeplink(data: ActionItemData?, activity: Activity?) {
    if (activity == null) {
        return
    }

    (data?.actionData as? DeeplinkActionData)?.let { dataObj ->
        if (!dataObj.url.isNullOrEmpty()) {
            // isHandled becomes true whenever requestCode is non-null, whether or not the
            // communicator exists, so the two fallbacks below run only when requestCode is null.
            // requestCode is converted with toInt() for the result API.
            val isHandled = dataObj.requestCode?.let {
                OrderSDK.getInstance().communicator?.openDeeplinkForResult(activity, dataObj.url, it.toInt())
                true
            } ?: false

            if (!isHandled) {
                // The Bundle is used only when addDeeplinkExtras put something into it. takeUnless
                // drops an empty bundle, which leaves the variable null and sends control to the
                // plain openDeeplink path. Despite its name, the variable holds true or null, not
                // the Bundle.
                val bundle = Bundle().apply {
                    ZUtil.addDeeplinkExtras(this, data?.actionData as? DeeplinkActionData)
                }.takeUnless { it.isEmpty }?.let {
                    Utils.openDeeplinkWithBundle(activity, dataObj.url, it)
                    true
                }

                // Null here means that no extras were added, not that opening the link failed.
                if (bundle == null) {
                    OrderSDK.getInstance().communicator?.openDeeplink(activity, dataObj.url)
                }
            }
        }
    }

}

/**
 * Handles a dish-search tap. It tracks the click first, then either opens the customisation sheet
 * for a customisable dish or opens the restaurant menu. Tracking fires even when no screen can be
 * opened afterwards, for example a customisable dish with an activity that is not a
 * FragmentActivity.
 */
fun handleDishSearchAction(data: ActionItemData?, activity: Activity?) {
    data?.actionData?.let {
        if (data.actionData is DishSearchCartDataModel) {

            val dishSearch = data.actionData as DishSearchCartDataModel

            // A null isCustomizable is tracked as false. The source string "dish_search" is the
            // same one given to CustomizationHelperData below.
            MenuTrackingImpl.trackDishSearchItemClick(
                dishSearch.resId,
                dishSearch.itemId,
                dishSearch.isCustomizable ?: false,
                "dish_search"
            )

            if (dishSearch.isCustomizable == true) {

                (activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // Only a live FragmentActivity can host the fragment. A missing itemId is sent
                    // as an empty string.
                    CustomizationContainerFragment.newInstance(
                        CustomizationHelperData(
                            itemId = dishSearch.itemId ?: "",
                            source = "dish_search",
                            dishSearchCartDataModel = dishSearch,
                        )
                    ).show(it.supportFragmentManager, "CustomizationContainerFragment")
                }
            } else if (activity != null) {
                // Dishes that are not customisable open the menu directly. A null resId is sent as
                // 0, and the bundle is built from the same model with true as the second argument.
                OrderSDK.openMenu(
                    dishSearch.resId ?: 0,
                    activity,
                    dishSearch.getMenuCartBundle(activity, true),
                    ""
                )
            }
        }
    }
}

/**
 * Asks the server for a masked number for the order and dials it. When the request fails, the code
 * either shows an offline retry dialog or dials the unmasked number.
 */
fun requestMaskedNumber(
    activity: Activity?,
    maskCallAction: MaskCallAction?,
    actionCallback: ActionCallback?
) {
    // Both orderId and number must be non-null. Otherwise the call returns before onStarted, so
    // actionCallback hears nothing at all.
    if (maskCallAction?.orderId == null || maskCallAction.number == null)
        return

    actionCallback?.onStarted()

    // Sends the additional post params expanded by the helper, then order_id, phone_str and
    // entity_type. A null maskCallType is sent as an empty entity_type.
    CrystalRepository.getInstance()
        .fetchMaskedNumber(
            NetworkUtils.getVersionMap(),
            FormBody.Builder().apply {
                ClickActionApiOnTapExecutionHelper.getPostParamsMap(
                    maskCallAction.additionalPostParams,
                    getAppName()
                ).forEach {
                    add(it.key, it.value)
                }
                add("order_id", maskCallAction.orderId)
                add("phone_str", maskCallAction.number)
                add("entity_type", maskCallAction.maskCallType.orEmpty())
            }.build()
        )
        .enqueue(object : APICallback<MaskedNumberApiResponse>() {
            override fun onFailureImpl(
                call: Call<MaskedNumberApiResponse>?,
                throwable: Throwable?
            ) {
                // onFailure is reported before any fallback runs, so a caller can hide its
                // progress even while the dial goes ahead.
                actionCallback?.onFailure(null, call?.request())
                // The retry dialog appears only when the activity is still valid and the device
                // has no network. In every other failure, including a server error while the
                // network is up, the original unmasked number is dialled.
                if (!Utils.isActivityInvalid(activity) && !NetworkUtils.isNetworkAvailable(activity))
                    CustomAlertDialog.AlertDialogBuilder(activity).run {
                        title = ResourceUtils.getString(R.string.otof_no_network_dialog_title)
                        positiveButtonText = ResourceUtils.getString(R.string.data_kit_try_again)
                        negativeButtonText = ResourceUtils.getString(R.string.cancel)
                        dialogClickListener = object : CustomAlertDialog.DialogClickListener {
                            override fun onPositiveButtonClicked(dialog: CustomAlertDialog?) {
                                dialog?.dismiss()
                                // Retries pass a null callback, so the original caller is not told
                                // how a retry turns out.
                                requestMaskedNumber(activity, maskCallAction, null)
                            }

                            override fun onNegativeButtonClicked(dialog: CustomAlertDialog?) {
                                dialog?.dismiss()
                            }
                        }
                        show()
                    }
                else
                    maskCallAction.number?.let { dialPhone(activity, it) }
            }

            override fun onResponseImpl(
                call: Call<MaskedNumberApiResponse>?,
                response: Response<MaskedNumberApiResponse>?
            ) {
                // onSuccess runs inside the takeIf predicate as soon as a successful response has
                // a body, before maskedNumber is examined. An empty or missing maskedNumber makes
                // the predicate false and routes to onFailureImpl, so the caller receives
                // onSuccess and then onFailure. Example: a 200 response with maskedNumber "" and
                // the network up leads to onSuccess, then onFailure, then a dial of
                // maskCallAction.number. An unsuccessful status or a null body goes straight to
                // onFailureImpl.
                response?.takeIf { it.isSuccessful }
                    ?.body()
                    ?.takeIf {
                        actionCallback?.onSuccess(null)
                        it.maskedNumber
                            ?.takeIf { number -> number.isNotEmpty() }
                            ?.let { number ->
                                dialPhone(activity, number)
                            } != null
                    } ?: onFailureImpl(call, null)
            }
        })
}

/**
 * Shows InputTextBottomSheet only for a live activity whose action data is InputBottomSheetData;
 * any other action type is ignored.
 */
fun showInputBottomSheet(
    data: ActionItemData?,
    activity: FragmentActivity?
) {
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        (data?.actionData as? InputBottomSheetData)?.let { dataObject ->
            InputTextBottomSheet.showSheet(
                it.supportFragmentManager,
                dataObject
            )
        }
    }
}

/**
 * Requires a non-null amount in nextPageData and a live activity. The payment screen is started
 * for result with request code 4444, so its outcome reaches this activity's onActivityResult under
 * that code.
 */
fun openPaymentPage(activity: Activity?, nextPageData: NextPageDataSelectPaymentMethod?) {
    if (nextPageData?.amount != null)
        activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                it.startActivityForResult(
                    PostOrderPaymentActivity.newIntent(
                        it,
                        nextPageData
                    ), 4444
                )
            }
}

/**
 * Shares text, with an image when one is available. When ShareActionData carries an image object,
 * text and url are joined by a newline. A non-empty image url is then resized and shared along
 * with the text; otherwise only the text is shared. Without an image object, imageUrl is handed on
 * as it is, and shouldSkipImageCrop defaults to false.
 */
fun shareContent(
    context: Context?,
    data: ActionItemData?
) {
    if (context == null)
        return
    (data?.actionData as? ShareActionData)?.run {
        if (image != null) {
            val shareText = "$text\n$url"
            val imageData = image
            if (imageData != null && !TextUtils.isEmpty(imageData.url)) {
                // The height in dp falls back to 100, and the width is 1.2 times the height,
                // truncated to an integer. Example: a height of 100 gives a width of 120 dp. On a
                // display with density 2.0, applyDimension turns these into 200 and 240 pixels,
                // which are passed height first, then width.
                val heightDp = imageData.height?.toFloat() ?: 100f
                val widthDp = (1.2f * heightDp).toInt()
                ZUtil.shareTextAndImage(
                    context,
                    shareText,
                    ZUtil.getResizedImageUrl(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            heightDp,
                            ResourceUtils.getDisplayMetrics()
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            widthDp.toFloat(),
                            ResourceUtils.getDisplayMetrics()
                        ).toInt(),
                        imageData.url
                    ),
                    null,
                    trackingData
                )
                // Returns so that the text-only share below does not run as well.
                return
            }
            // Reached when the image object exists but its url is empty; only the joined text is
            // shared.
            ZUtil.shareText(context, shareText)
        } else {
            ZUtil.shareTextWithImageUrl(context, "$text\n$url", imageUrl, shouldSkipImageCrop ?: false)
        }
    }
}

fun showTabularBottomSheet(
    actionItemData: TabularBottomSheetData,
    activity: FragmentActivity?
) {
    // A null, finishing or destroyed activity is ignored, because show() needs a live
    // FragmentManager.
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
        return
    }

    TabularBottomSheet.newInstance(
        actionItemData
    ).show(
        activity.supportFragmentManager,
        "TabularBottomSheet"
    )
}
///////////////////////////////////////////////////////////////////////////
/////////////////////// Helper Methods **Ends** ////////////////////////////

fun dialPhone(activity: Activity?, phone: String) {
    // Only ActivityNotFoundException and RemoteException are caught and logged, so a device
    // without a dialler does not crash on the tap. Any other exception from PhoneCaller reaches
    // the caller.
    try {
        PhoneCaller(activity, phone, -1).call(phone)
    } catch (e: ActivityNotFoundException) {
        AppLogger.log(e)
    } catch (e: RemoteException) {
        AppLogger.log(e)
    }
}

/**
 * Central dispatcher. The when branches test actionData's runtime type in the listed order, and
 * only the first matching branch runs, so an object of several listed types is handled by the
 * earliest. Branches that call tryResolverFlow first defer to the ordering SDK when flowType is
 * FLOW_TYPE_ACTION_ITEM_RESOLVER; the others always handle the action here. With the default
 * flowType, tryResolverFlow returns false. A null data matches no branch and does nothing.
 */
fun resolveActionItemByActionData(
    data: ActionItemData?,
    activity: Activity?,
    callback: ActionCallback? = null,
    listener: ActionItemListener? = null,
    apiResponseCallback: ((ActionItemData?, Any?, Any?) -> Unit)? = null,
    context: Context? = null,
    flowType: FLOW_TYPE? = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
) {

    when {
        // Logic: UpdateInteractionClick -> Refresh O2CartFragment
        data?.actionData is UpdateInteractionClickActionData -> {
            // Only a cart refresh for the delivery service is forwarded, and only to an
            // O2CartFragment found under the tag "O2CartFragment". Any other page type or service
            // type, or a missing fragment, makes this branch a no-op.
            if ((data.actionData as UpdateInteractionClickActionData).pageConfig?.pageType == "cart"
                && ((data.actionData as UpdateInteractionClickActionData).pageConfig?.pageData as? CartRefreshPageData)?.serviceType == "delivery"
            ) {

                (activity as? FragmentActivity)
                    ?.supportFragmentManager
                    ?.findFragmentByTag("O2CartFragment")
                    ?.takeIf { it is O2CartFragment }
                    ?.let {
                        (it as? O2CartFragment)?.getSnippetInteraction()
                            ?.handleClickAction(data)
                    }
            }
        }

        data?.actionData is CallAction -> {
            // When the resolver flow does not take the action, the number is dialled directly; a
            // null number does nothing.
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType)) {

                (data.actionData as? CallAction)
                    ?.number
                    ?.let { phoneNumber ->
                        dialPhone(activity, phoneNumber)
                    }
            }
        }

        data?.actionData is ResultActionData -> {

            (data.actionData as? ResultActionData)
                ?.let {
                    // Builds an intent for this app's details page in system settings, started
                    // with NEW_TASK as its own task. The intent is built even when activity is
                    // null, but it is started only for a live activity.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this.data = Uri.fromParts("package", activity?.packageName, null)
                    }
                }
                ?.also { intent ->
                    activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.apply {
                            startActivity(intent)

                            // After settings is opened, positiveAction is resolved at once through
                            // this same function. flowType is not passed, so the nested action
                            // always uses the default crystal flow.
                            resolveActionItemByActionData(
                                (data.actionData as? ResultActionData)?.positiveAction,
                                activity,
                                callback,
                                listener,
                                apiResponseCallback,
                                context
                            )
                        }
                }
        }

        // A signed-in user gets successAction resolved at once. Otherwise the activity must
        // implement AuthHandler, and the lambda given to startAuth resolves successAction later;
        // for other activities nothing happens. Callbacks, listener and flowType are not forwarded
        // to the nested call.
        data?.actionData is AuthActionData -> (data.actionData as? AuthActionData)?.successAction
            .let { successAction ->
                if (ZUtil.isUserLoggedIn()) {
                    resolveActionItemByActionData(successAction, activity)
                } else
                    (activity as? AuthHandler)?.startAuth {
                        resolveActionItemByActionData(successAction, activity)
                    }
            }

        data?.actionData is DeeplinkActionData -> {
            var activityCheked: Activity? = activity
            // When no activity was passed, one is derived from the context. handleDeeplink returns
            // early on null, so this lets it still open the link.
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType)) {
                if (activity == null) {
                    activityCheked = UiViewUtils.getActivityFromContext(context)
                }
                handleDeeplink(data, activityCheked)
            }
        }

        // Opens the generic cart for a live activity. The post body map is first reduced to its
        // non-null values. filterValues returns a LinkedHashMap, which extends HashMap, so the
        // cast holds. Example: {"a" to "1", "b" to null} becomes {"a" to "1"}.
        data?.actionData is OpenGenericCartActionData -> (data.actionData as OpenGenericCartActionData)
            .let { actionData ->
                activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { aliveActivity ->
                        val model = GenericCartInitModel(
                            actionData.params?.serviceType,
                            ActionItemResolver.getPostBodyMap(
                                actionData.cartApiActionData?.postBody,
                                getAppName()
                            )
                                .filterValues { it != null } as HashMap<String, Any>,
                            null,
                            null,
                            actionData
                        )
                        aliveActivity.startActivity(
                            GenericCartActivity.newIntent(
                                aliveActivity,
                                model,
                                getAppName()
                            )
                        )
                    }
            }

        // Opens the restaurant photo gallery for a live activity; every missing field is replaced
        // by a default, so the bundle always carries every key.
        data?.actionData is ResPhotoGalleryActionData -> (data.actionData as? ResPhotoGalleryActionData)
            ?.let { actionData ->
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { aliveActivity ->
                    val bundle = Bundle().apply {
                        putString(
                            "source", "restaurant_page"
                        )
                        putBoolean("fromShowPhotos", false)
                        // restaurant_id and res_id both carry resId, with 0 as the fallback for
                        // each.
                        putInt(
                            "restaurant_id",
                            actionData.resId ?: 0
                        )
                        putString(
                            "restaurant_name",
                            actionData.resName.orEmpty()
                        )
                        putInt("position", actionData.photoPosition ?: 0)
                        putInt(
                            "total_photo_count",
                            actionData.totalPhotoCount ?: 0
                        )
                        putInt(
                            "res_id",
                            actionData.resId ?: 0
                        )
                        // photo_id_array is always present: it holds a new ArrayList copy of
                        // photosId, or an empty list when photosId is null. ArrayList is
                        // Serializable, as putSerializable requires.
                        actionData.photosId.takeIf { it != null }?.apply {
                            putSerializable(
                                "photo_id_array",
                                ArrayList(this)
                            )
                        } ?: kotlin.run {
                            putSerializable(
                                "photo_id_array",
                                arrayListOf<String>()
                            )
                        }
                    }
                    // The media kit communicator is the app bridge, which opens the gallery through the ordering SDK
                    MediaKit.communicator as ReviewEditorBridge
                    OrderSDK.getInstance().communicator?.openRestaurantPhotoGallery(aliveActivity, bundle)
                }
            }

        // Needs a live activity and a non-null OpenGenericListingPageAction. The url, post params
        // and post body all come from its apiCallActionData, so a null apiCallActionData passes
        // nulls for all three.
        data?.actionData is OpenGenericListingPageAction -> (data.actionData as? OpenGenericListingPageAction)
            .let { actionData ->
                activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.takeIf { actionData != null }?.apply {
                        GenericListingActivity.start(
                            this,
                            actionData?.apiCallActionData?.url,
                            actionData?.apiCallActionData?.postParams,
                            actionData?.headerData,
                            actionData?.apiCallActionData?.postBody,
                            actionData?.bgColorData,
                            getAppName(),
                            actionData?.isV18
                        )
                    }
            }

        data?.actionData is OpenMenuGalleryActionData ->
            (data.actionData as OpenMenuGalleryActionData)
                .let { actionData ->
                    activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                            // images and titles are parallel lists. Every image adds its url,
                            // possibly null, to images, and its section title, or "" when missing,
                            // to titles, so both always have the same length.
                            val images = ArrayList<String?>()
                            val titles = ArrayList<String>()
                            var selectedSectionPosition = 0
                            // A null or empty sectionsList launches nothing.
                            if (!actionData.sectionsList.isNullOrEmpty() &&
                                ((actionData.sectionsList?.size ?: 0) > 0)
                            ) {
                                actionData.sectionsList?.forEach { section ->
                                    val sectionTitle: String? = section.title?.text
                                    section.takeIf { it.isSelected == true }?.let {
                                        // Becomes the index of the selected section's first image,
                                        // since images.size counts all images added before it.
                                        // Example: a first section with 3 images and a selected
                                        // second section with 2 give 5 images and position 3. When
                                        // several sections are selected the last one wins; when
                                        // none is selected the position stays 0.
                                        selectedSectionPosition = images.size
                                    }
                                    section.images?.forEach { image ->
                                        images.add(image.url)
                                        titles.add(sectionTitle ?: "")
                                    }
                                }
                                apply {
                                    val intent = Intent(this, MenuGallery::class.java)
                                    intent.putExtra("photos", images.toTypedArray())
                                    intent.putExtra("position", selectedSectionPosition)
                                    intent.putExtra("type", "menu")
                                    intent.putExtra("title", titles.toTypedArray())
                                    // MenuGallery receives both arrays and the position as extras,
                                    // with the type fixed to "menu".
                                    startActivity(intent)
                                }
                            }
                        }
                }

        // Starts the media picker for a photo upload from a live activity. A null restaurantId is
        // sent as -1, unlike the 0 fallback used by the gallery branch.
        data?.actionData is RestaurantAddPhotoData -> (data.actionData as RestaurantAddPhotoData)
            .takeIf { it is RestaurantAddPhotoData }
            ?.let { actionDataObj ->
                (actionDataObj as RestaurantAddPhotoData)?.let { actionData ->
                    activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            Bundle().apply {
                                putInt(
                                    "res_id",
                                    actionData.restaurantId ?: -1
                                )
                                putString(
                                    "res_name",
                                    actionData.restaurantName
                                )
                                putSerializable(
                                    "source",
                                    SelectMediaSource.PHOTO_UPLOAD
                                )
                            }.also { bundle ->
                                val intent = Intent(activity, SelectMediaActivity::class.java)
                                intent.putExtras(bundle)
                                // Request code 2331: the picker's result returns to this
                                // activity's onActivityResult under that code.
                                it.startActivityForResult(
                                    intent,
                                    2331
                                )
                            }
                        }
                }
            }

        data?.actionData is ShareActionData ->
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType)) {
                // shareContent receives the activity as its context, so a null activity makes it
                // return without sharing.
                shareContent(activity, data)
            }

        data?.actionData is GenericBottomSheetData ->
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType)) {
                (activity as? FragmentActivity)
                    ?.takeIf { !Utils.isActivityInvalid(it) }
                    ?.let { fragmentActivity ->
                        (data.actionData as? GenericBottomSheetData)?.apply {
                            // actionType chooses the sheet. For the review resolution and winback
                            // types, the data must also be the matching subclass; otherwise
                            // nothing is shown, and there is no fall back to GenericBottomSheetV2.
                            when {
                                data.actionType == "open_rider_rating_bottomsheet" -> {

                                    // The rider rating sheet receives the generic data as it is,
                                    // with no subclass check.
                                    RiderRatingBottomSheet.newInstance(
                                        this
                                    ).show(
                                        fragmentActivity.supportFragmentManager,
                                        "RiderRatingBottomSheet"
                                    )
                                }

                                data.actionType == "open_review_resolution_bottom_sheet" ->
                                    (this as? ReviewResolutionBottomSheetData)?.let {
                                        ReviewResolutionBottomSheet.newInstance(
                                            it
                                        ).show(
                                            fragmentActivity.supportFragmentManager,
                                            "ReviewResolutionBottomSheet"
                                        )
                                    }

                                data.actionType == "open_review_winback_bottom_sheet" ->
                                    (this as? ReviewWinbackBottomSheetData)?.let {
                                        ReviewWinbackBottomSheet.newInstance(
                                            it
                                        ).show(
                                            fragmentActivity.supportFragmentManager,
                                            "ReviewWinbackBottomSheet"
                                        )
                                    }

                                else ->
                                    GenericBottomSheetV2.newInstance(
                                        this
                                    ).show(
                                        fragmentActivity.supportFragmentManager,
                                        "GenericBottomSheetV2"
                                    )
                            }
                        }
                    }
            }

        // Neither the tabular nor the input sheet branch consults tryResolverFlow, so both are
        // shown locally in every flow.
        data?.actionData is TabularBottomSheetData -> (data.actionData as TabularBottomSheetData)
            .let { dataObject ->
                showTabularBottomSheet(
                    dataObject,
                    (activity as? FragmentActivity)
                )
            }

        data?.actionData is InputBottomSheetData -> showInputBottomSheet(
            data,
            (activity as? FragmentActivity)
        )

        data?.actionData is OpenStoryClickActionData ->
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType) &&
                activity != null && !activity.isFinishing && !activity.isDestroyed
            ) {
                (data.actionData as? OpenStoryClickActionData)?.run {
                    // Opens stories for the first story collection only, together with the
                    // action's postBody and the click data itself. The activity checks come after
                    // tryResolverFlow in the condition, so in the resolver flow the communicator
                    // gets the action even for a dead activity.
                    ZStoriesActivity.start(
                        activity,
                        ZStoriesPiggybackWrapper(
                            mutableListOf(
                                ZStoryPiggybackData(
                                    storyData = (this.data?.storyCollections?.let {
                                        ListUtils2.getSafely(
                                            0,
                                            it
                                        )
                                    }),
                                    postBackParamsMap = postBody,
                                    clickActionData = this
                                )
                            ),
                            orientation = this.orientation
                        ),
                        getAppName()
                    )
                }
            }

        data?.actionData is CrystalActionApiData ->
            (data.actionData as? CrystalActionApiData)
                ?.apply {
                    // The Crystal API call is always made here, with no resolver-flow check, and
                    // callback receives its start and its result.
                    performCrystalApiCall(this, callback, activity)
                }

        // takeUnless turns the data into null when the resolver flow took the action, so the local
        // API call below is skipped.
        data?.actionData is ApiCallActionData -> (data
            .takeUnless { tryResolverFlow(context, activity, data, callback, listener, flowType) }
            ?.actionData as? ApiCallActionData)
            ?.apply {
                // The request is form-encoded unless requestEncodingType is exactly
                // "application/json"; null and any other value count as form encoding. The
                // response reaches apiResponseCallback together with the original data, with null
                // as the third argument.
                handleApiCallAction(
                    this,
                    { response -> apiResponseCallback?.invoke(data, response, null) },
                    (data?.actionData as? ApiCallActionData)
                        ?.requestEncodingType
                        .orEmpty() != "application/json",
                    activity,
                    actionCallback = callback,
                    hasResultCallback = (apiResponseCallback != null)
                )
            }

        data?.actionData is OpenGenericListingPageAction ->
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType)) {
                (data.actionData as? OpenGenericListingPageAction)
                    ?.let { actionData ->
                        androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.openGenericListingPage(
                            activity,
                            actionData
                        )
                    }
            }

        data?.actionData is ScratchCardDetailData -> {
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType) &&
                activity != null && !activity.isFinishing && !activity.isDestroyed
            ) {
                // The scratch card opens only for a live activity, and "Crystal" is passed as its
                // source string.
                ScratchCardUtils.openScratchCard(
                    activity,
                    data,
                    "Crystal",
                    getAppName()
                )
            }
        }

        // Only the context argument is consulted here. An activity passed without an Activity
        // context does nothing.
        data?.actionData is SneakPeekData -> {
            (context as? Activity)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let {
                    val initModel = SneakPeakActivity.InitModel(
                        (data.actionData as? SneakPeekData)
                    )
                    // Fails while the commons kit communicator is not initialised yet
                    CommunicatorHolder.communicator
                    SneakPeakActivity.start(
                        it,
                        initModel
                    )
                }
        }

        // A null callback is passed, so callers of this dispatcher get no progress or result for
        // masked calls.
        data?.actionData is MaskCallAction ->
            requestMaskedNumber(activity, (data.actionData as? MaskCallAction), null)

        // This branch comes before the AlertData branch, so action data of both types is handled
        // here. The alert is shown only when the communicator exists and
        // canShowRatingAlert(context) returns true.
        data?.actionData is RatingAlertAction -> {
            androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.takeIf {
                it.canShowRatingAlert(context)
            }?.let {
                // The alert is restyled in place before it is shown: the image becomes a 135 by
                // 135 ImageData that keeps only the url, or an empty url when missing. The title
                // is set bold, the subtitle medium, both buttons medium-sized, and the negative
                // button grey. apply changes the same AlertData object that data holds. If the
                // action data is not an AlertData, null is handed to the helper.
                val alertData = (data.actionData as? AlertData)?.apply {
                    image = ImageData(
                        url =
                            image?.url.orEmpty(),
                        height = 135,
                        width = 135
                    )
                    title = title?.apply {
                        font = TextSizeData("bold", "500")
                    }
                    subtitle1 = subtitle1?.apply {
                        font = TextSizeData("medium", "300")
                    }
                    positiveAction = positiveAction?.apply {
                        size = "medium"
                    }
                    negativeAction = negativeAction?.apply {
                        color = ColorData("grey", "400")
                        size = "medium"
                    }
                }
                // The lambda passed to the helper runs finishActivitySafely, which closes the top
                // bottom sheet or, when none is open, the activity.
                RatingAlertDialogHelper.show(
                    alertData,
                    context ?: activity
                ) { finishActivitySafely(activity) }
            }
        }

        // takeIf evaluates tryResolverFlow; when the resolver flow took the action, the chain
        // stops and no dialog is shown locally.
        data?.actionData is AlertData -> (data.actionData as? AlertData)
            .takeIf { !tryResolverFlow(context, activity, data, callback, listener, flowType) }
            ?.let { actionData ->
                AtomicViewUtils.showAlertDialog(
                    actionData,
                    activity,
                    { finishActivitySafely(activity) }
                )
            }

        data?.actionData is VideoViewerData -> {
            (data.actionData as? VideoViewerData)?.let { videoViewerData ->
                listOf(
                    FullScreenVideoPlayer1Data().apply {
                        this.setParentData(
                            ImageTextSnippetDataType20(
                                videoData = videoViewerData.videoData,
                            )
                        )
                        // 0.5625f is the fallback aspect ratio when the video data gives none.
                        originalAspectRatio = videoViewerData.videoData?.aspectRatio ?: 0.5625f
                        from = videoViewerData.videoData
                    }
                ).let { list ->
                    val isLandscapeVideo = videoViewerData.takeIf {
                        // The video counts as landscape only when orientation and forceFullScreen
                        // both equal 1. Any other combination plays as non-landscape.
                        it.videoData?.fullScreenVideoConfig?.orientation == 1 &&
                                it.videoData?.fullScreenVideoConfig?.forceFullScreen == 1
                    }
                    // startMillis stays null when no start time is configured.
                    FullScreenVideoPlayer1PageData(
                        dataList = list,
                        shouldNotTriggerAutoPlay = false,
                        isLandscapeVideo = isLandscapeVideo != null,
                        startMillis = videoViewerData.videoData?.fullScreenVideoConfig?.startVideoTime?.toLong()
                    )
                }.also { fullScreenVideoPlayer1PageData ->
                    activity?.let {
                        // Runs only when an activity was passed; no finishing or destroyed check
                        // is made before starting the player.
                        FullScreenVideoPlayer1Activity.start(
                            it,
                            fullScreenVideoPlayer1PageData
                        )
                    }
                }
            }
        }

        data?.actionData is CrystalActionData -> {
            if (!tryResolverFlow(context, activity, data, callback, listener, flowType)) {
                // CrystalActionEvent carries the whole ActionItemData, while the explorer timeline
                // event below carries only actionData, so subscribers must cast each payload
                // accordingly.
                EventBus.publish(
                    BusEvent(
                        CrystalActionEvent,
                        data
                    )
                )
            }
        }

        data?.actionData is UpdateExplorerTimelineStatesActionData -> {
            // Published in every flow; this branch does not consult tryResolverFlow.
            EventBus.publish(
                BusEvent(
                    ExplorerTimelineEvent,
                    data?.actionData
                )
            )
        }

        data?.actionData is DishSearchCartDataModel -> {
            handleDishSearchAction(data, activity)
        }

        data?.actionData is OpenSpecialInstructionsSheetData -> {
            // maxTextLength fills maxLines, with 100 as the fallback. Missing title and
            // placeholder texts become empty strings.
            val actionData = data?.actionData as? OpenSpecialInstructionsSheetData
            (activity as? FragmentActivity)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { fragmentActivity ->
                    SpecialInstructionsBottomSheet.newInstance(
                        OpenSpecialInstructionData(
                            title = actionData?.headerData?.text.orEmpty(),
                            placeholder = actionData?.placeholderTextData?.text.orEmpty(),
                            bottomText = actionData?.bottomText?.text,
                            maxLines = actionData?.maxTextLength ?: 100,
                            postbackParams = actionData?.postbackParams
                        )
                    ).show(
                        fragmentActivity.supportFragmentManager,
                        "SpecialInstructionsBottomSheet"
                    )
                }
        }

        // The activity is derived from context here and the activity argument is not used, so a
        // context that yields no activity opens nothing.
        data?.actionData is NextPageDataSelectPaymentMethod ->
            openPaymentPage(
                ActivityUtils.getActivity(
                    context
                ), data.actionData as? NextPageDataSelectPaymentMethod
            )

        // Shows the image preview dialog on a live FragmentActivity; the imageData may be null if
        // the cast fails.
        data?.actionData is ImagePreviewActionData ->
            (activity as? FragmentActivity)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { nonNullActivity ->
                    GenericPreviewDialogFragment.newInstance(
                        GenericPreviewDialogFragmentData(
                            (data.actionData as? ImagePreviewActionData)?.imageData
                        )
                    ).show(
                        nonNullActivity.supportFragmentManager,
                        "GenericPreviewDialogFragment"
                    )
                }

        // Opens location search for result with request code 17011. searchType's string form must
        // name a SearchType constant exactly, since valueOf throws IllegalArgumentException
        // otherwise; null uses DEFAULT. Each show flag is the negation of a hide flag, with null
        // counting as not hidden: current location from shouldHideShowCurrentLocation,
        // autocomplete from shouldNotChangeAppLocation, recent from shouldHideRecentLocation,
        // saved locations from shouldHideNearbyLocation.
        data?.actionData is OpenAddressSelectionSheetActionData ->
            (activity as? FragmentActivity)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { nonNullActivity ->
                    (data.actionData as? OpenAddressSelectionSheetActionData)
                        ?.let { actionData ->
                            ConsumerLocationSearchActivity.startForResult(
                                nonNullActivity,
                                LocationSearchActivityStarterConfig(
                                    searchType = actionData.searchType
                                        ?.let { SearchType.valueOf(it.toString()) }
                                        ?: SearchType.DEFAULT,
                                    showCurrentLocation = !(actionData.shouldHideShowCurrentLocation ?: false),
                                    showGoogleAutoComplete = !(actionData.shouldNotChangeAppLocation
                                        ?: false),
                                    showRecentLocation = !(actionData.shouldHideRecentLocation ?: false),
                                    showSavedLocations = !(actionData.shouldHideNearbyLocation ?: false),
                                    googleplaceParams = actionData.additionalLocationParams
                                ),
                                17011
                            )
                        }
                }

        // Reached only for action types not matched above.
        flowType == FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER -> {

            // In the resolver flow, the communicator gets the action, with context preferred when
            // it is an Activity. Unlike the else branch, no finishing or destroyed check is made.
            data?.takeIf { (context is Activity) || (activity != null) }
                ?.let {
                    (if (context is Activity) context else activity as? Activity)
                        ?.let { finalActivity ->
                            androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.resolveActionItem(
                                finalActivity,
                                data,
                                callback,
                                listener,
                                true
                            )
                        }
                }
        }

        else -> {
            ((context as? Activity)
                ?: activity)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { nonNullActivity ->
                    data?.apply {
                        // Other flows also delegate unmatched types to the communicator, but only
                        // for a live activity, with context preferred when it is an Activity.
                        androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.resolveActionItem(
                            nonNullActivity,
                            this,
                            callback,
                            listener,
                            true
                        )
                    }
                }
        }
    }
}

/**
 * Returns true only in the resolver flow and only when context or activity is non-null, with
 * context preferred. True is returned whether or not orderSdkCommunicator is set. Callers read
 * true as a signal to skip their local handling.
 */
fun tryResolverFlow(
    context: Context?,
    activity: Activity?,
    data: ActionItemData?,
    callback: ActionCallback?,
    listener: ActionItemListener?,
    flowType: FLOW_TYPE?
): Boolean {
    if (flowType == FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) {
        val finalActivity = context ?: activity
        if (finalActivity != null) {
            androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.resolveActionItem(
                finalActivity,
                data,
                callback,
                listener,
                true
            )
            return true
        }
    }
    return false
}

/**
 * Entry point without callbacks. It fills a missing activity from the context and a missing
 * context from the activity, and always uses the crystal flow, so every branch handles the action
 * locally.
 */
fun resolveActionItemDefault(
    data: ActionItemData?,
    activity: Activity?,
    context: Context? = null
) {
    resolveActionItemByActionData(
        data,
        activity ?: UiViewUtils.getActivityFromContext(context),
        null,
        null,
        null,
        context ?: activity,
        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    )
}
}
