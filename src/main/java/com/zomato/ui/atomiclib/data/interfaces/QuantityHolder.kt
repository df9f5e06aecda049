package com.zomato.ui.atomiclib.data.interfaces

/** Data that shows a count the user can change, e.g. through a stepper. */
interface QuantityHolder {
    var quantity: Int
}
