package com.zomato.ui.lib.data

import java.io.Serializable

/** A snippet's background as the server describes it. */
class BackgroundData : Serializable
