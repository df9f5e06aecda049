package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ClickActionResolver
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.NextActionListener
import kotlin.jvm.internal.Lambda

/** What runs once the user is logged in for an auth action: its [successAction], through [provider]. */
internal class `SnippetInteractionProvider$handleClickActionEvent$1$postLoginLambda$1`(
    private val successAction: ActionItemData?,
    private val provider: SnippetInteractionProvider
) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() = provider.handleClickActionEvent(successAction)
}

/** Handed to the screen's login: runs [postLoginLambda] once the login succeeded. */
internal class `SnippetInteractionProvider$handleClickActionEvent$1$11$1`(
    private val postLoginLambda: kotlin.jvm.functions.Function0<Unit>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = postLoginLambda.invoke()
}

/** A button of an alert that a snippet's action showed was tapped: its click action runs over [activity]. */
internal class `SnippetInteractionProvider$handleClickActionEvent$1$12`(
    private val actionItemData: ActionItemData?,
    private val activity: FragmentActivity,
    private val apiCallActionListener: ActionCallback?,
    @Suppress("unused") private val nextActionListener: NextActionListener?
) : Lambda<Unit>(1), Function1<ButtonData?, Unit> {
    override fun invoke(button: ButtonData?) {
        button?.clickAction?.let { ClickActionResolver.resolve(it, activity, apiCallActionListener) }
    }
}
