package com.library.zomato.ordering.orderForSomeOne.view

import androidx.appcompat.app.AppCompatActivity

/** Where the user orders for someone else (their name and number); its back button leaves the screen. */
class OrderForSomeOneActivity : AppCompatActivity()
