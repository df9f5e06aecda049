/*
 * Shows a non-cancelable dialog that asks the user to allow notifications and reports the outcome
 * to a NotificationPermissionListener. showDialog does nothing when a fragment with TAG already
 * exists. Otherwise it passes the optional data through arguments and adds the fragment in a
 * commit that allows state loss. The companion flag shown is set in show and cleared in onDismiss.
 * onViewCreated reads the data back, changes the text and button before Android 13, and logs
 * visibility; the positive button then requests POST_NOTIFICATIONS, or on older versions reports
 * null.
 */
package com.zomato.notifications.permission

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class NotificationPermissionFragment : DialogFragment() {

  /**
   * Filled from the arguments in onViewCreated. It stays null when no data was passed or the
   * stored value has another type.
   */
  var data: NotificationPermissionFragmentData? = null

  companion object {
    val TAG = "NotificationPermission"
    /**
     * Shared by all instances: true from show() until onDismiss, and read through isShown().
     */
    var shown = false

    @JvmStatic
    fun isShown(): Boolean {
      return shown
    }

    @JvmStatic
    fun showDialog(
      fragmentManager: FragmentManager,
      listener: NotificationPermissionListener? = null,
      data: NotificationPermissionFragmentData? = null,
    ) {
      val prev: Fragment? = fragmentManager.findFragmentByTag(TAG)
      // Repeated calls while a dialog is attached do nothing, and the listener and data of such a
      // call are dropped.
      if (prev is NotificationPermissionFragment) {
        // already showing, return
        return
      }
      NotificationPermissionFragment().apply {
        this.listener = listener
        // data goes into arguments under TAG, and onViewCreated reads it back with the same key.
        arguments = Bundle().apply {
          putSerializable(TAG, data)
        }
        show(fragmentManager, TAG)
      }
    }
  }

  var listener: NotificationPermissionListener? = null
  var positiveButton: ZButton? = null
  var messageBox: ZTextView? = null

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // Back press and outside touches do not close the dialog, so it is closed by the dismiss()
    // calls of the buttons and of the permission result.
    isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val updatedView: View = inflater.inflate(R.layout.fragment_notification_permission, container, false)
    dialog?.window?.run {
      // The transparent window lets the rounded background set in onViewCreated show through, and
      // the title bar is removed.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      requestFeature(Window.FEATURE_NO_TITLE)
    }
    return updatedView
  }

  override fun onDetach() {
    super.onDetach()
    // After detach, listener?. calls skip, so a later result reaches no listener.
    listener = null
  }

  /**
   * Registered during construction, because the Activity Result API needs registration before the
   * fragment is created. The grant result goes to onResult and the dialog then closes.
   */
  val permissionLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
      listener?.onResult(isGranted)
      dismiss()
    }

  override fun onDismiss(dialog: DialogInterface) {
    // shown is cleared every time, but the Jumbo event with the tracker's dismissTag and the
    // dismiss tracking event are logged only when a tracker is set.
    shown = false
    NotificationKit.tracker?.run {
      val builder = CustomEventMetrics.Builder()
      builder.tag = dismissTag
      Jumbo.logEvent(builder.build())
      NotificationTrackingHelper.track(
        NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST_POP_UP_DISMISS
      )
    }
    super.onDismiss(dialog)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // Commits with state loss allowed in place of DialogFragment's default show, so a call after
    // the host saved its state does not throw.
    manager.commit(allowStateLoss = true) {
      add(this@NotificationPermissionFragment, tag)
    }
    shown = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    messageBox = view.findViewById(R.id.message_box)
    val headerIcon: ImageView = view.findViewById(R.id.permission_dialog_header_icon)
    positiveButton = view.findViewById(R.id.positive_button)

    arguments?.let {
      data = it.getSerializable(TAG) as? NotificationPermissionFragmentData
    }

    // A non-empty subtitle replaces the layout's message text, and otherwise the layout text
    // stays.
    if (!data?.dialogSubTitleValue.isNullOrEmpty()) {
      messageBox?.text = "${data?.dialogSubTitleValue}"
    }

    // Before Android 13 there is no runtime request. The button reads as a settings prompt and a
    // line is appended to whatever text is showing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      positiveButton?.setText(R.string.permission_dialog_gotosetting)
      val subTitle = "${messageBox?.text}\n${ResourceUtils.getStringRes(R.string.permission_dialog_enablenotif)}"
      messageBox?.text = subTitle
    }

    NotificationPermissionIntents.markShown()

    NotificationKit.tracker?.run {
      val builder = CustomEventMetrics.Builder()
      builder.tag = visibleTag
      Jumbo.logEvent(builder.build())
    }
    // The source becomes TYPE_UNSPECIFIED when data or its source is null. Unlike the Jumbo event
    // above, this runs even without a tracker.
    NotificationTrackingHelper.track(
      NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE,
      sourceType = if (data == null || data?.source == null)
        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
      else
        data?.source!!
    )

    view.background = AtomicViewUtils.getRoundedBackground(40f, Color.WHITE, view)
    // From Android 13 the tap starts the system request and the launcher callback dismisses.
    // Earlier versions report null in place of a grant result and dismiss at once.
    positiveButton?.setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      } else {
        listener?.onResult(null)
        dismiss()
      }
    }
    // Calls the listener's onDismiss before dismissing, and the dismissal also runs the logging in
    // onDismiss.
    view.findViewById<View>(R.id.negative_button).setOnClickListener {
      listener?.onDismiss()
      dismiss()
    }
  }
}
