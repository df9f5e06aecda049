package com.application.zomato.newRestaurant.view

import androidx.appcompat.app.AppCompatActivity

/** The restaurant's "see more" page (contacts, timings, more info) opened from the restaurant page. */
class MenuSeeMoreActivity : AppCompatActivity()
