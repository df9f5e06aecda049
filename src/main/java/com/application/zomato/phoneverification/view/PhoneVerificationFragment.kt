package com.application.zomato.phoneverification.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * The phone number form of the verification screen. [verificationSource] is where the
 * verification was started from (see [PhoneVerificationActivity.getSourceName]); the country
 * picker it opens answers on request code 1037.
 */
class PhoneVerificationFragment : Fragment() {
    val verificationSource = MutableLiveData<Int>()
}
