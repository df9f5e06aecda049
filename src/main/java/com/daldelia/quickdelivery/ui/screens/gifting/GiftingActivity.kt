package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery gifting screen; its close button finishes it. */
class GiftingActivity : AppCompatActivity()
