/*
 * Lets a type supply an optional list of secondary click actions.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SecondaryClickActionsProvider {
    fun getSecondaryClickActions(): List<ActionItemData>?
}
