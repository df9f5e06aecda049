package com.zomato.ui.android.helpers

import java.io.Serializable

/** A country as the server sends it with a plan section. */
class Country : Serializable
