/*
 * Lets one Runnable class carry many small UI follow-up steps: whoever creates it supplies a
 * numeric selector plus two untyped objects, and run() casts them to the types that selector
 * expects and performs the step. The steps touch address and location-search screens, a restaurant
 * tab bar, a search bar, dialogs, RecyclerView item animations, snippet layout tweaks, a retry
 * bottom sheet and a payment web view. Instances hold no state of their own; everything they
 * change lives in the receiver and payload objects. Several steps first check that an activity or
 * fragment is still alive, because the step may run some time after it was created. One step
 * passes work on by posting a further DispatchRunnable to a view.
 */
package com.zomato.library.locations.address.activity

import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.daldelia.quickdelivery.ui.screens.feed.utils.DispatchRunnable
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.TabSnippetListener
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.DialogUtils
import com.zomato.ui.atomiclib.snippets.SnippetDialog
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackNewViewAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackOldViewAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAddAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1
import com.zomato.ui.lib.utils.ProgressAnimation
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.webview.PaymentWebViewManager

// Runs one of several posted UI actions, selected by caseIndex, on the given receiver and payload.
class UiDispatchRunnable(val caseIndex: Int, val receiver: Any?, val payload: Any?) :
    Runnable {

    /**
     * Each branch casts receiver and payload without checking them first, so a selector paired
     * with objects of the wrong type throws ClassCastException. Several branches also treat a null
     * receiver as an error.
     */
    override fun run() {
        // Any caseIndex outside 0 to 17, including a negative one, falls through to the web view
        // branch at the end.
        when (caseIndex){
            0 -> {
                val receiverTyped = receiver as AddressFormActivity
                val payloadTyped = payload as Function0<*>

                // The payload function is skipped entirely once the activity is finishing or
                // destroyed, so it never runs against a dead screen.
                if (!receiverTyped.isFinishing && !receiverTyped.isDestroyed) {
                    payloadTyped()
                }
            }
            1 -> {
                // The elvis return below leaves run() unless the sheet is added and its activity
                // is neither finishing nor destroyed. Only then are focus and the soft keyboard
                // requested.
                val sheet = receiver as GenericLocationSearchBottomSheet
                val context = payload as Context
                (sheet.takeIf { it.isAdded }?.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed } ?: return).run {
                    sheet.searchBar?.setEditTextFocus(true)
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.showSoftInput(sheet.searchBar?.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            2 -> {
                val fragment = (receiver as LocationMapFragment)
                // A marker is matched by comparing its markerView tag with the payload view's tag.
                // If the payload is null, only a marker whose tag is also null can match. If
                // nothing matches, the camera stays where it is.
                val view = payload as View?
                fragment.markerItems.find {
                    it.markerView.tag == view?.tag
                }?.run {
                    // The camera pans to the marker's position over 300 ms with no completion
                    // callback.
                    fragment.googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLng(marker.position)
                        , 300, null
                    )
                }
            }
            3 -> {
                val fragment = (receiver as SaveAddressFragment)
                val rect = payload as Rect
                // Both paddings grow by how far the root container's bottom reaches past
                // rect.bottom. For example, with root bottom 2000, rect.bottom 1200 and current
                // padding 40, the content gets 840 and the bottom container gets 800. Left, top
                // and right padding are reset to 0.
                fragment.binding.contentContainer.setPadding(
                    0, 0, 0,
                    fragment.binding.contentContainer.paddingBottom +
                            AtomicViewUtils.getViewBottom(fragment.binding.rootContainer) - rect.bottom
                )
                fragment.binding.bottomContainer.setPadding(
                    0, 0, 0,
                    AtomicViewUtils.getViewBottom(fragment.binding.rootContainer) - rect.bottom
                )
            }
            4 -> {
                val activity = receiver as LocationSearchActivity
                val runnable = payload as Runnable
                // Unlike branch 0, this branch checks only isFinishing and not isDestroyed.
                if (!activity.isFinishing) {
                    runnable.run()
                }
            }
            5 -> {
                val activity = receiver as LocationSearchActivity
                val pair = payload as Boolean?
                val transitionSet: TransitionSet =
                    AutoTransition().apply {
                        setInterpolator(AccelerateDecelerateInterpolator())
                        setOrdering(TransitionSet.ORDERING_TOGETHER)
                        setDuration(350L)
                    }
                // Both layouts share one 350 ms AutoTransition that plays all its parts together,
                // so the next layout changes in each of them are animated.
                TransitionManager.beginDelayedTransition(activity.binding.rootLayout, transitionSet)
                TransitionManager.beginDelayedTransition(activity.binding.bottomLayout, transitionSet)
                // The save-address fragment is notified only while its container is visible and
                // the payload is exactly true. A null or false payload does nothing beyond
                // starting the transitions.
                if (activity.binding.saveAddressContainer.visibility == View.VISIBLE) {
                    if (pair == true) {
                        val saveFrag = activity.getFragmentByTag("SaveAddressFragment")
                        val saveAddressFragment =
                            (saveFrag as? BaseLocationFragment) as? SaveAddressFragment
                        saveAddressFragment?.run {
                            // onLayoutExpanded is always called before onLayoutSettled, in the
                            // same pass.
                            viewmodel.onLayoutExpanded()
                        }
                        saveAddressFragment?.run {
                            viewmodel.onLayoutSettled()
                        }
                    }
                }
            }
            6 -> {
                val fragment = (receiver as LocationSearchFragment)
                val pair = payload as Pair<*, *>
                // The listener is used only while the fragment is added. pair.second must be a
                // Location. The boolean passed along is true whenever pair.first is non-null,
                // whatever its value.
                if (fragment.isAdded) {
                    (fragment.interactionReference?.get() as LocationSearchFragment.Listener?)?.run {
                        getLocationHandler().onLocationReceived(
                            pair.second as Location, pair.first != null
                        )
                    }
                }
            }
            7 -> {
                val activity = (receiver as RestaurantActivity)
                // This branch exits without changes if either the restaurant fragment or its tab
                // snippet view is absent.
                val restaurantFragment = activity.restaurantFragment ?: return
                (restaurantFragment.tabSnippetView ?: return).run {
                    val snippetData = payload as BaseTabSnippet?
                    val hasData = snippetData != null &&
                            !CommonsHelper.isEmpty(snippetData.items)
                    // With tab items, the app bar is shown and the collapsing toolbar hidden. With
                    // a null snippet or empty items, the two are swapped back. The tab view's own
                    // visibility follows hasData.
                    if (hasData && snippetData != null) {
                        restaurantFragment.appBarLayout?.visibility = View.VISIBLE
                        restaurantFragment.collapsingToolbarLayout?.visibility = View.GONE
                        setListener(TabSnippetListener(restaurantFragment))
                        setData(snippetData)
                    } else {
                        restaurantFragment.appBarLayout?.visibility = View.GONE
                        restaurantFragment.collapsingToolbarLayout?.visibility = View.VISIBLE
                    }
                    visibility = if (hasData) View.VISIBLE else View.GONE
                }
            }
            8 -> {
                val searchBar = receiver as VSearchBar
                val string = payload as String
                // Replays the given text to the bar's listener as if the text had changed. If no
                // listener is set, nothing happens.
                searchBar.textChangeListener?.onTextChanged(string)
            }
            9 -> {
                (receiver as SnippetDialog).run {
                    // The dialog is dismissed only when DialogUtils.canDismiss approves it for the
                    // given context.
                    if (DialogUtils.canDismiss(this, payload as Context)) {
                        dismiss()
                    }
                }
            }
            10 -> {
                val changes = (receiver as ArrayList<BounceBackItemAnimatorV2.ChangeInfo>)
                val itemAnimator = payload as BounceBackItemAnimatorV2
                // Each change in the batch starts two view animations. Both holders are added to
                // changeAnimations before their animators start, and the listeners receive the
                // animator, the change and the view.
                changes.forEach { change ->
                    with (itemAnimator) {
                        val itemHolderOld = change.oldHolder
                        val itemOld = itemHolderOld?.itemView

                        val itemHolderNew = change.newHolder
                        val itemNew = itemHolderNew?.itemView

                        val currentChangeAnimations = changeAnimations
                        val currentDuration = changeDuration

                        // Old view moves towards the target position and fades out
                        if (itemOld != null) {
                            val animatorOld = itemOld.animate().setDuration(currentDuration)
                            currentChangeAnimations.add(change.oldHolder)
                            val oldX = change.fromX // start position x
                            val oldY = change.fromY
                            val xDiff = change.toX - oldX
                            val yDiff = change.toY - oldY
                            // The old view is offset by the distance between its from and to
                            // positions and fades to 0. For example, from (0,100) to (0,300) gives
                            // translationX 0 and translationY 200.
                            animatorOld.translationX(xDiff.toFloat()).translationY(yDiff.toFloat()).alpha(0.0f)
                                .setListener(BounceBackOldViewAnimatorListener(itemAnimator, change, animatorOld, itemOld)).start()
                        }

                        // New view returns to its own position and fades in
                        if (itemNew != null) {
                            val animatorNew = itemNew.animate()
                            currentChangeAnimations.add(change.newHolder)
                            // The new view animates back to zero translation and full opacity,
                            // using the same changeDuration as the old view.
                            animatorNew.translationX(0f).translationY(0f).setDuration(currentDuration).alpha(
                                1.0f
                            )
                                .setListener(BounceBackNewViewAnimatorListener(itemAnimator, change, animatorNew, itemNew)).start()
                        }
                    }
                }

                // Once every animation in the batch has started, the batch list is emptied and
                // removed from the animator's changesList.
                changes.clear()
                itemAnimator.changesList.remove(changes)
            }
            11 -> {
                val additions = (receiver as ArrayList<RecyclerView.ViewHolder>)
                val itemAnimator = payload as SqueezeItemAnimator
                additions.forEach { holder ->
                    with (itemAnimator) {
                        val view = holder.itemView
                        val animation = view.animate()
                        // Each holder is recorded in addAnimations before its view starts
                        // animating from scale 0 and alpha 0 to full size and opacity over
                        // addDuration.
                        addAnimations.add(holder)

                        // Start from zero so the view grows to full size and opacity
                        view.setScaleX(0f)
                        view.setScaleY(0f)
                        view.setAlpha(0f)
                        // Transient state tells the framework the view is mid-animation, so
                        // RecyclerView does not recycle it while the add animation runs.
                        view.setHasTransientState(true)
                        animation.alpha(1f).scaleX(1.0f).scaleY(1.0f).setDuration(addDuration).setListener(SqueezeAddAnimatorListener(itemAnimator, holder, view, animation)).start()
                    }
                }
                // As in branch 10, the batch is emptied and dropped from additionsList after its
                // animations start.
                additions.clear()
                itemAnimator.additionsList.remove(additions)
            }
            12 -> {
                val snippet = receiver as ZImageTextSnippetType14
                val imageContainerMargin = payload as Ref.IntRef
                ((snippet.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?: return).apply {
                    // Only the left margin takes the value from the payload's element. Top, end
                    // and bottom margins are passed back from their current values. If the
                    // container has no margin params, the branch returns without changes.
                    setMargins(
                        imageContainerMargin.element,
                        topMargin,
                        marginEnd,
                        bottomMargin
                    )
                    // Assigning the params back to the view makes the new margin take effect.
                    snippet.imageContainer?.layoutParams = this
                }
            }
            13 -> {
                val railData = (receiver as InfoRailDataType10)
                val railView = payload as InfoRailType10View
                // The rail view's current measured height is copied into the data object. If the
                // view has not been laid out yet, this is 0.
                val h = railView.height
                railData.setViewHeight(h)
            }
            14 -> {
                val progressSnippet = (receiver as ProgressSnippetType1View)
                val animation = payload as ProgressAnimation
                // Starts the given animation on the snippet's progress view.
                progressSnippet.progressView.startAnimation(animation)
            }
            15 -> {
                val tabView = (receiver as View)
                val tabSnippet = payload as ZTabSnippetType5
                tabSnippet.apply {
                    // Tab mode 0 when the view reaches past the screen width, otherwise 1
                    setTabMode(
                        if ((tabView.width + tabView.x) > AtomicViewUtils.getScreenWidth(context)) {
                            0
                        } else {
                            1
                        }
                    )
                }
            }
            16 -> {
                val inflated = (receiver as ConstraintLayout)
                val timelineSnippet = payload as TimelineSnippetType1
                val h = inflated.height
                timelineSnippet.lineView?.run {
                    layoutParams?.apply {
                        // The timeline line view is sized to the inflated layout's height.
                        // Reassigning its params applies the change, and nothing happens if the
                        // line view or its params are null.
                        height = h
                        layoutParams = this
                    }
                }
            }
            17 -> {
                val fragment = (receiver as RetryV2BottomSheetFragment)
                val view = payload as View
                val density = fragment.heightRatio
                // The sheet height is a fraction of the screen height, truncated toward zero. For
                // example, a ratio of 0.6 on a 2000 px screen gives 1200.
                val height = (density * AtomicViewUtils.getScreenHeight()).toInt()

                // Instead of resizing here, this branch posts a DispatchRunnable with selector 6
                // to the view's queue, carrying the fragment, the computed height and the view.
                view.post(
                    DispatchRunnable(fragment, height, view, 6)
                )
            }
            else -> {
                val webViewManager = (receiver as PaymentWebViewManager)
                val jsUrl = payload as String
                // Loads the payload string into the managed web view. If the reference is null or
                // no longer holds a web view, nothing happens.
                webViewManager.webViewReference?.get()?.loadUrl(jsUrl)
            }
        }
    }
}
