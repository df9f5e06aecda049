/*
 * Builds an AlertDialog from its arguments; with no arguments it shows an empty dialog with no
 * title, message or buttons.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

/** Shows the AlertBoxData given under "alert_box_data"; either button closes it. */
class AlertBoxFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The nullable cast gives null when there is no argument, but any other type stored under
        // this key throws.
        val data = arguments?.getSerializable("alert_box_data") as AlertBoxData?
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(data?.title)
            setMessage(data?.message)
            // A button is added only when its text is present, so with neither text the dialog
            // shows no buttons.
            data?.buttonTextPositive?.let { setPositiveButton(it) { _, _ -> dismiss() } }
            data?.buttonTextNegative?.let { setNegativeButton(it) { _, _ -> dismiss() } }
        }.create()
    }
}
