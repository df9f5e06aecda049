package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * The payload type of an action: each kind of action (a promo page to open, an offer sheet, ...) is a
 * class implementing this, handed to the action handlers as one type.
 */
interface ActionData : Serializable
