package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant management's reply; lists hold it wrapped in a [Container]. */
class ManagementComment : Serializable {
    class Container(@SerializedName("management_comment") @Expose var managementComment: ManagementComment? = null) : Serializable
}
