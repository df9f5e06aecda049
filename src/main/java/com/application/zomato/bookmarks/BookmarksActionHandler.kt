/*
 * Finishes a bookmark collection request once its network callback returns. The activity is held
 * only through a WeakReference, so the handler does not keep it reachable.
 * handleCollectionResponse hides the loader when that activity implements ActionCallback. It shows
 * the response's toast only while the activity is neither finishing nor destroyed. It then posts
 * bookmarksUpdated on the EventBus.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.application.zomato.bookmarks.repo.BookmarksActionDataFetcher
import com.library.zomato.ordering.utils.EventKeys
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.snippets.ToastSnippetManager
import java.lang.ref.WeakReference

class BookmarksActionHandler(context: Activity) {
    val activityRef: WeakReference<Activity> = WeakReference(context)
    private val dataFetcher: Lazy<BookmarksActionDataFetcher?> = kotlin.lazy {
        BookmarksActionDataFetcher()
    }

    /**
     * Optional interface for the activity; every method is reached only through an as? cast, so
     * activities that do not implement it receive no calls.
     */
    interface ActionCallback {
        fun hideLoader()
        fun onLoadFailed()
        fun onActionCancelled()
    }

    companion object {
        fun handleCollectionResponse(
            handler: BookmarksActionHandler,
            response: UserCollectionResponse
        ) {
            handler.activityRef.get()?.let { activity ->
                (activity as? ActionCallback)?.hideLoader()
                if (!activity.isFinishing && !activity.isDestroyed) {
                    response.toastSnippet?.let { toastData ->
                        val clickHandler = BookmarkButtonClickHandler(activity)
                        ToastSnippetManager.show(activity, toastData, clickHandler)
                    }
                }
            }

            // Posted even when the activity is gone or the response carries no toast, so
            // subscribers are told in every case.
            EventBus.post(BusEvent(EventKeys.bookmarksUpdated, null))
        }
    }
}
