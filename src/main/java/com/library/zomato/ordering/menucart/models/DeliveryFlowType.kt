package com.library.zomato.ordering.menucart.models

/** The delivery flow a menu opens in; [flow] is the "delivery_flow_type" extra that selects it. */
enum class DeliveryFlowType(val flow: String) {
    DEFAULT("default"),
    SINGLE_SERVE("single_serve"),
}
