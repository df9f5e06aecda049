package com.library.zomato.ordering.data

import java.io.Serializable

/** The ordering side's notifications answer, parsed whole. */
class ZNotificationCollection : Serializable
