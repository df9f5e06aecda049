package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zmediakit.photos.photos.tasks.PhotoLoadTask

/** The in-app camera: the photos taken ([viewModel]'s selected images) go back to its caller when it is done. */
class CameraActivity : AppCompatActivity() {

    /** The photos taken (file paths), and whether they are checked ([PhotoLoadTask]) before they go back. */
    class CameraViewModel {
        var selectedImages: ArrayList<String>? = null
        var shouldProcessImages: Boolean = false
    }

    var viewModel: CameraViewModel? = CameraViewModel()
    var progressView: View? = null
    val photoTaskListener = PhotoLoadTask.Listener { onImagesSelected(it) }

    /** Closes the camera with [images] as its result. */
    fun onImagesSelected(images: ArrayList<String>) {
        progressView?.visibility = View.GONE
        setResult(RESULT_OK, Intent().putStringArrayListExtra(KEY_IMAGES, images))
        finish()
    }

    companion object {
        const val KEY_IMAGES = "camera_images"
    }
}
