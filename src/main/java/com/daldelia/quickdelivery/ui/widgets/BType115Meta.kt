package com.daldelia.quickdelivery.ui.widgets

import java.io.Serializable

/** The meta of widget type 115 (the cart widget): the cart it carries is shown on the cart page. */
class BType115Meta : Serializable
