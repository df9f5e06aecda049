package com.zomato.chatsdk.activities.helpers

import android.app.Activity
import androidx.activity.result.ActivityResult

/** Takes the media a chat page's picker returned: the picked paths, kept until the page sends them. */
class ChatMediaHelper {
    val pickedPaths = ArrayList<String>()

    fun handleActivityResult(activity: Activity, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getStringArrayListExtra("image_paths")?.let { pickedPaths.addAll(it) }
    }
}
