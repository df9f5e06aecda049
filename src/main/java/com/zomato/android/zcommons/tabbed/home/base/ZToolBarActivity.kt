/*
 * Gives activities helpers that build ZToolBar instances and install them as the support action
 * bar's custom view. The show* and setupToolbar methods follow one sequence: disable the built-in
 * title, build a toolbar through createToolbar (directly or via setupTitleTextAction), set up the
 * left back icon, apply colours, set it as the custom view and enable custom display. They skip
 * all of this when supportActionBar is null. The show* methods also zero the action bar's
 * elevation and the parent Toolbar's content insets. getCustomToolbar reads back whatever ZToolBar
 * was installed.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.BackClickListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import io.perfmark.AppHolder

open class ZToolBarActivity: BaseAppCompactActivity() {

    /**
     * Returns null when there is no action bar or no custom view, or when the custom view is not a
     * ZToolBar; the returns inside run exit the function itself.
     */
    fun getCustomToolbar() : ZToolBar? {
        return supportActionBar?.customView?.run {
            if(this is ZToolBar) {
                return this
            }
            return null
        }
    }

    /**
     * Only builds and configures the toolbar; attaching it to the action bar is left to the
     * caller. The icon string becomes the second action's font source.
     */
    fun setupTitleIconAction(
        title : String?,
        icon : String?,
        clickAction : View.OnClickListener?,
        backAction : View.OnClickListener?) : ZToolBar {
        return createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION,title).apply {
            setTitleLeftIndent(true)
            setLeftIconType(0)
            setLeftIconVisible(true)
            setOnLeftIconClickListener(backAction)
            setSecondActionIconFontSource(icon)
            setOnSecondActionClickListener(clickAction)
        }
    }

    /**
     * The action text, its click listener and the 12dp right padding are applied only for non-null
     * actionText; with null, clickAction is ignored.
     */
    fun setupTitleTextAction(
        title : String?,
        actionText : CharSequence?,
        clickAction : View.OnClickListener?,
        isLeftIndent : Boolean,
        backAction : View.OnClickListener?) : ZToolBar {
        return createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION,title).apply {
            setTitleLeftIndent(isLeftIndent)
            setLeftIconType(0)
            setLeftIconVisible(true)
            setOnLeftIconClickListener(backAction)
            actionText?.let {
                actionString = it
                actionStringClickListener = clickAction
                setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12), 0)
            }
        }
    }

    /**
     * A null or empty title leaves titleString at the ZToolBar default.
     */
    fun createToolbar(type: ZToolBar.ZToolbarType, title: String?): ZToolBar {
        val toolbar = ZToolBar(this, type)
        if(!TextUtils.isEmpty(title)){
            toolbar.titleString = title
        }
        return toolbar
    }

    /**
     * Errors are logged through AppHolder rather than rethrown, and a null action bar is a no-op.
     */
    fun setToolbarElevation(shouldHaveElevation: Boolean) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            try {
                actionBar.elevation = if (shouldHaveElevation) ResourceUtils.getDimension(R.dimen.elevation_regular) else 0f
            } catch (e: Exception) {
                AppHolder.atomicProvider?.logException(e)
            }
        }
    }

    /**
     * The back icon always finishes via BackClickListener. actionStringColor is set after
     * applyDefaultColors, so it overrides the default text colour for the action.
     */
    fun showTitleWithAction(title: String?, actionString: CharSequence?, actionStringColor: Int, actionStringClickListener: View.OnClickListener?) {
        val actionBar = supportActionBar
        if(actionBar != null) {
            val backClick = BackClickListener(this)
            actionBar.setDisplayShowTitleEnabled(false)
            val toolbar = setupTitleTextAction(title,actionString, actionStringClickListener, true, backClick)
            applyDefaultColors(toolbar)
            toolbar.setActionStringColor(actionStringColor)
            actionBar.setCustomView(toolbar)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.elevation = 0f
            // Remove the parent Toolbar's default insets around the custom view
            val parentToolbar = toolbar.parent as Toolbar
            parentToolbar.setContentInsetsAbsolute(0, 0)
        }
    }

    /**
     * Shorthand for an indented title with left icon type 0 and the default back behaviour.
     */
    fun showTitle(toolBarTitle: String?) {
        showTitleWithIcon(toolBarTitle, true, 0, null)
    }

    open fun showTitleWithIcon(toolBarTitle: String?, isLeftIndent: Boolean, iconType: Int, actionStringClickListener: View.OnClickListener?) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            // A caller-supplied listener replaces the back click on the left icon; with null, the
            // icon falls back to BackClickListener.
            val click: View.OnClickListener? = actionStringClickListener ?: BackClickListener(this)
            actionBar.setDisplayShowTitleEnabled(false)
            var zToolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION, toolBarTitle)
            zToolBar.setTitleLeftIndent(isLeftIndent)
            zToolBar.setLeftIconVisible(true)
            zToolBar.setLeftIconType(iconType)
            zToolBar.setOnLeftIconClickListener(click)
            applyDefaultColors(zToolBar)
            actionBar.setCustomView(zToolBar)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.elevation = 0f
            // Remove the parent Toolbar's default insets around the custom view
            val parentToolbar = zToolBar.parent as Toolbar
            parentToolbar.setContentInsetsAbsolute(0, 0)
        }
    }

    /**
     * Calls setSupportActionBar first so the following check sees the passed Toolbar. Unlike the
     * show* methods, it leaves elevation and content insets untouched.
     */
    fun setupToolbar(toolbar: Toolbar?, title: String?, isLeftIndent: Boolean) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val click = BackClickListener(this)
            val zToolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION, title)
            zToolBar.setTitleLeftIndent(isLeftIndent)
            zToolBar.setLeftIconVisible(true)
            zToolBar.setLeftIconType(0)
            zToolBar.setOnLeftIconClickListener(click)
            applyDefaultColors(zToolBar)
            actionBar.setCustomView(zToolBar)
            actionBar.setDisplayShowCustomEnabled(true)
        }
    }

    /**
     * Applies the same colour set as applyDefaultColors, except that the background can come from
     * colorData.
     */
    fun showToolbarWithColor(
        title: String?,
        actionString: String?,
        actionStringClickListener: View.OnClickListener?,
        isLeftIndent: Boolean,
        backClickListener: View.OnClickListener?,
        colorData: ColorData?) {
        val actionBar = supportActionBar
        if(actionBar != null) {
            val click = backClickListener ?: BackClickListener(this)
            actionBar.setDisplayShowTitleEnabled(false)
            val toolbar = setupTitleTextAction(title, actionString, actionStringClickListener, isLeftIndent,click)
            val color = colorData?.let { AtomicViewUtils.resolveColorData(this, it) }
            // A null colorData, or a null result from resolving it, falls back to the default
            // toolbar background colour.
            color?.let {
                toolbar.setCustomToolbarColor(it)
            } ?: run {
                toolbar.setCustomToolbarColor(AtomicViewUtils.getToolbarBackgroundColor(toolbar.context))
            }

            toolbar.setToolbarTextColor(AtomicViewUtils.getToolbarContentColor(toolbar.context))
            toolbar.setToolbarIconsColor(AtomicViewUtils.getToolbarContentColor(toolbar.context))
            toolbar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            toolbar.setSubtitleStringColor(AtomicViewUtils.getToolbarSubtitleColor(toolbar.context))
            actionBar.setCustomView(toolbar)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.elevation = 0f
            // Remove the parent Toolbar's default insets around the custom view
            val parentToolbar = toolbar.parent as Toolbar
            parentToolbar.setContentInsetsAbsolute(0, 0)
        }
    }

    companion object {

        /**
         * Static so Java callers can use it without an activity. It sets the background, text,
         * icon, feedback and subtitle colours, and a caller wanting a different value must set it
         * afterwards.
         */
        @JvmStatic
        fun applyDefaultColors(toolbar: ZToolBar) {
            toolbar.setCustomToolbarColor(AtomicViewUtils.getToolbarBackgroundColor(toolbar.context))
            toolbar.setToolbarTextColor(AtomicViewUtils.getToolbarContentColor(toolbar.context))
            toolbar.setToolbarIconsColor(AtomicViewUtils.getToolbarContentColor(toolbar.context))
            toolbar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            toolbar.setSubtitleStringColor(AtomicViewUtils.getToolbarSubtitleColor(toolbar.context))
        }
    }
}
