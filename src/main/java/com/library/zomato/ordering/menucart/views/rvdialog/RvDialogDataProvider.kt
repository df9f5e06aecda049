package com.library.zomato.ordering.menucart.views.rvdialog

import com.library.zomato.ordering.data.GenericPopupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The rows of a list dialog ([RvDialogFragment]): the snippets of the popup [data] the server sent. */
class RvDialogDataProvider(val data: GenericPopupData?) {

    fun getItems(): List<UniversalRvData> =
        data?.items.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
}
