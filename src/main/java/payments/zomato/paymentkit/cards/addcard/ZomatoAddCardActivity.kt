package payments.zomato.paymentkit.cards.addcard

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * Adds a card for the card payment [payments.zomato.paymentkit.paymentmethods.model.data.Subtype]
 * (extra "subtype"); opened for a result from the payment options page.
 */
class ZomatoAddCardActivity : PaymentsBaseActivity()
