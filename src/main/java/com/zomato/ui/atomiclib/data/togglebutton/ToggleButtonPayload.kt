package com.zomato.ui.atomiclib.data.togglebutton

/** A partial update of a card's toggle button (e.g. its bookmark): whether it is now selected. */
class ToggleButtonPayload(val isSelected: Boolean)
