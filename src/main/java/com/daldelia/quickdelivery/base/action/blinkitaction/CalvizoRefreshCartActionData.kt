package com.daldelia.quickdelivery.base.action.blinkitaction

import java.io.Serializable

/** The "refresh_cart" action: the SDK fetches its cart again. */
class CalvizoRefreshCartActionData : Serializable
