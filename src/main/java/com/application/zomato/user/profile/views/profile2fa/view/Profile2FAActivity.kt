/*
 * The activity hosts every page of the flow in one container, replacing one page with the next,
 * and shares one Profile2FAViewModel with them. It sets the contact type once, opens the code page
 * for the starting contact, and finishes with the verified contact.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.data.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel

/**
 * Changes the account's phone number behind a second factor: a code to the current contact
 * (Otp2FAFragment), then the new number (UpdateContact2FAFragment) and its own code. The screen
 * closes with RESULT_OK and the new contact under "otp_2fa_init_model".
 */
class Profile2FAActivity : AppCompatActivity() {

    /**
     * Asks the provider on each access; it returns the same activity-scoped instance every time.
     */
    private val viewModel: Profile2FAViewModel
        get() = ViewModelProvider(this)[Profile2FAViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_2fa)
        val initModel = intent.getSerializableExtra(Otp2FAFragment.KEY_INIT_MODEL) as? Otp2FAInitModel
        // The type is set only while empty, so a recreated activity keeps its type. With no type
        // in the model, a model without a phone number counts as email.
        if (viewModel.type == null) {
            viewModel.type = initModel?.type ?: if (initModel?.phone.isNullOrEmpty()) "email" else "phone"
        }
        // On recreation the fragment manager restores the current page, so the first page is not
        // opened again.
        if (savedInstanceState == null) {
            openOtpPage(initModel, false)
        }
    }

    fun openOtpPage(initModel: Otp2FAInitModel?, otpSent: Boolean) = show(Otp2FAFragment.newInstance(initModel, otpSent))

    fun openUpdateContactPage() {
        // From here on, the contact being changed is always a phone number.
        viewModel.type = "phone"
        show(UpdateContact2FAFragment())
    }

    fun onContactUpdated(initModel: Otp2FAInitModel?) {
        // The caller gets RESULT_OK and the new contact under the same key the intent used.
        setResult(Activity.RESULT_OK, Intent().putExtra(Otp2FAFragment.KEY_INIT_MODEL, initModel))
        finish()
    }

    private fun show(fragment: Fragment) {
        // A callback that arrives after the activity is finishing or destroyed opens no page,
        // instead of committing on a dying activity.
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction().replace(R.id.profile_2fa_container, fragment).commit()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, initModel: Otp2FAInitModel): Intent =
            Intent(context, Profile2FAActivity::class.java).putExtra(Otp2FAFragment.KEY_INIT_MODEL, initModel)
    }
}
