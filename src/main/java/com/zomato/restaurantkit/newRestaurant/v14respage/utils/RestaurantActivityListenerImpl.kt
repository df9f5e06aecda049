/*
 * Carries out restaurant-page actions against the AppCompatActivity stored in activity: calling or
 * dialling a number, showing alert dialogs, opening the reviews screen and showing a timings
 * bottom sheet. activity must be set before these calls; while it is null they do nothing, and
 * isNetworkAvailable returns false. Most methods run through the safe extension, which skips the
 * work when the activity is finishing or destroyed. isNetworkAvailable and launchReviewActivity
 * only check for null. resetText does nothing.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.newRestaurant.ReviewsIntentHelper
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.zcaller.PhoneCaller
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.databinding.ItemResTimingPopupBinding
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingObjectData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.TimingObjectMapper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.TimingsBottomSheet
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.TimingItemViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.TimingsViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.dialog.AlertDialogHelper
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag

class RestaurantActivityListenerImpl : RestaurantActivityListener {
    var activity: AppCompatActivity? = null
    /**
     * Last call type and number passed to callNumber; they keep those values after the call
     * returns.
     */
    var callType = 0
    var phoneNumber: String? = null

    private val dialogBuilder by lazy {
        AlertDialogHelper.Builder(activity)
    }

    // Runs the block only while the activity is neither finishing nor destroyed
    private inline fun <T : Activity> T.safe(block: (T) -> Unit) {
        if (!isFinishing && !isDestroyed) {
            block(this)
        }
    }

    override fun callNumber(callType: Int, phoneNum: String) {
        // Stores the type and number first and then uses the stored fields, so a later call
        // overwrites both values.
        activity?.safe {
            this@RestaurantActivityListenerImpl.phoneNumber = phoneNum
            this@RestaurantActivityListenerImpl.callType = callType
            activity?.safe { a ->
                if (PermissionChecks.checkCallPermission(a) && !TextUtils.isEmpty(this@RestaurantActivityListenerImpl.phoneNumber)) {
                    PhoneCaller(a, this@RestaurantActivityListenerImpl.phoneNumber, this@RestaurantActivityListenerImpl.callType).makeCall()
                }
            }
        }
    }

    override fun isNetworkAvailable(): Boolean {
        // Returns false when no activity is set.
        activity?.let {
            return NetworkUtils.isNetworkAvailable(it)
        }
        return false
    }

    override fun showAlertDialog(alertActionData: AlertActionData) {
        activity?.safe {
            with(AlertDialogHelper.Builder(it)) {
                setMessage(alertActionData.message)
                setTitle(alertActionData.title)
                // The positive button is always shown, falling back to the small_ok string when
                // its item or text is null. The negative button is added only when its item
                // exists, falling back to cancel.
                setPositiveButtonText(alertActionData.postivedialogActionItem?.text ?: ResourceUtils.getString(R.string.small_ok))
                if (alertActionData.negativedialogActionItem != null) {
                    setNegativeButtonText(alertActionData.negativedialogActionItem?.text
                        ?: ResourceUtils.getString(R.string.cancel))
                }
                // Both buttons only dismiss the dialog.
                setDialogClickListener(DialogActionListener())
                show().setCancelable(true)
            }
        }
    }

    override fun dialPhone(numbers: String) {
        activity?.safe {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission,
            // unlike the call placed by callNumber.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", numbers, null))
            it.startActivity(intent)
        }
    }

    override fun launchReviewActivity(resId: Int, selectedTag: ReviewTag?) {
        // Only null is checked here, not finishing or destroyed. The same bundle goes to
        // ReviewsIntentHelper and is also attached under the "Init" extra.
        activity?.let {
            val bun = Bundle()
            bun.putInt("res_id", resId)
            bun.putSerializable("SELECTED_TAG", selectedTag)
            val intent = ReviewsIntentHelper.getReviewsIntent(it, bun, resId)
            intent.putExtra("Init", bun)
            it.startActivity(intent)
        }
    }

    override fun resetText() {
    }

    override fun showTimingsPopup(timingObject: RestaurantHeaderTimingsData) {
        activity?.safe {
            val disclaimer: TextData? = timingObject.disclaimer
            val openingHours: List<RestaurantHeaderTimingObjectData>? = timingObject.openingHours
            val happyHours: List<RestaurantHeaderTimingObjectData>? = timingObject.happyHours
            // Each list that is non-null and non-empty is mapped item by item through
            // TimingObjectMapper into view models, keeping source order.
            val timingObjects: MutableList<TimingItemViewModel> = ArrayList<TimingItemViewModel>(1)
            val happyHoursObjects: MutableList<TimingItemViewModel> = ArrayList<TimingItemViewModel>(1)
            // The explicit null check lets Kotlin treat the list as non-null inside the loop.
            if (!ListUtils.isEmpty(openingHours) && openingHours != null) {
                for (obj in openingHours) {
                    timingObjects.add(TimingItemViewModel(TimingObjectMapper.map(obj)))
                }
            }
            if (!ListUtils.isEmpty(happyHours) && happyHours != null) {
                for (obj in happyHours) {
                    happyHoursObjects.add(TimingItemViewModel(TimingObjectMapper.map(obj)))
                }
            }
            // No popup is shown only when both lists are empty and the disclaimer text is empty or
            // missing; any one of them is enough to show it.
            val timingsViewModel =
                if (ListUtils.isEmpty(timingObjects) && ListUtils.isEmpty(happyHoursObjects) && TextUtils.isEmpty(disclaimer?.text)) null else TimingsViewModel(
                    timingObjects,
                    happyHoursObjects,
                    disclaimer
                )

            if (timingsViewModel != null) {
                val binding =
                    DataBindingUtil.inflate<ItemResTimingPopupBinding>(
                        LayoutInflater.from(it),
                        R.layout.item_res_timing_popup,
                        null,
                        false,
                        null
                    )
                val root = binding.root
                val windowWidth: Int = ViewUtils.getScreenWidth()
                // The width is 90% of the screen, using integer division: for example, 1080 px
                // gives 1080 - 108 = 972.
                val width = windowWidth - windowWidth / 10
                val layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
                root.setLayoutParams(layoutParams)
                // The content view and view model are set before show, which receives the same
                // width.
                val timingsBottomSheet = TimingsBottomSheet(it)
                timingsBottomSheet.setContentView(root)
                binding.setViewModel(timingsViewModel)
                timingsBottomSheet.show(width)
            }
        }
    }

    /**
     * A stateless listener: either button dismisses the dialog and does nothing else.
     */
    private class DialogActionListener : AlertDialogHelper.DialogClickListener {
        override fun onPositiveButtonClicked(dialog: AlertDialogHelper?) {
            dialog?.dismiss()
        }

        override fun onNegativeButtonClicked(dialog: AlertDialogHelper?) {
            dialog?.dismiss()
        }
    }
}
