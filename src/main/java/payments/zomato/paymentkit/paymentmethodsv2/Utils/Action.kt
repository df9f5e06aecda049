package payments.zomato.paymentkit.paymentmethodsv2.Utils

/** What a tap on a payment option asks the payment options page to do. */
enum class Action {
    SELECT,
    ADD_CARD,
    ADD_VPA,
    LINK_WALLET,
    SHOW_BANKS,
    SHOW_CREDITS_LEDGER,
    CREDIT_LINE_CREATE_WALLET
}
