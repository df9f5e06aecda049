package com.application.zomato.zomatoPayV3.data

import java.io.Serializable

/** The pay-the-bill cart page as the server sends it: the order's extra data and the page's ribbon. */
class ZomatoPayV3CartPageResponse : Serializable {

    /** The order's data that the cart rows are built with. */
    class ExtraData : Serializable

    /** The ribbon shown on the cart page. */
    class RibbonData : Serializable
}
