package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The note box under the CVV field: a title, a subtitle, its colours and an optional check box. */
data class BottomContainer(
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("border_color") val borderColor: ColorData? = null,
    @SerializedName("checkbox") val checkboxData: CheckBoxData? = null
) : Serializable
