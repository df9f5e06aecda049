package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.text.TextData

/** A change payload that replaces only the type 22 snippet's subtitle. */
data class UpdateSubtitlePayLoad(val subtitleData: TextData?)
