package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** The promo codes (vouchers) applied to the cart, in the order they were applied. */
class CartVoucherListDataProvider {

    /** An applied code ([voucherCode]) and its offer. */
    class VoucherHolder(val voucherCode: String?, val voucher: Voucher?)

    class Voucher(val title: String? = null, val subTitle: String? = null) : Serializable

    private val holders = LinkedHashMap<String, VoucherHolder>()

    fun getVoucherCodesList(): List<String> = holders.keys.toList()

    fun findVoucherHolder(code: String?): VoucherHolder? = holders[code]
}
