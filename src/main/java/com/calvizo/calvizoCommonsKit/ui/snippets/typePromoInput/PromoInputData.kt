package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import java.io.Serializable

/** The cart's "enter a promo code" row. */
class PromoInputData : Serializable
