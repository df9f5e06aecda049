package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the generic sticky listing page. */
class OpenGenericStickyPageAction : ActionData
