/*
 * Routes one DataObserver callback to one of two handlers, chosen by kind, and casts target and
 * data to the types that handler expects. With kind 0 it takes a ZMenuItem and looks for it in the
 * tab view model's list. If the item is found, it publishes the item's id and category id to the
 * parent view model's live data for recommended dishes. Any other kind reads data as a Resource
 * holding a phone verification response and drives a PersonalDetailsFragment: a spinner while
 * loading, a toast on error or null, and on success either completing verification or opening
 * CheckPhoneVerificationFragment. Because the casts are unchecked, a mismatched kind, target and
 * data fails with an exception.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.DataObserver
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationUtils

// kind 0 observes the selected menu item, any other kind observes the phone verification result
class CallbackObserver(val target: Any, val kind: Int) : DataObserver<Any?> {
    /**
     * Only kind picks the branch, and each branch reads the shared data parameter its own way, so
     * callers must pair kind with the matching target and data types.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val item = data as ZMenuItem
                val vm = target as MenuTabFragmentViewModelImpl
                // Items missing an id, menu name or category id are ignored, since both the lookup
                // and the published pair need those fields.
                if (item.id.isNullOrBlank() || item.menuName.isNullOrBlank() || item.categoryId.isNullOrBlank()) return
                val itemDataList = vm.dataList.value
                // Matches on both menu name and id, so the same id under another menu is not a
                // match; e.g. id "12" in menu "A" does not match a row holding id "12" in menu
                // "B".
                val idx = itemDataList?.indexOfFirst { rvData ->
                    item.menuName == MenuCartHelper.getMenuItemData(rvData)?.menuName && item.id == MenuCartHelper.getMenuItemData(rvData)?.id
                }
                // Stops when no row in the list holds this item.
                if (idx == -1) return
                // The value is set only when the returned object really is a MutableLiveData;
                // otherwise the as? cast yields null and nothing is published.
                val sendItemLiveData = vm.parentViewModel.getSendItemIdForRecommendedDishes()
                (sendItemLiveData as? MutableLiveData<Any?>)?.value = Pair(item.id, item.categoryId)
            }
            else -> {
                // A null resource goes to the final else branch below.
                val resource = data as Resource<*>?
                val frag = target as PersonalDetailsFragment
                if (resource != null) {
                    val resStatus = resource.status
                    if (resStatus == Resource.Status.LOADING) {
                        // The loading status only turns the action button's spinner on; every
                        // other status turns it off before acting.
                        frag.viewHolder.actionButton.setLoading(true)
                    } else {
                        val responseData = resource.data
                        if (resStatus == Resource.Status.ERROR) {
                            frag.viewHolder?.actionButton?.setLoading(false)
                            // Default text, replaced by the server message when the response
                            // carries a non-empty one.
                            var errorMessage = ResourceUtils.getString(R.string.error_try_again)
                            val response = responseData as VerifyPhoneResponse?
                            if (response != null && !TextUtils.isEmpty(response.message)) {
                                errorMessage = response.message
                            }

                            // A logged-out user whose response sets loginRequired to 1 is sent to
                            // login, and the toast below is still shown afterwards.
                            if (!ZUtil.isUserLoggedIn() && response != null && response.loginRequired.toInt() == 1) {
                                frag.openLogin()
                            }

                            Toast.makeText(frag.hostActivity, errorMessage, Toast.LENGTH_SHORT).show()
                        } else if (resStatus == Resource.Status.SUCCESS) {
                            frag.viewHolder?.actionButton?.setLoading(false)
                            val response = responseData as VerifyPhoneResponse?
                            if (response != null) {
                                // A verifiedStatus of 1 finishes verification here; any other
                                // value takes the else branch, which moves to
                                // CheckPhoneVerificationFragment.
                                if (response.verifiedStatus.toInt() == 1) {
                                    // Uses the server message when it is non-empty, otherwise the
                                    // phone_verified string.
                                    val toastText: String = if (!TextUtils.isEmpty(response.message)) response.message else ResourceUtils.getString(
                                        R.string.phone_verified
                                    )
                                    // After the toast the keyboard is hidden, then the host
                                    // activity, cast to PersonalDetailsActivity, receives the
                                    // phone number and the country id as a string.
                                    Toast.makeText(frag.hostActivity, toastText, Toast.LENGTH_LONG).show()

                                    // The window token comes from whichever view is in use: the
                                    // phone sheet view when a sheet exists, otherwise the main
                                    // container.
                                    if (frag.phoneSheet != null) {
                                        val imm = frag.hostActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        imm.hideSoftInputFromWindow(frag.phoneSheetView.rootView.windowToken, 0)
                                    } else {
                                        val imm = frag.hostActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        imm.hideSoftInputFromWindow(frag.viewHolder.container.rootView.windowToken, 0)
                                    }

                                    (frag.hostActivity as PersonalDetailsActivity).onPhoneVerified(frag.phoneNumber,
                                        frag.phoneCountry.countryId.toString()
                                    )
                                } else {
                                    // The request id, code, phone, country id and IVR flag go into
                                    // the fragment's own verificationArgs bundle, which then
                                    // becomes the next fragment's arguments.
                                    frag.verificationArgs.putInt(
                                        "verification_request_id",
                                        response.verificationRequestId
                                    )
                                    frag.verificationArgs.putString(
                                        "verification_code",
                                        response.verificationCode
                                    )
                                    frag.verificationArgs.putString(
                                        "verfication_phone",
                                        frag.phoneNumber
                                    )
                                    frag.verificationArgs.putString(
                                        "verification_country_id",
                                        frag.phoneCountry.countryId.toString()
                                    )
                                    frag.verificationArgs.putBoolean(
                                        "ivr_verification_flag",
                                        frag.phoneCountry.ivrVerificationEnabled
                                    )

                                    // Runs before the fragment swap, whether or not the
                                    // transaction below takes place.
                                    PhoneVerificationUtils.onVerificationRequested(frag.activity)

                                    val nextFrag: Fragment =
                                        CheckPhoneVerificationFragment()
                                    nextFrag.arguments = frag.verificationArgs
                                    // With no attached activity there is no fragment manager to
                                    // use, so the swap is skipped.
                                    if (frag.activity != null) {
                                        val transaction =
                                            frag.activity!!
                                                .supportFragmentManager.beginTransaction()
                                        // Replaces what frame_layout_container holds and adds the
                                        // change to the back stack under
                                        // "PersonalDetailsFragment", so Back returns to the
                                        // details screen.
                                        transaction.replace(
                                            R.id.frame_layout_container,
                                            nextFrag,
                                            null
                                        )
                                        transaction.addToBackStack("PersonalDetailsFragment")
                                        transaction.commit()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A null resource is handled like an error with no response: the spinner goes
                    // off and the generic retry toast is shown.
                    frag.viewHolder?.actionButton?.setLoading(false)
                    Toast.makeText(
                        frag.hostActivity,
                        ResourceUtils.getString(R.string.error_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
