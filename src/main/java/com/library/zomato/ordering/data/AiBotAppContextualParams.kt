package com.library.zomato.ordering.data

import java.io.Serializable

/** The ordering assistant's state, sent with the app's contextual params. */
class AiBotAppContextualParams : Serializable
