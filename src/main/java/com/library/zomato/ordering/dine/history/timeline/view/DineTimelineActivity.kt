package com.library.zomato.ordering.dine.history.timeline.view

import androidx.appcompat.app.AppCompatActivity

/** A dine-in order's timeline; its back button goes back. */
class DineTimelineActivity : AppCompatActivity()
