package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.FragmentCoverPhotoBinding

/** The page where the user picks a cover photo for the profile; its save button is on while a new pick is unsaved. */
class CoverPhotoFragment : Fragment() {

    lateinit var binding: FragmentCoverPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoverPhotoBinding(null, inflater.inflate(R.layout.fragment_cover_photo, container, false))
        return binding.root
    }

    companion object {
        /** The state of the last cover photo upload, shared with the profile. */
        @JvmField
        var sharedState: Int = 0
    }
}
