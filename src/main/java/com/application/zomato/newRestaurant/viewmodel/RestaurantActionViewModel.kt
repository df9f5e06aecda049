package com.application.zomato.newRestaurant.viewmodel

import androidx.databinding.BaseObservable
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BaseUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * One action button of the restaurant page (bookmark, review, photo, share, ...), bound by UserActionButtonBinding;
 * its taps go to [listener].
 */
class RestaurantActionViewModel(
    val userActionButton: UserActionButton?,
    val listener: Listener?,
) : BaseObservable() {

    /** The text beside the icon: a bookmark's count badge, else the title while the button shows text. */
    fun getDisplayText(): String? {
        val data = userActionButton?.data
        return (data as? BookmarkUserActionButtonData)?.badge ?: data?.title?.text?.takeIf { data.shouldShowText == true }
    }

    /** A tap bookmarks the restaurant unless it is bookmarked already (then the tap removes it). */
    fun isBookmarkAllowed(): Boolean = (userActionButton?.data as? BookmarkUserActionButtonData)?.bookmarked != true

    /** The page's handling of the button taps. */
    interface Listener {
        fun onActionClicked(actionItemData: ActionItemData, type: String?)
        fun onUserActionTriggered(actionType: Int, state: Boolean, source: String, actionItemData: ActionItemData?)
        fun onReviewClicked(source: String, rating: Double)
        fun onPhotoClicked(requestCode: Int, source: String, openGallery: Boolean)
        fun onShareClicked()
        fun onMapRequested(type: BottomSheetType, title: String?)
        fun onReportClicked(source: String)
        fun onSearchClicked(data: BaseUserActionButtonData?)
        fun onMenuClicked(actionItemData: ActionItemData?)
    }
}
