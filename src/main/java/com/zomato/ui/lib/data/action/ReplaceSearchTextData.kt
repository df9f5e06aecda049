package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** The action that replaces the text of the search bar of the search screen. */
class ReplaceSearchTextData : ActionData
