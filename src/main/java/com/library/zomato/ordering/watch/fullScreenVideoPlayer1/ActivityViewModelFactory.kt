/*
 * Creates the full-screen video page view model for one activity, with a repository built from the
 * activity's service and its query_params extra.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.HashMap

class
ActivityViewModelFactory constructor(val activity: FullScreenVideoPlayer1Activity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The as? cast yields null when the extra is missing or is not a HashMap, so the
        // repository must accept a null map.
        val repository = FullScreenVideoPlayer1Repository(
            activity.service,
            activity.intent.getSerializableExtra("query_params") as? HashMap<String, String?>
        )
        // modelClass is never checked: every request returns FullScreenVideoPlayer1PageVM, so the
        // cast only holds when that class is asked for.
        @Suppress("UNCHECKED_CAST")
        return FullScreenVideoPlayer1PageVM(repository) as T
    }
}
