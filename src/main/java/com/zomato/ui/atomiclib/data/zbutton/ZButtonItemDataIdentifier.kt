package com.zomato.ui.atomiclib.data.zbutton

/** What a button row stands for, when its tap needs to be told apart. */
enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU,
}
