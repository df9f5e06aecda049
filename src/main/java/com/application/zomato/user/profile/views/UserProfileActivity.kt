package com.application.zomato.user.profile.views

import androidx.appcompat.app.AppCompatActivity

/** A user's profile page, for the user id in the "USERID" extra. */
class UserProfileActivity : AppCompatActivity()
