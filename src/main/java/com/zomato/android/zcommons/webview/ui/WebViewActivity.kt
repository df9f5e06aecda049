/*
 * Shows a web page from a URL passed in the launching intent, under either an opaque ZToolBar or a
 * transparent overlay toolbar that fades in as the page scrolls. The companion builds the intent,
 * and onCreate reads its extras through readIntentExtras before it sets up one of the two toolbar
 * modes and the status bar icons. It then adds or recovers the WebViewFragment. The fragment
 * reports scrolling through onScrollChanged, which in transparent mode feeds applyScrollProgress
 * and updateToolbarAlpha using the scrollThreshold worked out in onCreate. Back presses go to the
 * fragment first and reach the activity only when the fragment does not consume them.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BackNavigable
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.android.zcommons.utils.StatusBarIconUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

open class WebViewActivity : ZToolBarActivity(), WebViewFragment.BackPressListener, BackNavigable {
    private var observableToolbar: Toolbar? = null
    private var backIcon: ZIconFontTextView? = null
    private var toolbarHeading: TextView? = null
    private var toolbarDummyView: View? = null
    private var statusBarGradientView: View? = null
    /**
     * Stays 0 unless transparent mode gets a support action bar, where it becomes headerHeight
     * minus the primary action bar height.
     */
    private var scrollThreshold: Int = 0
    private var isToolbarOpaque: Boolean = false
    private var toolbarTitle: String? = null
    private var toolbarHexColor: String? = null
    /**
     * Nullable, but it is only ever compared with true, so null acts like false.
     */
    private var isToolbarDark: Boolean? = false
    /**
     * Set when the fragment is first added, or looked up after recreation; it stays null when the
     * intent has no extras or the container holds another fragment type.
     */
    private var webViewFragment: WebViewFragment? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String, title: String?) = buildIntent(context, url, title, false)

        @JvmStatic
        fun createOpaqueIntent(context: Context, url: String, title: String?) = buildIntent(context, url, title)

        /**
         * Every built intent carries a white hex color and is_toolbar_dark false; the keys must
         * match those read in readIntentExtras.
         */
        fun buildIntent(context: Context, url: String, title: String?, toolbarOpaque: Boolean = true): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("opaque_toolbar", toolbarOpaque)
            intent.putExtra("toolbar_hex_color", "#FFFFFF")
            intent.putExtra("is_toolbar_dark", false)
            return intent
        }
    }

    /**
     * Uses BackNavigable's implementation, not any that ZToolBarActivity may supply.
     */
    override fun isBackHandled(): Boolean = super<BackNavigable>.isBackHandled()

    override fun onScrollChanged(dy: Int) {
        // In opaque mode scroll events are ignored because the overlay toolbar is hidden.
        if (!isToolbarOpaque) {
            applyScrollProgress(dy)
        }
    }

    override fun getContentFragment(): BackPressHandler? = webViewFragment

    open fun addWebViewFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so adding again
        // would stack a second copy; the saved one is found by container id instead.
        if (savedInstanceState == null) {
            intent?.extras?.let { bundle ->
                val fragment = WebViewFragment.newInstance(bundle.getString("url", ""))
                webViewFragment = fragment
                supportFragmentManager.commit {
                    add(R.id.fragment_container, fragment)
                }
            }
        } else {
            webViewFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WebViewFragment
        }
    }

    open fun readIntentExtras() {
        intent?.extras?.let {
            // A missing extra means opaque, unlike the builder, which sets it every time.
            isToolbarOpaque = it.getBoolean("opaque_toolbar", true)
            toolbarHexColor = it.getString("toolbar_hex_color")
            isToolbarDark = it.getBoolean("is_toolbar_dark", false)
            toolbarTitle = it.getString("title", "")
        }
    }

    /**
     * Open so subclasses can change the fade distance through scrollThreshold.
     */
    open val headerHeight: Int
        get() = resources.getDimensionPixelOffset(R.dimen.restaurant_header_height)

    private fun applyScrollProgress(scrollY: Int) {
        if (scrollY <= scrollThreshold) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The divisor is integer halved: with scrollThreshold 300 it is 150, so scrollY 75
            // gives 0.5 and scrollY 150 already gives 1, meaning the fade ends halfway to the
            // threshold.
            var alphaPercentage: Float = (scrollY.toFloat()) / (scrollThreshold / 2)

            if (alphaPercentage >= 1) {
                alphaPercentage = 1f
            }
            updateToolbarAlpha(alphaPercentage)
        } else {
            // Past the threshold the toolbar stays at full alpha without further division.
            updateToolbarAlpha(1f)
        }
    }

    private fun updateToolbarAlpha(alpha: Float) {
        toolbarDummyView?.let {
            it.alpha = alpha
        }
        observableToolbar?.let {
            // Values outside 0..1 leave the toolbar background unchanged, while the dummy view and
            // status bar still update.
            if (alpha in 0.0f..1.0f) {
                val alphaInt = androidx.compose.ui.util.AppHelpers.mapRange(Math.min(alpha, 0.85f), 0f, 1f, 0f, 255f).toInt()
                // Capping at 0.85 means the toolbar background never becomes fully opaque, even at
                // alpha 1.
                val colorFraction = Math.min(alpha, 0.85f)
                // Blends the RGB channels from white to white, only the alpha changes
                val color = when {
                    colorFraction <= 0f -> 255
                    colorFraction >= 1f -> 255
                    else -> (0 * colorFraction + 255).toInt()
                }
                it.setBackgroundColor(Color.argb(alphaInt, color, color, color))
            }
        }
        // Below half alpha the light status bar appearance is set, above it is cleared; alpha 0.3
        // gives true, 0.7 gives false.
        val isDarkStatusBar = alpha < 0.5f
        window?.decorView?.let {
            WindowInsetsControllerCompat(window, it).isAppearanceLightStatusBars = isDarkStatusBar
        }
    }

    override fun onBackPressed() {
        // The fragment gets the first chance, for example to step back in web history.
        if (webViewFragment?.handleBackPress() == true) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zomato_webview_observable_toolbar_activity)
        // Must run before the isToolbarOpaque branch below, which depends on the extras.
        readIntentExtras()
        val zToolbar: ZToolBar = findViewById(R.id.z_toolbar)
        // Stays 0 in opaque mode because only the transparent branch measures it.
        var statusBarHeight = 0
        if (isToolbarOpaque) {
            zToolbar.setTitleString(toolbarTitle)
            zToolbar.setOnLeftIconClickListener { onBackPressed() }
            ZToolBarActivity.applyDefaultColors(zToolbar)
            zToolbar.visibility = View.VISIBLE
            toolbarHexColor?.let {
                // An unparsable hex string falls back to sushi_white; the status bar write is
                // guarded and only logs on failure.
                val color = AtomicViewUtils.parseColorOrDefault(ResourceUtils.getColor(R.color.sushi_white), it)
                try {
                    window.statusBarColor = color
                } catch (e: Exception) {
                    AtomicInitHolder.logException(e)
                }
                zToolbar.background = ColorDrawable(color)
            }
            // Hides the overlay toolbar so only the ZToolBar shows.
            findViewById<LinearLayout>(R.id.toolbar_layout).visibility = View.GONE
        } else {
            // Lets content draw under the status bar so the transparent toolbar overlays the page.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            FragmentHelper.setStatusBarColor(this, R.color.color_transparent)
            zToolbar.visibility = View.GONE
            findViewById<LinearLayout>(R.id.toolbar_layout).visibility = View.VISIBLE
            toolbarDummyView = findViewById(R.id.view_toolbar_dummy)
            statusBarGradientView = findViewById(R.id.view_toolbar_gradient_status_bar)
            toolbarHeading = findViewById(R.id.toolbar_heading)
            findViewById<View>(R.id.actionbar_background)
            backIcon = findViewById(R.id.back_icon)
            backIcon?.setOnClickListener { onBackPressed() }
            try {
                // A NoClassDefFoundError anywhere in this setup is only logged, leaving
                // scrollThreshold and the status bar sizing as they were.
                observableToolbar = findViewById(R.id.toolbar)
                setSupportActionBar(observableToolbar)
                val supportActionBar = supportActionBar
                if (supportActionBar != null) {
                    supportActionBar.setDisplayShowCustomEnabled(false)
                    try {
                        supportActionBar.setDisplayHomeAsUpEnabled(false)
                    } catch (e: Throwable) {
                        AtomicInitHolder.logException(e)
                    }
                    supportActionBar.setHomeButtonEnabled(false)
                    supportActionBar.setDisplayShowTitleEnabled(false)
                    supportActionBar.setDisplayShowHomeEnabled(false)
                    supportActionBar.setDisplayUseLogoEnabled(false)
                    val dr = resources.getDimensionPixelOffset(R.dimen.actionbar_primary_height)
                    // For example, headerHeight 400 and action bar height 150 give a threshold of
                    // 250.
                    scrollThreshold = headerHeight - dr
                    FragmentHelper.setStatusBarColor(this, R.color.color_transparent)
                    // getIdentifier returns 0 when the dimen is absent, so both that and the
                    // initial -1 fail the check below and keep height 0.
                    var statusBarHeightId = -1
                    try {
                        statusBarHeightId = ResourceUtils.appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
                    } catch (e: Exception) {
                        // Keeps a zero status bar height when the lookup fails
                    }
                    if (statusBarHeightId > 0) {
                        statusBarHeight = ResourceUtils.getDimensionPixelSize(statusBarHeightId)
                    }

                    // The heading starts hidden.
                    toolbarHeading?.alpha = 0f
                    // Both the dummy and gradient views are sized to the status bar so the fading
                    // strip covers exactly that area.
                    toolbarDummyView?.layoutParams?.apply {
                        height = statusBarHeight
                    }
                    statusBarGradientView?.layoutParams?.apply {
                        height = statusBarHeight
                    }
                    statusBarGradientView?.background = null
                    window?.decorView?.let {
                        // Matches what updateToolbarAlpha sets at alpha 0, before any scroll
                        // arrives.
                        WindowInsetsControllerCompat(window, it).isAppearanceLightStatusBars = true
                    }
                    backIcon?.setShadowOnIconfont(true)
                }
            } catch (e: NoClassDefFoundError) {
                AtomicInitHolder.logException(e)
            }
        }
        if(isToolbarDark == true) {
            // The ZToolBar is recolored even in transparent mode, where it is hidden.
            zToolbar.setToolbarTextColor(ResourceUtils.getColor(R.color.color_white))
            zToolbar.setLeftIconColor(ResourceUtils.getColor(R.color.color_white))
            StatusBarIconUtils.applyForDarkToolbar(this)
        }
        else {
            StatusBarIconUtils.applyForLightToolbar(this)
        }
        // Runs last, so the toolbar fields and scrollThreshold are ready before the fragment can
        // report scrolls.
        addWebViewFragment(savedInstanceState)
    }

}
