package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/** The city's aesthetics answer (the home API's /gw/aesthetics). */
class LocalData : Serializable
