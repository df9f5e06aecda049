package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Paint

/** Holds the paint that a map overlay draws with; its colour is animated between frames. */
class GmsPaintHolder(val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG))
