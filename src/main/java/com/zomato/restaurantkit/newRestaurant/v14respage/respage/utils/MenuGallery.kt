package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A restaurant's menu pages as a gallery: extras "photos" (image urls), "title" (each photo's section
 * title), "position" (the photo shown first) and "type" ("menu").
 */
class MenuGallery : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = intent.getStringArrayExtra("photos")?.takeIf { it.isNotEmpty() } ?: return finish()
        val position = intent.getIntExtra("position", 0).coerceIn(0, photos.size - 1)
        setContentView(TextView(this).apply { text = intent.getStringArrayExtra("title")?.getOrNull(position) })
    }
}
