package com.application.zomato.user.profile.beenhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The user's profile page of the restaurants they have been to: a list fed a page at a time through [adapter]. */
class BeenHereFragment : Fragment() {

    var adapter: BeenHereAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = BeenHereAdapter().also { this@BeenHereFragment.adapter = it }
        }
}
