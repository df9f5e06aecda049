package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

/** What changed in a bound row that shows dish quantities: here, its quantities were cleared. */
sealed class UpdateItemQuantityPayload {
    class ResetItemQuantity : UpdateItemQuantityPayload()
}
