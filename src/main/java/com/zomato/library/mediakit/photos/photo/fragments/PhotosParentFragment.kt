package com.zomato.library.mediakit.photos.photo.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * A restaurant's photo gallery page (restaurant "res_name", or "restaurant_name" as the ordering SDK's opener puts it);
 * its action goes to [actionListener]. A plain page that names the gallery's restaurant: the first commit holds no
 * page for it (no photo list, request or answer of a restaurant's photos; only taps on an open gallery).
 */
class PhotosParentFragment : Fragment() {

    interface ActionListener {
        fun onActionClicked()
    }

    var actionListener: ActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.restaurant_photos_page, arguments?.run { getString(KEY_RES_NAME) ?: getString("restaurant_name") }.orEmpty())
            gravity = Gravity.CENTER
        }

    companion object {
        const val KEY_RES_NAME = "res_name"

        @JvmStatic
        fun newInstance(extras: Bundle?): PhotosParentFragment = PhotosParentFragment().apply { arguments = extras }
    }
}
