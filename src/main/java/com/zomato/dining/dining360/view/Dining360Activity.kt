package com.zomato.dining.dining360.view

import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity

/** The restaurant's 360° view; a first-time overlay (with its close button and hint) sits over it. */
class Dining360Activity : AppCompatActivity() {
    var overlayContainer: FrameLayout? = null
    var overlayCloseButton: ImageButton? = null
    var overlayHintView: ImageButton? = null

    companion object Dining360Companion {
        /** The companion under its default name, as the app's Java touch dispatcher reads it. */
        @JvmField
        val Companion: Dining360Companion = this
    }
}
