package com.application.zomato.language.sideProfile.genericFormV2

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * The side profile's form screen (name, picture ...): the picture can be changed or removed from
 * the image options under it.
 */
class GenericFormActivityV2 : AppCompatActivity() {

    private var imageView: ZRoundedImageView? = null
    private var imageOptions: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ZRoundedImageView(this)
        val options = LinearLayout(this).apply { visibility = View.GONE }
        imageView = image
        imageOptions = options
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(options)
        })
    }

    fun setImageOptionsVisible(visible: Boolean) {
        imageOptions?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Takes the picture off the form. */
    fun removePicture() {
        imageView?.setImageDrawable(null)
    }

    companion object {
        /** The toast shown when the form was saved. */
        @JvmStatic
        val toastMessage: String
            get() = ResourceUtils.getString(R.string.saved)
    }
}
