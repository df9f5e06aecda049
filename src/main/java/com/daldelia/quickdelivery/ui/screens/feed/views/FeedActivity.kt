package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery feed screen. */
class FeedActivity : AppCompatActivity()
