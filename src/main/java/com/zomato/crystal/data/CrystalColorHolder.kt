package com.zomato.crystal.data

import android.graphics.Paint

/** Holds the paint that an order-tracking overlay draws with; its colour is animated between frames. */
class CrystalColorHolder(val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG))
