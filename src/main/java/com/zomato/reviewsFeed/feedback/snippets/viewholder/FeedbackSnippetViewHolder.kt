package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A feedback row: [contentView] wraps its content or fills the row, whichever fits. */
class FeedbackSnippetViewHolder(val rootView: View, val contentView: View) : RecyclerView.ViewHolder(rootView)
