package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** How a bank option is paid: through a saved net-banking bank or by bank transfer. */
enum class PaymentOptionType {
    BANK,
    BANK_TRANSFER
}
