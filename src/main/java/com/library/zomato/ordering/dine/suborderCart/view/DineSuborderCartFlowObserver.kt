/*
 * Handles one flow event from the suborder cart fragment, chosen by kind. Kind 0 forwards progress
 * data to the fragment's animation handler. Kind 1 shows a DineBottomSheet wired to a listener on
 * the fragment. Kind 2 starts an activity for a result from an Intent and request-code Pair. Any
 * other kind launches PersonalDetailsActivity with a phone-verification bundle. Results from
 * launched activities return to the fragment under the request codes used.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.content.Intent
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.lifecycle.LifecycleObserver

// kind selects which of the fragment's view model events this observer handles
class DineSuborderCartFlowObserver(val fragment: DineSuborderCartFragment, val kind: Int) : LifecycleObserver {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Progress data goes to the handler without any lifecycle check, unlike the other
                // branches.
                val o = o as DineActionProgressData
                fragment.zAnimationActionProgressHandler.handle(o)
            }
            1 -> {
                val data = o as ZDineBottomSheetData?
                if (fragment.isAdded()) {
                    val aci = fragment.getActivity()
                    if (aci != null && !aci.isFinishing() && !aci.isDestroyed()) {
                        val listener = DineSuborderCartSheetListener(fragment)
                        val bottomSheet = DineBottomSheet(data!!, listener)
                        bottomSheet.show(aci.getSupportFragmentManager(), "DineBottomSheet")
                    }
                }
            }
            2 -> {
                // The first element must be an Intent and the second any Number. For example,
                // Pair(intent, 5L) starts the intent with request code 5, via toInt.
                val pair = o as Pair<*, *>?
                if (fragment.isAdded()) {
                    val aci = fragment.getActivity()
                    if (aci != null && !aci.isFinishing() && !aci.isDestroyed()) {
                        fragment.startActivityForResult(pair!!.first as Intent, (pair.second as Number).toInt())
                    }
                }
            }
            else -> {
                // A null model returns without launching verification.
                val paymentUserModel = o as DinePaymentUserModel? ?: return
                if (fragment.isAdded()) {
                    val aci = fragment.getActivity()
                    if (aci != null && !aci.isFinishing() && !aci.isDestroyed()) {
                        // The bundle depends on the fragment's phoneVerificationSource and is
                        // copied into the intent as extras.
                        val phoneVerificationBundle = paymentUserModel.getPhoneVerificationBundle(fragment.phoneVerificationSource)
                        val verificationActivity = Intent(fragment.getContext(), PersonalDetailsActivity::class.java).apply {
                            putExtras(phoneVerificationBundle)
                        }
                        // The verification result comes back to the fragment under request code
                        // 2828.
                        fragment.startActivityForResult(verificationActivity, 2828)
                    }
                }
            }
        }
    }
}
