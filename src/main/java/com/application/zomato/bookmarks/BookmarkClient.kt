/*
 * Static helpers that open the bookmark screens. buildIntent always targets
 * NitroBookmarksActivity, deciding from the first path segment whether to pass the query along.
 * The two sheet helpers place their data in a Bundle as Serializable arguments and show the bottom
 * sheet under a fixed tag.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.NextPageActionSheetData

class BookmarkClient {

    companion object {

        fun buildIntent(activity: Activity, uri: Uri): Intent {
            // A URI with no path segments falls back to "" and takes the else branch. For example,
            // a path of /mycollection/x with query a=1 puts "a=1" under the mycollection extra,
            // and a null query puts null.
            return when (ListUtils2.getSafely(0, uri.pathSegments) ?: "") {
                "mycollection" -> {
                    Intent(activity, NitroBookmarksActivity::class.java)
                        .putExtra("mycollection", uri.query)
                }

                else -> Intent(activity, NitroBookmarksActivity::class.java)
            }
        }

        fun showActionSheet(fragmentManager: FragmentManager, data: NextPageActionSheetData) {
            val b = Bundle()
            b.putSerializable("model_data", data)
            ActionsBottomSheet().apply {
                arguments = b
            }.show(fragmentManager, "ActionsBottomSheet")
        }

        fun showCreateCollectionSheet(
            supportFragmentManager: FragmentManager,
            collectionData: NextPageBookmarkCollectionData? = null,
            data: SaveBookmarkCollectionModalData? = null,
            actionListener: BottomSheetBookmarkCollectionAction.BookmarkCollectionActionListener? = null
        ) {
            // Every argument may be null; both data objects are wrapped into one init model stored
            // under init_model.
            val model = BottomSheetBookmarkCollectionInitModel(collectionData, data)
            val bundle = Bundle()
            bundle.putSerializable("init_model", model)
            val action = BottomSheetBookmarkCollectionAction()
            action.arguments = bundle
            action.show(supportFragmentManager, "BottomSheetBookmarkCreateCollection")
            action.listener = actionListener
        }
    }
}
