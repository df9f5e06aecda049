package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Hears the crystal snippet (type 2) data's steps: bound, updated, refreshed, applied. */
interface CrystalSnippetV2Type2Listener2 {

    /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
    object DefaultImpls {
        @JvmStatic
        fun bindData(data: CrystalSnippetDataType2) {
        }

        @JvmStatic
        fun updateData(data: CrystalSnippetDataType2) {
        }

        @JvmStatic
        fun refreshData(data: CrystalSnippetDataType2) {
        }

        @JvmStatic
        fun applyData(data: CrystalSnippetDataType2) {
        }
    }
}
