/*
 * Shows an image in a dialog built by newInstance, which stores the data in the arguments.
 * onCreateView makes a bare ImageView, loads the data's image URL into it with Glide and closes
 * the dialog when the image is tapped.
 */
package com.library.zomato.ordering.menucart.views.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/** A floating preview of an image; tapping it closes the preview. */
class GenericPreviewDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericPreviewDialogFragmentData): GenericPreviewDialogFragment = GenericPreviewDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    /**
     * With no data, image or URL, the view stays blank and the dialog still opens.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            // Keeps the image's aspect ratio when the view is sized to fit.
            adjustViewBounds = true
            setOnClickListener { dismiss() }
            (arguments?.getSerializable(KEY_DATA) as? GenericPreviewDialogFragmentData)?.imageData?.url?.let { Glide.with(this).load(it).into(this) }
        }
}
