package com.library.zomato.ordering.home.data

import java.io.Serializable

/** A home tab's floating view that plays media over the page (TabFloatingViewData.floatingViewData). */
class MediaOverlay : Serializable
