package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * Lists the banks of one [BankTypes] kind (extra "bank_type"); the bank picked goes back to the
 * payment options page as the result.
 */
class BankOptionsActivity : PaymentsBaseActivity()
