package com.application.zomato.data

import java.io.Serializable

/** The quick-delivery feed shown in a bottom sheet (the "PAGE_CALVIZO" custom sheet). */
class BlinkitFeedBottomSheetData : Serializable
