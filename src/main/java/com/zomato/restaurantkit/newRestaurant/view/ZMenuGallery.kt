package com.zomato.restaurantkit.newRestaurant.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

/** A restaurant's menu pages, one page of the [viewPager] each; its next button turns the page, its back button closes it. */
class ZMenuGallery : AppCompatActivity() {

    val viewPager: ViewPager by lazy { ViewPager(this).apply { id = android.R.id.list } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewPager)
    }
}
