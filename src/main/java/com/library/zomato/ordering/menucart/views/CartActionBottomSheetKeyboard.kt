package com.library.zomato.ordering.menucart.views

/*
 * The full-page cart hands the keyboard footer to an open cart action sheet under the names it uses for its
 * own footer; these are the sheet's members of the same effect.
 */

/** Shows the sheet's keyboard footer [bottomMargin] above the bottom while the keyboard shows, else hides it. */
fun CartActionBottomSheet.setKeyboardFooterVisible(bottomMargin: Int, isKeyboardVisible: Boolean) =
    toggleFooterSnippet(bottomMargin, isKeyboardVisible)

/** Saves ([isSaveState]) or cancels the edit above the sheet's keyboard footer. */
fun CartActionBottomSheet.setSaveCancelState(isSaveState: Boolean) = onKeyboardFooterAction(isSaveState)

fun CartActionBottomSheet.setKeyboardButtonDisabled(isDisabled: Boolean) = setFooterButtonDisabled(isDisabled)
