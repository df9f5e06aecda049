/*
 * Callbacks for the three alert buttons, each given the tapped button's data.
 */
package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.button.ButtonData

interface DialogButtonClickListener {
    fun onPositiveButtonClicked(data: ButtonData)

    fun onNegativeButtonClicked(data: ButtonData)

    fun onNeutralButtonClicked(data: ButtonData)
}
