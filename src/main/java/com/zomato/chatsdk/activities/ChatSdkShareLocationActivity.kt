package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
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

    /** Centres the map on the device's last known place (asking for the permission first when [askPermission]). */
    fun requestCurrentLocation(askPermission: Boolean) {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (askPermission) requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    companion object {
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
    }
}
