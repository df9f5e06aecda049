package com.calvizo.calvizoCommonsKit.ui.popup

import java.io.Serializable

/** The "modal" action's data: a dialog the commons kit shows. */
class CalvizoGenericDialogData : Serializable
