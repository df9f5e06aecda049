package com.zomato.ui.lib.data.textfield

/** A field of a form that the page reads back by its [id] when it is changed or submitted. */
interface FormFieldData {
    val id: String?
}
