package com.daldelia.quickdelivery.ui.screens.productListing.models

import java.io.Serializable

/** The "open_buy_more_bottom_sheet" action's data: the buy-more sheet of a product listing. */
class ProductBuyMoreResponseModel : Serializable
