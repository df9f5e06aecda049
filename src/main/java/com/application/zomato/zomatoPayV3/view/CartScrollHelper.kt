package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.zomatoPayV3.view.CartItemDecorationProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/**
 * While the pay cart's list goes on below the pay bar, the last fully shown row of [recyclerView] gets a
 * divider, so the rows scrolled under the bar are seen to continue.
 */
class CartScrollHelper(
    recyclerView: RecyclerView,
    fragment: Fragment
) : SnippetItemDecoration.Provider by CartItemDecorationProvider(recyclerView, fragment)
