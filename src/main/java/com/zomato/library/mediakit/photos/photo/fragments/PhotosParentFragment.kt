package com.zomato.library.mediakit.photos.photo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A restaurant's photo gallery page (restaurant "res_name" of its arguments); its action goes to [actionListener]. */
class PhotosParentFragment : Fragment() {

    interface ActionListener {
        fun onActionClicked()
    }

    var actionListener: ActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString(KEY_RES_NAME) }

    companion object {
        const val KEY_RES_NAME = "res_name"

        @JvmStatic
        fun newInstance(extras: Bundle?): PhotosParentFragment = PhotosParentFragment().apply { arguments = extras }
    }
}
