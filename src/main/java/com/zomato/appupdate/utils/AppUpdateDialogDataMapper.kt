/*
 * Fills the gaps in server-supplied AlertData with local defaults for the update dialog. It uses
 * the flexible defaults for FLEXIBLE and the immediate defaults for any other type, null included.
 * The passed object is mutated in place and returned, so the caller's instance changes as well; a
 * fresh AlertData is built only when the input is null. Only null fields get a default, while the
 * separator flags are overwritten regardless.
 */
package com.zomato.appupdate.utils

import com.application.zomato.R
import com.zomato.appupdate.data.AppUpdateLocalData
import com.zomato.appupdate.network.data.InAppUpdateType
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

internal object AppUpdateDialogDataMapper {

    internal fun withDefaults(data: AlertData?, type: InAppUpdateType?): AlertData {
        val localData = if (type == InAppUpdateType.FLEXIBLE)
            AppUpdateLocalData.FLEXIBLE_LOCAL_DATA
        else
            AppUpdateLocalData.IMMEDIATE_LOCAL_DATA

        val alertData = data ?: AlertData()

        alertData.image = alertData.image ?: localData.image
        alertData.title = alertData.title ?: TextData(
            AtomicInitHolder.getString(localData.titleText),
            fontData = TextSizeData(
                fontSize = "bold",
                baseSize = "800")
        )
        alertData.subtitle1 = alertData.subtitle1 ?: TextData(
            AtomicInitHolder.getString(localData.subtitleText),
            fontData = TextSizeData(
                fontSize = "regular",
                baseSize = "400"
            ),
            colorData = ColorData(
                fontColorToken = "grey",
                baseToken = "700"
            )
        )
        // After this step a positive button always exists; its default text comes from the shared
        // update string resource.
        alertData.positiveAction = alertData.positiveAction ?: ButtonData().apply {
            text = AtomicInitHolder.getString(R.string.update_positive_button_text)
            this.type = "solid"
            size = "large"
        }
        // A default neutral button is added only for flexible updates; for other types this field
        // stays null unless the server supplied one.
        alertData.neutralAction = alertData.neutralAction ?: run {
            if (type == InAppUpdateType.FLEXIBLE) {
                ButtonData().apply {
                    text = AtomicInitHolder.getString(R.string.update_neutral_button_text)
                    this.type = "outline"
                    size = "large"
                }
            } else null
        }

        // Separators are forced off even if the server data enabled them.
        alertData.separator1Visibility = false
        alertData.separator2Visibility = false
        alertData.separator3Visibility = false

        return alertData
    }
}
