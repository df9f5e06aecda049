package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Taps on an alert's buttons: the plain (negative) one, the link-styled (neutral) one and the confirming (positive) one. */
interface ButtonTapListener {
    fun onTap(data: ButtonData?)

    fun onLinkTap(data: ButtonData?)

    fun onConfirmTap(data: ButtonData?)
}
