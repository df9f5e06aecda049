package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

/** The call-back page's restart dialog: positive restarts the call-back, neutral leaves the page. */
class ChatDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.DialogListener {
    override fun onPositiveActionClicked(fragment: ChatSDKDialogFragment) {
        fragment.dismiss()
        activity.viewModel?.reconnect()
    }

    override fun onNeutralActionClicked(fragment: ChatSDKDialogFragment) {
        fragment.dismiss()
        activity.finish()
    }
}
