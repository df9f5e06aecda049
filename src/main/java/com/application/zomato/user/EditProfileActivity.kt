package com.application.zomato.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.databinding.ActivityEditProfileBinding

/** The edit profile screen: its form, with the overlay its view model's loading and error states show on. */
class EditProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.bind(layoutInflater.inflate(R.layout.activity_edit_profile, null))
        setContentView(binding.root)
    }
}
