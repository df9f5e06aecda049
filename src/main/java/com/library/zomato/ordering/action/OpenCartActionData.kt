package com.library.zomato.ordering.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** An action that opens the menu with its cart (the menu's "open_cart_action" extra). */
class OpenCartActionData : ActionData, Serializable
