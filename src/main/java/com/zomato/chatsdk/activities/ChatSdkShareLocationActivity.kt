package com.zomato.chatsdk.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap

/** The chat's share-location page; its send button shares the map's centre with the chat, its back button closes it. */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    /** Hands the picked place back to the chat that opened the page, as the page's result. */
    inner class ShareLocationViewModel {
        fun sendLocation(latitude: Double, longitude: Double) {
            setResult(RESULT_OK, Intent().putExtra(KEY_LATITUDE, latitude).putExtra(KEY_LONGITUDE, longitude))
            finish()
        }
    }

    var map: GoogleMap? = null
    var viewModel: ShareLocationViewModel? = ShareLocationViewModel()

    companion object {
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
    }
}
