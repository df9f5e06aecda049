package com.calvizo.calvizoCommonsKit.init.interfaces

/** Implemented by the host Application: sets the commons kit up when an SDK screen needs it first. */
interface CalvizoInitListener {
    fun initCalvizoCommons()
}
