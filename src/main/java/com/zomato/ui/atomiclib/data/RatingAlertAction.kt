package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionData

/** An alert that asks the user to rate the app; shown only where the host allows a rating prompt. */
class RatingAlertAction : AlertData(), ActionData
