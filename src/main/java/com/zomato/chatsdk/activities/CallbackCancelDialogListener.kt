package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

/** The cancel-callback dialog: its positive action cancels the call-back and leaves the page, its neutral one keeps it. */
class CallbackCancelDialogListener(val activity: CallbackActivity) : ChatSDKDialogFragment.DialogListener {
    override fun onPositiveActionClicked(fragment: ChatSDKDialogFragment) {
        fragment.dismissAllowingStateLoss()
        activity.finish()
    }

    override fun onNeutralActionClicked(fragment: ChatSDKDialogFragment) {
        fragment.dismissAllowingStateLoss()
    }
}
