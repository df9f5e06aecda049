package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row showing a v2 image-text snippet type 57 ([snippetView]). */
class ZV2ImageTextSnippetType57ViewHolder(val snippetView: View) : RecyclerView.ViewHolder(snippetView)
