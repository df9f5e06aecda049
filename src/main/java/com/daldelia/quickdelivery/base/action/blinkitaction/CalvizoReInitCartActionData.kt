package com.daldelia.quickdelivery.base.action.blinkitaction

import java.io.Serializable

/** The "reinit_cart" action: the SDK builds its cart again. */
class CalvizoReInitCartActionData : Serializable
