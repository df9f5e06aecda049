package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Space around one list item, as the decorations read it: the same as [com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration]. */
typealias SpacingConfig = com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
