package com.zomato.ui.lib.organisms.snippets.rescards.configurable

import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card whose parts the server configures. */
class ConfigurableResCardData : ZResCardBaseData()
