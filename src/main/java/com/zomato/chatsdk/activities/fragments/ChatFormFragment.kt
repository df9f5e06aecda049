package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** A chat form; its media field's picks come back through [mediaHelper]. */
class ChatFormFragment : Fragment() {
    val mediaHelper = MediaHelper()

    /** Keeps the media picked for the form ([selectedMedia]) from the picker's result. */
    class MediaHelper {
        val selectedMedia = MutableLiveData<ArrayList<String>>()

        fun handleActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                selectedMedia.value = result.data?.getStringArrayListExtra("selected_media_string_list") ?: ArrayList()
            }
        }

        fun handleResult(result: ActivityResult) = handleActivityResult(result)
    }
}
