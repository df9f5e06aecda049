package com.application.zomato.qrScanner.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickActionHandler
import com.application.zomato.newRestaurant.view.ClickActionListener
import com.application.zomato.qrScanner.view.barcode.BarcodeTracker
import com.google.android.gms.vision.barcode.Barcode
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * The QR scanner: the camera scans for a code while the input panel is collapsed; expanded, the
 * panel takes the code typed into its [inputFields] instead and sends it with [submitButton].
 * [inputState] is "collapsed" or "expanded"; [isClearingInput] is true while the fields are being
 * emptied by the screen itself. A submitted code goes the way of a scanned one ([onBarcodeDetected]).
 */
class QrCaptureActivity : AppCompatActivity(), BarcodeTracker.BarcodeListener {

    var inputState: String = STATE_COLLAPSED
    var isClearingInput: Boolean = false

    val inputFields: MutableList<ZTextInputField> = ArrayList()
    var submitButton: ZButton? = null
    var collapsedContainer: View? = null
    var expandedContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val field = ZTextInputField(this)
        field.inputEditText.setHint(R.string.qr_capture_code_hint)
        inputFields.add(field)
        val submit = ZButton(this)
        submit.setText(R.string.qr_capture_submit)
        submit.setOnClickListener { field.inputEditText.text.toString().trim().takeIf { it.isNotEmpty() }?.let { onBarcodeDetected(Barcode(it, null)) } }
        submitButton = submit
        // The panel opens with Submit grey; a typed code (not the screen's own emptying) gives it its colour.
        field.inputEditText.doAfterTextChanged { text ->
            if (!isClearingInput) submit.setButtonColor(if (text.isNullOrBlank()) ResourceUtils.getColor(R.color.sushi_grey_400) else AtomicViewUtils.getDefaultColor(this))
        }
        // A tap on the scanning area opens the panel for typing the code in.
        val collapsed = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(TextView(context).apply { setText(R.string.qr_capture_prompt); setTextColor(Color.WHITE); gravity = Gravity.CENTER },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            setOnClickListener(ClickActionHandler(this@QrCaptureActivity, 8))
        }
        val expanded = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(field)
            addView(submit)
        }
        collapsedContainer = collapsed
        expandedContainer = expanded
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(collapsed, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(expanded)
        })
    }

    /**
     * A code read by the camera or typed in: it opens as a deep link (with the scanner's query) from the scanner, which
     * then looks for a code again.
     * A code that opens no screen of the app is told, and the typed code stays in the panel to be mended.
     */
    override fun onBarcodeDetected(barcode: Barcode) {
        KeyboardHelper.hideKeyboard(this)
        if (Intent(Intent.ACTION_VIEW, Uri.parse(barcode.rawValue)).setPackage(packageName).resolveActivity(packageManager) == null) {
            Toast.makeText(this, R.string.qr_capture_unknown_code, Toast.LENGTH_SHORT).show()
            return
        }
        // The query the scanner was opened with (newIntent) is handed on after the code's own.
        val query = intent.getStringExtra(KEY_QUERY)
        val link = if (query.isNullOrEmpty()) barcode.rawValue else Uri.parse(barcode.rawValue).let {
            it.buildUpon().encodedQuery(listOfNotNull(it.encodedQuery, query).joinToString("&")).build().toString()
        }
        val open = ButtonData().apply { clickAction = ActionItemData("deeplink", DeeplinkActionData(link)) }
        ClickActionListener(2, open, this).onClick(submitButton)
        restartScanning()
    }

    /** Back to scanning: the input panel collapses and the camera looks for a code again. */
    fun restartScanning() {
        inputState = STATE_COLLAPSED
        expandedContainer?.visibility = View.GONE
        collapsedContainer?.visibility = View.VISIBLE
    }

    companion object {
        const val STATE_COLLAPSED = "collapsed"
        const val STATE_EXPANDED = "expanded"
        private const val KEY_QUERY = "query"
        private const val KEY_SOURCE = "source"

        /** Opens the scanner; [query] is the deep link's query, handed on with the scanned code. */
        @JvmStatic
        fun newIntent(context: Context, query: String?, source: String?): Intent =
            Intent(context, QrCaptureActivity::class.java)
                .putExtra(KEY_QUERY, query)
                .putExtra(KEY_SOURCE, source)
    }
}
