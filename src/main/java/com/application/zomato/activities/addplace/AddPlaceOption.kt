package com.application.zomato.activities.addplace

import com.zomato.ui.android.buttonsNew.ZCheckLabel

/** A choice on the add-place form: [type] 0 leaves out the optional details, 1 asks for them. */
class AddPlaceOption(val type: Int) : ZCheckLabel.CheckData()
