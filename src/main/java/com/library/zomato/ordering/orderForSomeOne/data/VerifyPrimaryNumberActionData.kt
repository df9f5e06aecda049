package com.library.zomato.ordering.orderForSomeOne.data

import com.zomato.ui.atomiclib.data.action.ActionData

/** The payload of a contact's "verify primary number" action; its type alone tells the section what to do. */
class VerifyPrimaryNumberActionData : ActionData
