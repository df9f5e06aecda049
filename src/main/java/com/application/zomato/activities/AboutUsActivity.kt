package com.application.zomato.activities

import androidx.appcompat.app.AppCompatActivity

/** The "about" screen: its rows open their pages (terms, privacy ...) in the web view screen. */
class AboutUsActivity : AppCompatActivity()
