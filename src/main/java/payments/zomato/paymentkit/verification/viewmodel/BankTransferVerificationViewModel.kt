package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.ViewModel

/** Counts down the time the bank has to confirm a transfer. */
class BankTransferVerificationViewModel : ViewModel() {

    val timerState = TimerState()

    /** The verification window: [totalSeconds] long, [remainingSeconds] left. */
    class TimerState(var totalSeconds: Int = 0, var remainingSeconds: Int = 0) {
        fun getMaxProgress(): Int = totalSeconds

        /** Progress runs up as the time runs out: elapsed seconds. */
        fun getCurrentProgress(): Int = totalSeconds - remainingSeconds
    }
}
