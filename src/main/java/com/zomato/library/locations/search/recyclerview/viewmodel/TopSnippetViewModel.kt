package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The view model of the location search's top snippet ("use current location" and the like). */
class TopSnippetViewModel(var snippet: ButtonData? = null)
