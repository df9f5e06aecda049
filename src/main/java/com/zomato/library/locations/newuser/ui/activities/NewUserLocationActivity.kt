package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The new-user location onboarding screen, opened by the location search for a user without a
 * location ([createIntent] with the search's source). It hosts the onboarding fragment in
 * R.id.fragment_container; the location it settles on comes back as the activity result.
 */
class NewUserLocationActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun createIntent(context: Context, source: String?): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_user_location)
    }
}
