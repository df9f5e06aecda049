package com.zomato.ui.atomiclib.data

/** Data that carries the server's [IdentificationData]. */
interface IdentificationDataProvider {
    val identificationData: IdentificationData?
}
