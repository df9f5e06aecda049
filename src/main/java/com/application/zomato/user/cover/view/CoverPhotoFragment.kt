package com.application.zomato.user.cover.view

import androidx.fragment.app.Fragment

/** The page where the user picks a cover photo for the profile; its save button is on while a new pick is unsaved. */
class CoverPhotoFragment : Fragment() {
    companion object {
        /** The state of the last cover photo upload, shared with the profile. */
        @JvmField
        var sharedState: Int = 0
    }
}
