package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus

/**
 * A chat form's attachments by field key: the files picked for each field and whether the field is done uploading;
 * the form is valid when no file is still uploading or failed. [interaction] hears changes to the attachments.
 */
class ChatDynamicFormHelperImpl(val interaction: Interaction) {

    interface Interaction {
        fun onAttachmentsChanged()
        fun onFormValidated(isValid: Boolean)
    }

    /** A field's attachments: the files picked and whether all of them are uploaded. */
    class AttachmentData(val selectedFiles: MutableList<MediaFileUploadData> = mutableListOf()) {
        var isUploaded: Boolean = false
    }

    private val attachments = HashMap<String, AttachmentData>()

    fun getAttachmentData(key: String): AttachmentData? = attachments[key]

    fun putAttachmentData(key: String, data: AttachmentData) {
        attachments[key] = data
    }

    fun updateAttachmentState(key: String) {
        attachments[key]?.let { data -> data.isUploaded = data.selectedFiles.all { it.status == UploadStatus.UPLOADED } }
    }

    fun validateForm() {
        interaction.onFormValidated(attachments.values.all { it.isUploaded })
    }
}
