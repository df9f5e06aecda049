package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens a place (a geo uri) in the maps app from the order page. */
class OpenGoogleMapsAction(val fragment: Fragment) : (String) -> Unit {
    override fun invoke(uri: String) {
        fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
