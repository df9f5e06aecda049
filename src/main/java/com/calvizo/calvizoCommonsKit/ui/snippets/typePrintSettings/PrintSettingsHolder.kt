package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The print settings as a list row; its choices go to [listener]. */
class PrintSettingsHolder(itemView: View, val listener: PrintSettingsSnippet.PrintSettingsInteraction?) :
    RecyclerView.ViewHolder(itemView)
