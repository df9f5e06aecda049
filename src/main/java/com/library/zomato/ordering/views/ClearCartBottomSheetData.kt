package com.library.zomato.ordering.views

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the clear-cart sheet shows: the items it is about, the restaurant, and its three buttons. */
class ClearCartBottomSheetData(
    val headerTitle: String? = null,
    val resName: String? = null,
    val subtitle: String? = null,
    val message: String? = null,
    val items: List<OrderItem>? = null,
    val imageUrl: String? = null,
    val resId: String? = null,
    val source: String? = null,
    val cartId: String? = null,
    val type: String? = null,
    val topButton: ButtonData? = null,
    val bottomButton: ButtonData? = null,
    val rightButton: ButtonData? = null,
    val title: TextData? = null,
    val isCancelable: Boolean = true
) : Serializable
