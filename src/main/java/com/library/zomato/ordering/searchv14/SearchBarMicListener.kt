package com.library.zomato.ordering.searchv14

import android.view.View

/** The search bar's mic was tapped: the page starts a voice search. */
class SearchBarMicListener(private val fragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startVoiceSearch()
    }
}
