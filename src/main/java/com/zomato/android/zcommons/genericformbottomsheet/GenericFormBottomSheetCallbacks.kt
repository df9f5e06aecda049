package com.zomato.android.zcommons.genericformbottomsheet

/** The host app's side of the generic form bottom sheet. */
interface GenericFormBottomSheetCallbacks
