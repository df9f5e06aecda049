package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A list row holding a text field snippet (type 3): the row is the field's [textInputLayout]. */
class TextFieldSnippetType3Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: the text field's hint and text. */
    class Data(@SerializedName("text_field") @Expose val textField: TextData? = null) : UniversalRvData, Serializable

    var currentData: Data? = null

    val textInputLayout: TextInputLayout
        get() = itemView as TextInputLayout

    val editText: EditText
        get() = textInputLayout.editText!!

    /** Runs the field's deferred work on the main thread. */
    val handler = Handler(Looper.getMainLooper())
}
