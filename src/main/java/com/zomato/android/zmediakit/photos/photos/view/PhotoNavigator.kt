package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/** Moves the photo picker between its pages; it closes with its activity. */
class PhotoNavigator(val activity: Activity)
