package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** A listener that one object registers on several views and tells them apart in [onClick]. */
interface ClickHandler : View.OnClickListener
