/*
 * An alert with a message and positive and negative buttons, shown through Builder, which puts the
 * button texts into the fragment's arguments. Each onCreateView makes a new ViewModel, posts the
 * argument strings into its LiveData and observes them to fill the views, which sit on a white,
 * optionally rounded background. Button taps reach the ViewModel's listener. It forwards them to
 * the dialog's own listener or, when none is set, just dismisses.
 */
package com.zomato.android.zcommons.dialogs

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeFunctionAdapter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class ZCustomAlertDialog : DialogFragment() {

    var messageView: ZTextView? = null
    var positiveButton: ZButton? = null
    var negativeButton: ZButton? = null

    /**
     * This is a plain field that is not saved in arguments. A recreated fragment has it null, so
     * its buttons only dismiss.
     */
    var listener: Listener? = null
    var viewModel: ViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ViewModel is held only in this field, so each new view gets a fresh one rebuilt from
        // arguments.
        viewModel = ViewModel().let { vm ->
            vm.apply {
                // A missing key posts null, which leaves that view's text empty. postValue applies
                // the value later on the main thread, and the observers below receive it.
                message.postValue(arguments?.getString("message"))
                positiveText.postValue(arguments?.getString("positive"))
                negativeText.postValue(arguments?.getString("negative"))
                // run returns Unit when a listener exists, so dismiss runs only without one. A
                // supplied listener must close the dialog itself.
                listener = object : Listener {
                    override fun onPositiveClicked(dialog: ZCustomAlertDialog) {
                        this@ZCustomAlertDialog.listener?.run {
                            onPositiveClicked(this@ZCustomAlertDialog)
                        } ?: this@ZCustomAlertDialog.dismiss()
                    }

                    override fun onNegativeClicked(dialog: ZCustomAlertDialog) {
                        this@ZCustomAlertDialog.listener?.run {
                            onNegativeClicked(this@ZCustomAlertDialog)
                        } ?: this@ZCustomAlertDialog.dismiss()
                    }
                }
            }
        }
        return inflater.inflate(R.layout.custom_alert_dialog_layout, container, false).also {
            messageView = it.findViewById(R.id.message)
            negativeButton = it.findViewById(R.id.negative_button)
            positiveButton = it.findViewById(R.id.positive_button)
            val bgColor = ResourceUtils.getColor(R.color.color_white)
            val cornerRadius = ResourceUtils.getDimension(R.dimen.size_4)
            val drawable: GradientDrawable = HomeFunctionAdapter.createShapeDrawable(0, bgColor)
            // The corner radius is applied only when the dimension resolves to a positive value.
            if (cornerRadius > 0f) {
                drawable.setCornerRadius(cornerRadius)
            }
            it.background = drawable
            viewModel?.run {
                // The observers are tied to the view lifecycle, so they stop once this view is
                // destroyed.
                LiveDataMediator.observe(message, viewLifecycleOwner) {
                    messageView?.text = it
                }
                LiveDataMediator.observe(positiveText, viewLifecycleOwner) {
                    positiveButton?.text = it
                }
                LiveDataMediator.observe(negativeText, viewLifecycleOwner) {
                    negativeButton?.text = it
                }
            }
            positiveButton?.setOnClickListener {
                // Taps go through the ViewModel's wrapper, which falls back to dismiss.
                viewModel?.listener?.onPositiveClicked(this@ZCustomAlertDialog)
            }
            negativeButton?.setOnClickListener {
                viewModel?.listener?.onNegativeClicked(this@ZCustomAlertDialog)
            }
        }
    }

    interface ActionClickListener {
        fun onActionClicked(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    interface Listener {
        fun onPositiveClicked(dialog: ZCustomAlertDialog)
        fun onNegativeClicked(dialog: ZCustomAlertDialog)
    }

    /**
     * Set the texts and listener before calling show. Each show call creates and shows a new
     * dialog with these args.
     */
    class Builder(val activity: FragmentActivity) {

        var listener: Listener? = null
        val args = Bundle()

        fun setNegativeText(resId: Int) {
            // The text is resolved when the setter is called, not when the dialog shows.
            args.putString("negative", ResourceUtils.getString(resId))
        }

        fun setPositiveText(resId: Int) {
            args.putString("positive", ResourceUtils.getString(resId))
        }

        fun show() {
            ZCustomAlertDialog().also {
                it.listener = listener
                it.arguments = args
                // Theme 0 with STYLE_NO_TITLE lets DialogFragment pick its default theme for that
                // style.
                it.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            }.show(activity.supportFragmentManager, "ZCustomAlertDialog")
        }
    }

    class ViewModel : com.zomato.ui.atomiclib.utils.viewmodel.ViewModel() {
        var listener: Listener? = null

        /** Told of a tap on the dialog's action. */
        var clickListener: ActionClickListener? = null
        val message = MutableLiveData<String?>()
        val positiveText = MutableLiveData<String?>()
        val negativeText = MutableLiveData<String?>()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
