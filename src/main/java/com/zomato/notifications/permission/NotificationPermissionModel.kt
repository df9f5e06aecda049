/*
 * Holds a dialog type, CUSTOM by default, and an optional permission listener.
 */
package com.zomato.notifications.permission

class NotificationPermissionModel(
  val dialogType: NotificationDialogType = NotificationDialogType.CUSTOM,
  val callback: NotificationPermissionListener? = null
)
