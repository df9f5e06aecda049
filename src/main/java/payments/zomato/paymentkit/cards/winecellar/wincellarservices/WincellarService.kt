package payments.zomato.paymentkit.cards.winecellar.wincellarservices

/** The card vault's Retrofit service; the CVV screen's data holder keeps it for its calls. */
interface WincellarService
