package com.application.zomato.nitro.home.data.timer

import java.io.Serializable

/** The countdown the server sends with a plan section. */
class TimerConfig : Serializable
