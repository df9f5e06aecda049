package com.application.zomato.activities.addplace

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The add-a-place form; its optional details ([optionalViewHolder]) show while [showOptionalView] is set. */
class AddPlaceActivity : AppCompatActivity() {

    /** Holds the optional details' view in [b]. */
    class OptionalViewHolder(@JvmField val b: View?)

    var showOptionalView = false
    var optionalViewHolder: OptionalViewHolder? = null

    /** Shows the optional details as [showOptionalView] says. */
    fun refreshViews() {
        optionalViewHolder?.b?.visibility = if (showOptionalView) View.VISIBLE else View.GONE
    }
}
