package payments.zomato.paymentkit.tokenisation

import androidx.fragment.app.Fragment

/** Asks the user's consent to tokenise a saved card; the server's messages show as toasts. */
class CardTokenisationFragment : Fragment()
