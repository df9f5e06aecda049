package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The print flow's "know more" sheet; its close tap dismisses it. */
class PrintKnowMoreBottomSheetFragment : BaseBottomSheetProviderFragment()
