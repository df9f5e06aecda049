package com.zomato.android.zcommons.genericlisting.utils

import java.io.Serializable

/** How a generic listing page polls the server for updates. */
class GenericListingPollingModel : Serializable
