/*
 * Handles one snippet click by looking at the runtime type of its action data and opening the
 * screen, sheet, system action or tracking call that goes with that type. It first stores the
 * interaction id. It then checks one action type string, and after that tests the data against a
 * fixed chain of types in which only the first match runs. If nothing matches, it hands the whole
 * ActionItemData to ClickActionResolver together with the click's callbacks. Several branches take
 * their activity from the provider's weak reference or getCurrentActivity instead of the activity
 * passed in, so they do nothing once that reference is empty. Every path, including one where
 * nothing matches, ends with a video preferences refresh.
 */
package com.library.zomato.ordering.home.repo

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.util.CallHelper
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.curator.BankOfferCurator
import com.library.zomato.ordering.home.data.BankOfferData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.home.data.ShowShowcaseActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchTextReplacer
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import com.library.zomato.ordering.utils.ClickActionResolver
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.FailureUrlMapper as ScreenFailureTypeHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.datetimepicker.DateTimePickerBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheetData
import com.library.zomato.ordering.views.subcartbottomsheet.ECardBottomSheetData
import com.library.zomato.ordering.views.subcartbottomsheet.ECardBottomSheetV2
import com.library.zomato.ordering.views.subcartbottomsheet.SubCartBottomSheetData
import com.library.zomato.ordering.views.subcartbottomsheet.SubCartBottomSheetV2
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.android.zcommons.clickAction.DownloadFileAndShareHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.utils.AuthHandler as LoginHandler
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.CommonsHelper as StringHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.AppLocationManager
import com.zomato.library.locations.ChangeAppLocationData
import com.zomato.library.locations.data.UpdateLocationClickActionData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.NextActionListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AlertHelper
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.ReplaceSearchTextData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.utils.Utils
import io.perfmark.AppHolder
import java.io.Serializable
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Holds the context of one click (the action item, its raw data, the owning provider, listeners
 * and snippet identity) and is run later with the host activity; the listeners go only to the
 * alert, masked call and fallback resolver branches.
 */
