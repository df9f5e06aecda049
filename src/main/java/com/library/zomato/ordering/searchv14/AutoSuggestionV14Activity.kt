package com.library.zomato.ordering.searchv14

import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean

/** The search suggestions screen; [aeroBarShown] tells whether its aero bar shows now. */
class AutoSuggestionV14Activity : AppCompatActivity() {
    val aeroBarShown: AtomicBoolean? = AtomicBoolean(false)
}
