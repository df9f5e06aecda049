package payments.zomato.paymentkit.banksv2

/** Which banks the bank list shows: net-banking banks or banks that take a transfer. */
enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
