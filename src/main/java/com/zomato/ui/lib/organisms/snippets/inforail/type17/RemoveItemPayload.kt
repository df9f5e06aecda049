package com.zomato.ui.lib.organisms.snippets.inforail.type17

/** The payload that removes the rail's snippet at [index]. */
class RemoveItemPayload(val index: Int)
