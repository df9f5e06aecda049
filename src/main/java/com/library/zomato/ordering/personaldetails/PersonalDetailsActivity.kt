package com.library.zomato.ordering.personaldetails

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The guest's personal details screen, opened for a result to verify a phone number (extras "name", "phone",
 * "country_id", "source"). Once the number is verified, the number and its country go back to the caller.
 */
class PersonalDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("phone") })
    }

    /** The phone number is verified: it goes back to the caller with its country, and the screen closes. */
    fun onPhoneVerified(phoneNumber: String, countryId: String) {
        setResult(RESULT_OK, Intent().putExtra("phone", phoneNumber).putExtra("country_id", countryId))
        finish()
    }
}
