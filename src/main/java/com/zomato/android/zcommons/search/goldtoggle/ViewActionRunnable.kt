/*
 * Runs one small UI or state action on an untyped target, chosen by an integer code fixed at
 * construction. Each branch casts the target to the type that its code expects. A target that does
 * not match its code throws at run time, and every code outside 0 to 28 falls to the last branch.
 * Both fields are immutable, so running the same instance again repeats the same action on the
 * same object. The branches share no state and do not depend on one another.
 */
package com.zomato.android.zcommons.search.goldtoggle

import android.app.AlertDialog
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import com.application.zomato.R
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.LoadState
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.library.locations.address.v2.rv.LocationAddressHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.internal.listeners.ListenerHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedIndicator as AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextType35View
import payments.zomato.paymentkit.common.PaymentCommonHelper

/**
 * Runnable shared by several screens; [actionType] selects the action performed on [target].
 */
class ViewActionRunnable(@JvmField val target: Any?, @JvmField val actionType: Int) : Runnable {

    /**
     * Makes the holder the target with code 21, so run() fires the holder's listener; the view
     * argument is not stored.
     */
    constructor(listenerHolder: ListenerHolder, view: View) : this(listenerHolder, 21)

    /**
     * Every branch except 16 and 26 casts the target to a non-null type, so a null target throws
     * in those branches instead of being skipped.
     */
    override fun run() {
        when (actionType) {
            0 -> {
                val goldToggleView = target as GoldToggleView
                // Both views fade to fully transparent in parallel over 500 ms; only alpha
                // changes, so they keep their visibility and layout space.
                goldToggleView.fadingView.animate().alpha(0.0f).setDuration(500L)
                goldToggleView.fadingOverlayView.animate().alpha(0.0f).setDuration(500L)
            }
            1 -> {
                val alertDialog = target as AlertDialog
                // The isShowing check skips dismissing a dialog that is already closed.
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
            2 -> {
                val fragment = target as ZPLWebFragment
                val permissionRequest = fragment.permissionRequest
                // With no pending permission request, the safe call does nothing.
                permissionRequest?.deny()
            }
            3 -> {
                val fragment = target as BaseCartFragment
                // Adds the no-CVV flow through the fragment's child manager into
                // noCvvFlowContainer; code 8 does the same for another cart screen and a different
                // container id.
                PaymentCommonHelper.attachNoCvvFlow(fragment, fragment.childFragmentManager, R.id.noCvvFlowContainer)
            }
            4 -> {
                val fragment = target as GenericCartFragment
                val binding = fragment.binding
                if (binding != null) {
                    val recycler = binding.recyclerView
                    if (recycler != null) {
                        // previousHeight must be read before infoContainerHeight is overwritten,
                        // because the padding change is the difference between the two. For
                        // example, going from 0 to 120 adds 120 to the bottom padding, and going
                        // from 120 to 80 removes 40. A missing info container gives height 0,
                        // which removes the whole previous height.
                        val previousHeight = fragment.infoContainerHeight
                        // Stays 0 when there is no info container, which is the case described
                        // above.
                        var height = 0
                        val infoContainer = binding.infoContainer
                        if (infoContainer != null) {
                            height = infoContainer.measuredHeight
                        }
                        fragment.infoContainerHeight = height
                        val paddingStart = recycler.paddingStart
                        val paddingTop = recycler.paddingTop
                        val paddingEnd = recycler.paddingEnd
                        // Grow the bottom padding by the change in the info container's height.
                        recycler.setPadding(paddingStart, paddingTop, paddingEnd, recycler.paddingBottom + fragment.infoContainerHeight - previousHeight)
                    }
                }
            }
            5 -> {
                val chatWindow = target as ChatWindow
                // Nothing happens when auto-scroll is off. A pending offset takes priority over
                // the smooth scroll to the bottom, and toInt() truncates it, so 12.9 becomes 12.
                if (chatWindow.isAutoScrollEnabled) {
                    val pendingOffset = chatWindow.pendingOffset
                    if (pendingOffset != null) {
                        AtomicViewUtils.applyOffset(pendingOffset.toInt(), chatWindow)
                    } else {
                        chatWindow.scrollToBottom(ScrollType.SMOOTH)
                    }
                }
            }
            6 -> {
                val diningMapsFragment = target as DiningMapsFragment
                val activity = diningMapsFragment.activity
                // The overlay is hidden only while the hosting activity is still alive; a detached
                // fragment has a null activity and skips the branch.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val view = diningMapsFragment.mapOverlayView
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                }
            }
            7 -> (target as SmartViewArHelper).sceneController.refresh()
            8 -> {
                val fragment = target as ZomatoPayV3CartFragment
                PaymentCommonHelper.attachNoCvvFlow(fragment, fragment.childFragmentManager, R.id.no_cvv_flow_container)
            }
            9 -> {
                val gamePlayFragment = target as HCGamePlayFragment
                // An unattached game fragment maps to null here, so the activity and presenter are
                // never read for it.
                val addedFragment = if (gamePlayFragment.isAdded) gamePlayFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val gamePlayPresenter = gamePlayFragment.presenter
                        if (gamePlayPresenter != null) {
                            // Turns off user interaction through the presenter's repo; a null
                            // presenter leaves the state unchanged.
                            gamePlayPresenter.repo.setInteractionEnabled(false)
                        }
                    }
                }
            }
            10 -> {
                val multiPlayRepo = target as HCMultiPlayRepo
                // Posts the latest state again so that observers receive it once more. postValue
                // delivers later on the main thread, so refresh() starts before observers see the
                // re-posted value.
                multiPlayRepo.stateLiveData.postValue(multiPlayRepo.latestState.value)
                multiPlayRepo.refresh()
            }
            // LiveData.setValue must run on the main thread and notifies active observers
            // synchronously; code 12 does the same for the save-address repo.
            11 -> (target as ConfirmLocationRepo).loadStateLiveData.setValue(LoadState.LOADED)
            12 -> (target as SaveAddressRepo).loadStateLiveData.setValue(LoadState.LOADED)
            13 -> {
                val editText = (target as LocationAddressHolder).addressForm.editAddress.editText
                // The field gets focus before the keyboard is requested, so the keyboard opens for
                // that field.
                editText.requestFocus()
                KeyboardHelper.showKeyboard(editText)
            }
            14 -> {
                val fragment = target as LocationMapFragment
                // The pin is shown only while the fragment is added; otherwise its binding is not
                // touched.
                if (fragment.isAdded) {
                    fragment.binding.locationPin.visibility = View.VISIBLE
                }
            }
            15 -> {
                val activity = target as LocationSearchActivity
                // The three checks run in sequence, and each reads visibility after any earlier
                // back press. One run can therefore press back up to three times, and it sets
                // closeOnBack before the second and third presses.
                if (activity.binding.overlayContainer.visibility == View.VISIBLE) {
                    activity.onBackPressed()
                }
                if (activity.binding.detailsContainer.visibility == View.VISIBLE) {
                    activity.closeOnBack = true
                    activity.onBackPressed()
                }
                if (activity.binding.bottomContainer.visibility == View.VISIBLE) {
                    activity.closeOnBack = true
                    activity.onBackPressed()
                }
            }
            16 -> {
                val scrollView = target as ScrollView?
                scrollView?.fullScroll(130)
            }
            // Hides the call button on the menu image view.
            17 -> (target as ZMenuImageView).setCallButtonShown(false)
            18 -> {
                val interactionImpl = target as RestaurantAdapterInteractionImpl
                // If the repo, its metadata or the navigator is null, the action is skipped
                // without error. The navigator is then cast to RestaurantNavigatorImpl, so any
                // other implementation throws.
                val repo = interactionImpl.currentRepo()
                if (repo != null) {
                    val mdHolder: RestaurantMetaDataHolder? = repo.restaurantMetaData
                    if (mdHolder != null) {
                        val navigator = interactionImpl.navigator()
                        if (navigator != null) {
                            val bundle = Bundle()
                            // The photo-upload screen gets the restaurant id and name from the
                            // metadata, with PHOTO_UPLOAD as its source.
                            bundle.putInt("res_id", mdHolder.resId)
                            bundle.putString("res_name", mdHolder.resName)
                            bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                            (navigator as RestaurantNavigatorImpl).openPhotoUpload(bundle)
                        }
                    }
                }
            }
            // Codes 19 and 20 each reload their activity's page.
            19 -> (target as RestaurantActivity).refreshPage()
            20 -> (target as ReviewActivity).refreshPage()
            21 -> {
                val listener = (target as ListenerHolder).listener
                // A holder with no listener does nothing.
                listener?.onTriggered()
            }
            22 -> {
                val indicator = target as AnimatedDotDashPagerIndicator
                val dimension = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Half the height (integer division) as the corner radius, falling back to the large corner radius.
                val halfHeight = (indicator.height / 2).toFloat()
                // A 49 px tall indicator gives 24.0. A height of 0 or 1 gives 0.0, so an indicator
                // that is not laid out yet uses the large corner radius dimension.
                val radius = if (halfHeight > 0.0f) halfHeight else dimension
                AtomicViewUtils.applyRoundedBackground(radius, indicator.bgColor, indicator)
            }
            // An empty state array puts the drawable back in the state that matches no state
            // flags.
            23 -> (target as StateListDrawable).setState(IntArray(0))
            // Codes 24, 27 and the last branch pass the target to a static helper on its own
            // class.
            24 -> BaseGalleryView.settleScroll(target as BaseGalleryView)
            25 -> {
                val dropdownSnippetView = target as DropdownSnippetView
                val textInputLayout = dropdownSnippetView.textInputLayout
                if (textInputLayout != null) {
                    // The manager is looked up through the edit text's context with the input
                    // method service name; the non-null cast needs both the edit text and its
                    // context to be present.
                    val inputMethodManager = textInputLayout.editText?.context?.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(dropdownSnippetView.textInputLayout?.editText, 1)
                }
            }
            26 -> {
                val container = target as Container?
                container?.refreshPlayback()
            }
            27 -> ZImageTextSnippetType3.updateLayout(target as ZImageTextSnippetType3)
            28 -> {
                val listActionView = target as ZHorizontalListActionView
                val interaction = listActionView.interaction
                // Sends the view's current data to the click callback, or does nothing if no
                // interaction is set.
                interaction?.onHorizontalListActionClicked(listActionView.data)
            }
            else -> V3ImageTextType35View.refreshLayout(target as V3ImageTextType35View)
        }
    }
}
