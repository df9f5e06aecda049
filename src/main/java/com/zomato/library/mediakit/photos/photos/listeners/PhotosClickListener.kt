package com.zomato.library.mediakit.photos.photos.listeners

/** A listener that the photos pages hand their taps to. */
interface PhotosClickListener
