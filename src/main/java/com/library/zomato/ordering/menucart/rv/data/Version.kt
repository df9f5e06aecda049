package com.library.zomato.ordering.menucart.rv.data

/** The look of a previous-order card: V1 adds the whole order with one stepper, V2 gives each dish its own. */
enum class Version { V1, V2 }
