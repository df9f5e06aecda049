/*
 * Extends RecyclerView.OnScrollListener without overriding any callback, so it adds no scroll
 * behavior.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView

class HomeScrollListener : RecyclerView.OnScrollListener()
