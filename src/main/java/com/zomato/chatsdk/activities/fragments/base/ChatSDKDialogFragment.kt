/*
 * Shows a dialog built from viewData, created and filled through Builder.show, with a title and up
 * to two buttons whose taps go to listener. The fragment does not dismiss itself on a tap; each
 * listener decides. The call-back page's restart and cancel listeners both dismiss the fragment
 * first.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData

/** A chat dialog: [viewData]'s title and its two action buttons, whose taps go to [listener]. */
class ChatSDKDialogFragment : DialogFragment() {

    interface DialogListener {
        fun onPositiveActionClicked(fragment: ChatSDKDialogFragment)
        fun onNeutralActionClicked(fragment: ChatSDKDialogFragment)
    }

    /** Told of a tap on the dialog's button. */
    interface DialogButtonListener {
        fun onDialogButtonClicked(fragment: ChatSDKDialogFragment)
    }

    var viewData: ChatSDKDialogViewData? = null
    var listener: DialogListener? = null
    var dialogListener: DialogButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process): its data and listener were not kept, so it goes.
        if (viewData == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Only an isBlocking of exactly true stops back presses and outside taps from closing the
        // dialog. A null viewData or a null flag leaves it cancelable.
        isCancelable = viewData?.isBlocking != true
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = viewData?.title?.text })
            // Each button is added only when its action is present, under the title, with positive
            // before neutral. With no listener set, a tap does nothing.
            viewData?.positiveAction?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener { listener?.onPositiveActionClicked(this@ChatSDKDialogFragment) }
                })
            }
            viewData?.neutralAction?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener { listener?.onNeutralActionClicked(this@ChatSDKDialogFragment) }
                })
            }
        }
    }

    /** Gathers the dialog's data and listener, then shows it over [activity]. */
    class Builder(val activity: FragmentActivity) {
        var viewData: ChatSDKDialogViewData? = null
        var listener: DialogListener? = null

        companion object {
            @JvmStatic
            fun show(builder: Builder): ChatSDKDialogFragment = ChatSDKDialogFragment().also {
                // Data and listener are set before show so that onCreate finds viewData and does
                // not dismiss the dialog at once. The fragment is added under a fixed tag.
                it.viewData = builder.viewData
                it.listener = builder.listener
                it.show(builder.activity.supportFragmentManager, "ChatSDKDialogFragment")
            }
        }
    }
}
