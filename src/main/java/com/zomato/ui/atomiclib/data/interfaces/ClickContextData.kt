package com.zomato.ui.atomiclib.data.interfaces

/** Where a click came from (the page and the snippet around it), for handlers that need it. */
interface ClickContextData
