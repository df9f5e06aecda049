package com.zomato.android.zcommons.anim

import java.io.Serializable

/** A step of a dine-in action's progress animation (e.g. placing an order); its handlers read nothing of it yet. */
class DineActionProgressData : Serializable
