package com.library.zomato.ordering.instant

import java.io.Serializable

/** The instant-delivery state, sent with the app's contextual params. */
class InstantContextualParamsData : Serializable
