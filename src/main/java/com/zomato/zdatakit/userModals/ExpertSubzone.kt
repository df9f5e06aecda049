package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A subzone a user is an expert of; the answer holds it in a [Container]. */
class ExpertSubzone : Serializable {
    class Container(@SerializedName("expert_subzone") @Expose var eSubzone: ExpertSubzone? = null) : Serializable
}
