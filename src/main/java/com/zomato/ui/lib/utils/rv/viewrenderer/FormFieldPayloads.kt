package com.zomato.ui.lib.utils.rv.viewrenderer

/** Partial-update payloads for form field rows. */
sealed class FormFieldPayloads {
    sealed class Validation : FormFieldPayloads() {
        data class ShowError(val show: Boolean) : Validation()
    }
}
