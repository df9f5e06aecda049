// Stand-in page of the payment kit's screens (the billing service's client, which is not rebuilt here): a screen
// shows its name, says that no payment is made, and its Close (like Back) answers its opener RESULT_CANCELED.
package payments.zomato.paymentkit.base

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R

object PaymentsStandInPage {

    /** Shows [activity] as the stand-in page named [titleRes], with the screen's own [views] under the note. */
    @JvmStatic
    fun show(activity: Activity, titleRes: Int, vararg views: View) {
        activity.setTitle(titleRes)
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(activity).apply { setText(R.string.payments_stand_in_note) })
            views.forEach { addView(it) }
            addView(Button(activity).apply {
                id = R.id.payments_stand_in_close
                setText(R.string.close)
                setOnClickListener {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            })
        })
    }
}
