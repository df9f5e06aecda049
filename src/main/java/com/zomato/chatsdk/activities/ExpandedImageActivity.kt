package com.zomato.chatsdk.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A chat image shown full screen; closing it tells the chat which image was open. */
class ExpandedImageActivity : AppCompatActivity() {

    companion object {
        const val KEY_IMAGE_URL = "image_url"

        @JvmStatic
        fun finishWithResult(activity: ExpandedImageActivity) {
            activity.setResult(RESULT_OK, Intent().putExtra(KEY_IMAGE_URL, activity.intent?.getStringExtra(KEY_IMAGE_URL)))
            activity.finish()
        }
    }
}
