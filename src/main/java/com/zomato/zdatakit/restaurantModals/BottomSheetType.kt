package com.zomato.zdatakit.restaurantModals

/** The restaurant page's bottom sheets a button can open. */
enum class BottomSheetType {
    MAP
}
