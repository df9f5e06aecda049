/*
 * Binds the update-contact layout once the lazy stub inflates it, gives the send-code button its
 * click listener and posts a runnable on the new view, while shared state lives in the
 * activity-scoped view model.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.databinding.FragmentUpdateContact2faBinding
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.zomato.android.zcommons.fragment.LazyStubFragment

/** The new-number form of the two-factor flow, shown once the current contact is verified. */
class UpdateContact2FAFragment : LazyStubFragment() {

    val binding: FragmentUpdateContact2faBinding?
        get() = viewBinding as? FragmentUpdateContact2faBinding

    /**
     * Taken from the activity's store, so each call returns the same instance the flow's other
     * pages use.
     */
    fun viewModel(): Profile2FAViewModel = ViewModelProvider(requireActivity())[Profile2FAViewModel::class.java]

    override fun getLayoutResourceId(): Int = R.layout.fragment_update_contact_2fa

    override fun getLayoutBinding(inflatedView: View): ViewBinding = FragmentUpdateContact2faBinding.bind(inflatedView)

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding?.sendOtpButton?.setOnClickListener(UpdateContactClickListener(this))
        view.post(FragmentViewRunnable(this, 1))
    }

    fun showError(message: String?) {
        // Before inflation there is no error view and the message is dropped; a null message shows
        // the generic retry text.
        val errorView = binding?.errorView ?: return
        errorView.text = message ?: getString(R.string.error_try_again)
        errorView.visibility = View.VISIBLE
    }
}
