/*
 * Function-typed handler passing OpenCartActionBottomSheetData straight to the fragment's
 * showCartActionBottomSheet.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.action.OpenCartActionBottomSheetData

internal class OpenCartActionBottomSheetHandler(private val fragment: BaseCartFragment) :
    (OpenCartActionBottomSheetData?) -> Unit {
    override fun invoke(data: OpenCartActionBottomSheetData?) {
        // Null data throws a NullPointerException here.
        fragment.showCartActionBottomSheet(data!!)
    }
}
