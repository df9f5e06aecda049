package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

/** An icon of the chat input's attachment row; iconType says what it attaches (camera, gallery ...). */
class AttachmentIconData(val iconType: String? = null) : Serializable
