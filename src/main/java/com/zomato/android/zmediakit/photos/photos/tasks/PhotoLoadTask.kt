package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.os.AsyncTask
import java.io.File

/** Checks the camera's photos off the main thread: the files that are there go to [listener], in order. */
@Suppress("DEPRECATION")
class PhotoLoadTask(
    private val images: List<String>?,
    private val listener: Listener?,
    @Suppress("UNUSED_PARAMETER") context: Context,
) : AsyncTask<Void, Void, ArrayList<String>>() {

    fun interface Listener {
        fun onPhotosLoaded(images: ArrayList<String>)
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): ArrayList<String> =
        images.orEmpty().filterTo(ArrayList()) { File(it).isFile }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: ArrayList<String>) {
        listener?.onPhotosLoaded(result)
    }
}
