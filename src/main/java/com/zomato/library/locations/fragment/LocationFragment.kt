package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zdatakit.utils.Utils

/** The location header of a page: the chosen place and the user's picture ([R.id.profile_image]); its icons' taps run their click action. */
open class LocationFragment : Fragment() {

    private var rootLayout: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_fragment, container, false).also { rootLayout = it }

    override fun onDestroyView() {
        rootLayout = null
        super.onDestroyView()
    }

    fun getRootLayout(): View? = rootLayout

    /** Whether the header's view exists, so that it can be changed. */
    fun isViewActive(): Boolean = isAdded && rootLayout != null

    /** Shows [image] (none: hidden) in [imageView], padded as [layoutConfig] says. */
    fun setProfileImage(imageView: ImageView, image: ImageData?, layoutConfig: LayoutConfigData) {
        imageView.visibility = if (image == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setImageData(imageView, image)
        AtomicViewUtils.setLayoutConfigPadding(imageView, layoutConfig)
    }

    fun handleActionItemClick(actionItemData: ActionItemData?) {
        Utils.handleAction(context, actionItemData, arguments)
    }
}