internal class SnippetInteractionProviderHandleClickActionEvent1(private val actionItemData: ActionItemData?, private val actionData: Any?, private val provider: SnippetInteractionProvider, private val apiCallActionListener: ActionCallback?, private val actionCallbackHandler: ActionCallbackHandler?, private val snippetClickHandlerData: SnippetClickHandlerData?, private val nextActionListener: NextActionListener?) : Lambda<Unit>(1), Function1<FragmentActivity, Unit> {
    /**
     * Branch order decides the outcome: the rating form check comes before every type test, and
     * GenericBottomSheetData is tested before GenericFormBottomSheetData, so data matching two
     * checks takes the earlier branch.
     */
    override fun invoke(activity: FragmentActivity) {
        // The interaction id is saved before any dispatch, so it is stored even when no branch
        // matches or a branch returns early.
        val interactionId = actionItemData?.interactionId
        if (interactionId != null) {
            ZBasePreferencesManager.saveInteractionId(interactionId)
        }

        // Copying actionData into a local val lets each is-check smart-cast data inside its own
        // branch.
        val data = actionData
        // When the action type is "open_rating_form_bottom_sheet" but the data is not
        // GenericFormBottomSheetData, nothing opens and the fallback resolver is not reached
        // either, because it sits later in the same else-if chain.
        if (actionItemData?.actionType == "open_rating_form_bottom_sheet") {
            val formData = data as? GenericFormBottomSheetData
            if (formData != null) {
                val sheet = RatingFormBottomSheet.newInstance(formData)
                sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
            }
        } else if (data is ShowShowcaseActionData) {
            // Reads the provider's weakly held activity rather than the activity passed in; if
            // that reference has been cleared, the showcase is skipped without any message.
            val currentActivity = provider.activityWeakReference.get()
            if (currentActivity != null) {
                val showcase: SnippetResponseData? = data.showcase
                val bundle = Bundle()
                // The showcase and entity id travel under these two bundle keys, which the
                // communicator's openShowcase receives as a Bundle.
                bundle.putSerializable("SNIPPET_RESPONSE_DATA", showcase)
                bundle.putString("ENTITY_ID", data.entityId)
                // The communicator is optional; when it is null the showcase simply does not open.
                val communicator = androidx.compose.ui.util.AppHelpers.orderSdkCommunicator
                if (communicator != null) {
                    communicator.openShowcase(currentActivity, bundle)
                }
            }
        } else if (data is MapActionData) {
            com.evlenex.thomas.lifecycle.LifecycleHelpers.openMapsDirections(activity, data)
        } else if (data is VideoViewerData) {
            // Builds a one-item player page from the single video in the action; hasMore is false,
            // so the player is told there are no further pages to load.
            val playerData = FullScreenVideoPlayer1Data()
            val videoData: NetworkVideoData? = data.videoData
            playerData.parentData = ImageTextSnippetDataType20(videoData = videoData)
            val currentVideoData: NetworkVideoData? = data.videoData
            // Uses the video's own aspect ratio when video data is present, and the fixed default
            // ratio when it is null.
            playerData.originalAspectRatio = if (currentVideoData != null) currentVideoData.aspectRatio else 0.5625f
            playerData.from = data.videoData
            val list = listOf(playerData)
            val pageData = FullScreenVideoPlayer1PageData(dataList = list, hasMore = false)
            FullScreenVideoPlayer1Activity.start(activity, pageData)
        } else if (data is OpenStoryClickActionData) {
            val storyList = ArrayList<ZStoryPiggybackData>()
            val postBody = data.postBody
            val storiesResponse: ZStoriesResponseData? = data.data
            val storyCollections: List<ZStoriesCollectionData>? = storiesResponse?.storyCollections
            // Only the collection at index 0 is used; the result is null when the response or its
            // storyCollections list is null.
            val collectionData: ZStoriesCollectionData? = if (storyCollections != null) ListUtils.getSafely(0, storyCollections) else null

            // The story list always holds exactly one entry, which carries the original action
            // data as its api call data.
            storyList.add(ZStoryPiggybackData(0, postBody = postBody, collectionData = collectionData, apiCallActionData = data))
            val position = data.position
            // Positions are 1-based in the action data
            val startIndex: Int = (position ?: 1) - 1
            val orientation = data.orientation
            val wrapper = ZStoriesPiggybackWrapper(storyList, startIndex, orientation)
            ZStoriesActivity.start(activity, wrapper, "Foodly")
        } else if (data is UpdateLocationClickActionData) {
            // An explicit zomatoLocation wins; the address is mapped only when zomatoLocation is
            // null, and if both are null no update happens.
            var location: ZomatoLocation? = null
            val zomatoLocation = data.zomatoLocation
            if (zomatoLocation == null) {
                val address: UserAddress? = data.address
                if (address != null) {
                    location = ZomatoLocationDataMapper.toZomatoLocation(address)
                }
            } else {
                location = zomatoLocation
            }

            if (location != null) {
                AppLocationManager.instance.updateLocation(location, "")
            }
        } else if (data is DeeplinkActionData) {
            // A null url skips the deeplink; the snippet type, id and page source are passed as
            // null whenever snippetClickHandlerData is absent.
            val url = data.url
            if (url != null) {
                val clickHandlerData = snippetClickHandlerData
                provider.hitDeepLinkEvent(url, clickHandlerData?.snippetType, clickHandlerData?.snippetId, clickHandlerData?.pageSource, data)
            }
        } else if (data is ReplaceSearchTextData) {
            val currentActivity = provider.activityWeakReference.get()
            // Only an activity that implements SearchTextReplacer can take the new text; any other
            // activity, or a cleared reference, ignores the action.
            val searchTextReplacer = currentActivity as? SearchTextReplacer
            if (searchTextReplacer != null) {
                searchTextReplacer.replaceSearchText(data)
            }
        } else if (data is OpenSearchResultBottomsheetData) {
            val currentActivity = provider.activityWeakReference?.get()
            var appCompatActivity: AppCompatActivity? = currentActivity as? AppCompatActivity
            if (appCompatActivity != null) {
                // An activity that is finishing or destroyed is treated as missing, so no bottom
                // sheet gets attached to an activity that is going away.
                if (!(!appCompatActivity.isFinishing && !appCompatActivity.isDestroyed)) {
                    appCompatActivity = null
                }

                if (appCompatActivity != null) {
                    val postBody = data.postBody
                    val header: HeaderData? = data.header
                    val url = data.url
                    // A null or blank url gives no api call data; for example, a url of "  "
                    // produces null and the sheet is built without a request.
                    val apiCallActionData: ApiCallActionData? = if (url != null && !url.isBlank()) {
                        ApiCallActionData(data.url)
                    } else {
                        null
                    }

                    // The failure type is derived from the raw url, blank or not, and is carried
                    // into the search page's tracking data.
                    val failureType: SCREEN_FAILURE_TYPE? = ScreenFailureTypeHelper.screenFailureTypeForUrl(data.url)
                    val trackingData = SearchV14Activity.SearchPageTrackingData(failureType)
                    val initModel = SearchV14Activity.InitModel(postBody = postBody, headerData = header, apiCallActionData = apiCallActionData, searchPageTrackingData = trackingData)
                    // The height ratio is set after the init model is built, because it is not one
                    // of the constructor arguments used here.
                    initModel.fixHeightRatioForBottomSheet = data.heightRatio
                    SearchV14BottomSheetFragment.newInstance(initModel).show(appCompatActivity.supportFragmentManager, "SearchV14BottomSheetFragment")
                }
            }
        } else if (data is BankOfferData) {
            val promo: OrderPromo = BankOfferCurator.toOrderPromo(data)
            val headerTitle: TextData? = data.headerTitle
            // Falls back to the coupon details string resource when the header title or its text
            // is null.
            val text = headerTitle?.text ?: ResourceUtils.getString(R.string.coupon_details)
            val initModel = PromoDetailsFragment.InitModel(promo, title = text)
            PromoDetailsFragment.newInstance(initModel).show(activity.supportFragmentManager, "PromoDetailsFragment")
        } else if (data is OpenSearchClickActionData) {
            val navigationIconData = NavigationIconData()
            // The navigation icon's click action wraps this same search data, and the icon list is
            // given to the auto suggestion screen as its state provider data.
            navigationIconData.clickAction = ActionItemData(actionData = data)
            val iconList = arrayListOf(navigationIconData)
            val stateProviderData = AutoSuggestionStateProviderData(iconList)
            val searchData = data as? OpenSearchClickActionData
            // The keyword may be null; it is passed through as it is to the auto suggestion
            // screen.
            val searchKeyword = searchData?.searchKeyword
            AutoSuggestionV14Activity.start(activity, searchKeyword, null, null, stateProviderData)
        } else if (data is ChangeAppLocationData) {
            val zomatoLocation = data.zomatoLocation
            if (zomatoLocation != null) {
                val communicator = androidx.compose.ui.util.AppHelpers.orderSdkCommunicator
                if (communicator != null) {
                    // The location session id is turned into a string by toSafeString before it
                    // goes into the starter config, together with the provider's location search
                    // source and the postback params.
                    val sessionId = StringHelper.toSafeString(LocationSessionHandler.sessionId)
                    val locationSearchSource: LocationSearchSource = provider.locationSearchSource
                    val postbackParams = data.postbackParams
                    communicator.startLocationSearch(activity, LocationSearchActivityStarterConfig(zomatoLocation, sessionId, locationSearchSource, postbackParams))
                }
            }
        } else if (data is ShareActionData) {
            // The shared text is the action's text and url joined by a newline.
            ZUtil.shareText(activity, data.text + "\n" + data.url)
        } else if (data is SubCartBottomSheetData) {
            // Each sheet type below is shown on the passed activity's fragment manager under its
            // own tag.
            SubCartBottomSheetV2.newInstance(data).show(activity.supportFragmentManager, "SubCartBottomSheet")
        } else if (data is DateTimePickerBottomSheetData) {
            DateTimePickerBottomSheet.newInstance(data).show(activity.supportFragmentManager, "DateTimePickerBottomSheet")
        } else if (data is ECardBottomSheetData) {
            ECardBottomSheetV2.newInstance(data).show(activity.supportFragmentManager, "ECardBottomSheet")
        } else if (data is ReviewResolutionBottomSheetData) {
            ReviewResolutionBottomSheet.newInstance(data).show(activity.supportFragmentManager, "ReviewResolutionBottomSheet")
        } else if (data is GenericBottomSheetData) {
            GenericBottomSheetV2.newInstance(data).show(activity.supportFragmentManager, "GenericBottomSheetV2")
        } else if (data is GenericFormBottomSheetData) {
            // The form sheet is opened through the provider instead of directly, unlike the rating
            // form branch above.
            provider.openGenericFormBottomSheet(data)
        } else if (data is GenericDialogData) {
            GenericSnippetDialogFragment.newInstance(data, "Foodly").show(activity.supportFragmentManager, "GenericSnippetListFragment")
        } else if (data is TabularBottomSheetData) {
            TabularBottomSheet.newInstance(data).show(activity.supportFragmentManager, "TabularBottomSheet")
        } else if (data is ToastActionData) {
            val toastData: ToastActionData? = data
            // Falls back to the title text when no message is set
            val message: String? = toastData?.message ?: toastData?.title?.text

            val context: Context? = provider.activityWeakReference.get()
            // A toast needs a non-blank message and a live provider activity; if either is missing
            // there is no toast, no vibration and no tracking.
            if (message != null && !message.isBlank() && context != null) {
                if (toastData?.shouldProvideFeedback == true) {
                    // "vibrator" is the system service name for the Vibrator; a 300 ms buzz
                    // happens only when shouldProvideFeedback is exactly true.
                    val vibrator = context.getSystemService("vibrator") as? Vibrator
                    if (vibrator != null) {
                        vibrator.vibrate(300L)
                    }
                }

                // Long duration is used only when durationType equals ToastDuration.LONG; any
                // other value, null included, gives a short toast.
                Toast.makeText(context, message, if (ToastDuration.LONG != toastData?.durationType) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
                val uiKitProvider = AppHolder.atomicProvider
                if (uiKitProvider != null) {
                    // Toast tracking runs only after a toast was actually shown, and only when the
                    // atomic UI provider is set.
                    uiKitProvider.getTracker().trackToastShown(toastData)
                }
            }
        } else if (data is CopyToClipboardData) {
            // Copies the text and passes the order copied string resource along to
            // copyToClipboard.
            Utils.copyToClipboard(activity, data.text, ResourceUtils.getString(R.string.order_copied))
        } else if (data is GoldPlanPageActionData) {
            val currentActivity = provider.activityWeakReference?.get()
            // The gold plan page can open only from a MenuCartActivity; any other activity, or a
            // cleared reference, ignores the action.
            val menuCartActivity: MenuCartActivity? = if (currentActivity is MenuCartActivity) currentActivity else null
            if (menuCartActivity != null) {
                menuCartActivity.openGoldPlanPage(GoldPlanBottomSheetFragment.InitModel(data, true, 0))
            }
        } else if (data is AuthActionData) {
            val successAction = data.successAction
            // The success action runs through this lambda, either right away or after login
            // completes.
            val postLoginLambda: Function0<Unit> = `SnippetInteractionProvider$handleClickActionEvent$1$postLoginLambda$1`(successAction, provider)
            // A logged-in user gets the success action at once; otherwise login is requested, but
            // only when the activity implements the auth handler, and if it does not, nothing
            // happens.
            if (ZUtil.isUserLoggedIn()) {
                postLoginLambda.invoke()
            } else {
                val loginHandler = activity as? LoginHandler
                if (loginHandler != null) {
                    loginHandler.login(`SnippetInteractionProvider$handleClickActionEvent$1$11$1`(postLoginLambda))
                }
            }
        } else if (data is AlertData) {
            // The alert's callback receives the action item, the activity and both listeners, so
            // the alert's buttons can continue the action flow.
            AlertHelper.showAlert(data, activity, `SnippetInteractionProvider$handleClickActionEvent$1$12`(actionItemData, activity, apiCallActionListener, nextActionListener))
        } else if (data is OpenGalleryActionData) {
            provider.handleGalleryActionData(data)
        } else if (data is ScrollToItemActionData) {
            // Scrolling depends on the provider having a scroll interaction set; without one the
            // action is ignored.
            val scrollToItemInteraction = provider.scrollToItemInteraction
            if (scrollToItemInteraction != null) {
                scrollToItemInteraction.scrollToItem(data)
            }
        } else if (data is DownloadFileAndShareActionData) {
            // Uses the provider's current activity rather than the activity passed in.
            DownloadFileAndShareHelper.downloadAndShare(provider.getCurrentActivity(), data)
        } else if (data is OpenGenericStickyPageAction) {
            // The sticky page data is rewrapped under the "open_generic_sticky_listing" action
            // type so the resolver routes it; no listeners are passed along.
            ClickActionResolver.resolve(ActionItemData("open_generic_sticky_listing", data), activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        } else if (data is MaskCallAction) {
            val currentActivity = provider.activityWeakReference.get()
            // The api call listener goes along with the masked call, so its result can reach the
            // original caller.
            CallHelper.makeMaskedCall(currentActivity, actionData as? MaskCallAction, apiCallActionListener)
        } else if (data is CallAction) {
            val currentActivity = provider.activityWeakReference.get()
            val callAction = actionData as? CallAction
            // Dialing needs a non-null number; the cast always matches here because data has
            // already passed the CallAction check.
            if (callAction != null) {
                val number = callAction.number
                if (number != null) {
                    CallHelper.dialNumber(currentActivity, number)
                }
            }
        } else if (data is DishSearchCartDataModel) {
            // The menu opens directly only when isCustomizable is not true (false or null) and
            // there is no add button action; for example, isCustomizable null with a null
            // addButtonClickAction opens the menu, and a null resId becomes 0.
            if (data.isCustomizable != true && data.addButtonClickAction == null) {
                val currentActivity = provider.getCurrentActivity()
                if (currentActivity != null) {
                    val resId = data.resId
                    OrderSDK.openMenu(resId ?: 0, currentActivity, data.getMenuCartBundle(currentActivity), "")
                }
            } else {
                val currentActivity = provider.getCurrentActivity()
                if (currentActivity != null) {
                    var aliveActivity: FragmentActivity? = null
                    // A destroyed or finishing activity is skipped, so the customization sheet is
                    // never shown on an activity that is going away.
                    if (!currentActivity.isDestroyed && !currentActivity.isFinishing) {
                        aliveActivity = currentActivity
                    }

                    if (aliveActivity != null) {
                        // Reads the search_source query parameter from the deeplink params; when
                        // it is absent, the source becomes "dish_search".
                        val searchSource = NetworkUtils.parseQueryParams(data.deeplinkParams)["search_source"]
                        val itemId = data.itemId
                        // A null itemId becomes an empty string, and the whole model is passed as
                        // Serializable init data for the customization flow.
                        val helperData = CustomizationHelperData(itemId ?: "", initData = data as Serializable, source = searchSource ?: "dish_search")
                        CustomizationContainerFragment.newInstance(helperData).show(aliveActivity.supportFragmentManager, "CustomizationContainerFragment")
                    }
                }
            }
        } else if (actionItemData != null) {
            // Reached only when no earlier check matched; the generic resolver gets the original
            // action item along with both callback objects.
            ClickActionResolver.resolve(actionItemData, activity, apiCallActionListener, actionCallbackHandler, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }

        // Runs after every branch, including one that did nothing.
        VideoPreferences.refresh()
    }
}
