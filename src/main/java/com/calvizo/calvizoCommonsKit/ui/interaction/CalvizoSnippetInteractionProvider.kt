package com.calvizo.calvizoCommonsKit.ui.interaction

/** Handles the snippet taps of one of the SDK's pages ([source], a CalvizoInteractionSources name). */
class CalvizoSnippetInteractionProvider(val source: String)
