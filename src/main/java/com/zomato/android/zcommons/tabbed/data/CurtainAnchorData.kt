package com.zomato.android.zcommons.tabbed.data

/** Where a home tab's curtain (its banner over the page) points its anchor triangle. */
class CurtainAnchorData {

    /** The header views that the curtain's anchor may point at, by the id the server names them with. */
    enum class AnchorPlacementViewId(val id: String) {
        LEFT_IMAGE("left_image"),
        PROFILE_IMAGE("profile_image"),
        LOCATION_TITLE("location_title"),
        RIGHT_PILL_VIEW("right_pill_view"),
    }
}
