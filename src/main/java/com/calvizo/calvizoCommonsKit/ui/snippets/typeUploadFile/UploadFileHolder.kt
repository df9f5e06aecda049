package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The "upload a file to print" row; "select file" goes to [listener]. */
class UploadFileHolder(itemView: View, val listener: UploadFileListener?) : RecyclerView.ViewHolder(itemView) {

    interface UploadFileListener {
        fun onSelectFileClicked(unit: Unit, data: UploadFileData)
    }
}
