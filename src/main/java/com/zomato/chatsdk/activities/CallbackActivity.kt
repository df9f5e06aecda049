package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The chat call-back page; its restart control asks first with the dialog of [alertData], whose positive
 * action restarts the call-back ([viewModel] reconnects) and whose neutral one leaves the page.
 */
class CallbackActivity : AppCompatActivity() {

    /** The restart dialog's content (read as fields or through its getters). */
    class AlertData(
        @JvmField val image: ImageData? = null,
        @JvmField val title: TextData? = null,
        @JvmField val positiveAction: ButtonData? = null,
        @JvmField val neutralAction: ButtonData? = null,
        @JvmField val isBlocking: Boolean = false,
    ) {
        fun getImage(): ImageData? = image
        fun getTitle(): TextData? = title
        fun getPositiveAction(): ButtonData? = positiveAction
        fun getNeutralAction(): ButtonData? = neutralAction
        fun isBlocking(): Boolean = isBlocking
    }

    /** The page's footer button; its action says what a tap does. */
    class FooterButton(val buttonAction: ChatBaseAction? = null)

    var alertData: AlertData? = null
    var cancelAlertData: AlertData? = null
    var footerButton: FooterButton? = null
    var viewModel: CallbackActivityVM? = null
}
