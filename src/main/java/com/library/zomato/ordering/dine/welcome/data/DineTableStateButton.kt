package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A button of the table-sanitization sheet that changes the table's state; [states] gives, per state
 * key (e.g. the API's success state), how the button looks in that state.
 */
class DineTableStateButton(
    @SerializedName("states") @Expose val states: Map<String?, State?>? = null
) : Serializable {

    class State(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null
    ) : Serializable
}
