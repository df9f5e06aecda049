/*
 * The side drawer builds its view here: a DrawerViewModel scoped to this fragment drives the
 * header text and bottom button, and a UniversalAdapter draws the rows. Taps come back as events
 * on the view model's live data, and each event's click action is resolved against the view's
 * context. The host listener is found in onAttach, before any view exists. View fields are set in
 * onViewCreated and cleared in onDestroyView, so they are null outside the view's lifetime. The
 * side menu rows are fed only when the host activity is a HomeActivity.
 */
package com.application.zomato.user.drawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeTabObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.CommonEventData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewRenderer
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The side drawer: the header (image, name, subtitle, bottom button) of the header state the host
 * sets on [viewModel]'s headerLiveData, and below it the rows of the home response's side menu
 * (HomeTabObserver kind 1). Taps post actions on the view model, and the drawer runs them.
 */
class DrawerFragment : Fragment() {

    /** What the host hears from the drawer. */
    interface DrawerListener {
        fun onDrawerEvent()
    }

    /**
     * Null until the first onViewCreated, and kept after the view is destroyed.
     */
    var viewModel: DrawerViewModel? = null

    /**
     * Cleared in onDestroyView together with headerImage, so the fragment does not hold a
     * destroyed view.
     */
    var contentView: View? = null

    var headerImage: ImageView? = null

    /**
     * Set in onAttach; it stays null when neither the parent fragment nor the context implements
     * DrawerListener.
     */
    var interactionListener: DrawerListener? = null

    /** The host, as the drawer's row click handler hears it. */
    val clickActionListener: DrawerListener?
        get() = interactionListener

    /** The drawer's rows (built from the drawer response) and the overlay over them while they load. */
    var adapter: UniversalAdapter? = null

    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** The header's banner (TopContainer), which its close icon hides. */
    var bannerView: View? = null

    companion object {
        /** The user closed the drawer's banner: this session is noted under [sessionKey] and the closes are counted under [countKey]. */
        @JvmStatic
        fun recordBannerDismiss(sessionKey: String, countKey: String) {
            // Stores the current Jumbo session id under sessionKey, replacing any earlier value.
            BasePreferencesManager.putString(sessionKey, JumboPreferenceManager.getJumboSessionId())
            // The count under countKey starts at 0 when absent and goes up by one each call; a
            // stored 2 becomes 3.
            BasePreferencesManager.putInt(BasePreferencesManager.getInt(countKey, 0) + 1, countKey)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is preferred over the context, so a drawer nested in a fragment
        // reports to that fragment even if the activity also implements DrawerListener. The as?
        // cast gives null instead of throwing.
        interactionListener = (parentFragment ?: context) as? DrawerListener
    }

    /**
     * Inflated with attachToRoot false; the fragment manager adds the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_drawer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so it outlives a recreated
        // view but is not shared with the activity.
        val model = ViewModelProvider(this)[DrawerViewModel::class.java]
        viewModel = model
        contentView = view.findViewById(R.id.drawer_content)
        headerImage = view.findViewById(R.id.drawer_header_image)
        contentView?.setOnApplyWindowInsetsListener(DrawerInsetsListener(this))
        val title = view.findViewById<TextView>(R.id.drawer_header_title)
        val subtitle = view.findViewById<TextView>(R.id.drawer_header_subtitle)
        val bottomButton = view.findViewById<Button>(R.id.drawer_bottom_button)
        title.setOnClickListener(DrawerActionClickListener(this, 0))
        headerImage?.setOnClickListener(DrawerActionClickListener(this, 1))
        bottomButton.setOnClickListener(DrawerButtonClickListener(this, 0))
        view.findViewById<View>(R.id.drawer_close).setOnClickListener(DrawerButtonClickListener(this, 1))

        // The observers use viewLifecycleOwner, so they stop with the view and do not pile up when
        // the view is recreated.
        model.profileName.observe(viewLifecycleOwner) { title.text = it as String? }
        model.profileSubtitle.observe(viewLifecycleOwner) { subtitle.text = it as String? }
        // A null holder, or a header without bottomButton, hides the button; otherwise the button
        // shows with that button's text.
        model.headerLiveData.observe(viewLifecycleOwner) { holder: HeaderDataHolder? ->
            val button = holder?.headerData?.bottomButton
            bottomButton.text = button?.text
            bottomButton.visibility = if (button != null) View.VISIBLE else View.GONE
        }
        // An event whose content is null is ignored; otherwise its action is resolved with the
        // view's context.
        model.clickActionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContent()?.let { action -> resolveActionItem(view.context, action) }
        }
        // The event is cast to CommonEventData and its content to TextListingData, so this
        // observer expects only listing taps. A listing without a clickAction does nothing.
        model.listingLiveData.observe(viewLifecycleOwner, DrawerObserver({ event ->
            ((event as CommonEventData<*>).getContent() as TextListingData).clickAction?.let { resolveActionItem(view.context, it) }
        }, 0))
        model.tagItemLiveData.observe(viewLifecycleOwner) { event ->
            event.getContent().clickAction?.let { action -> resolveActionItem(view.context, action) }
        }
        // The listing and tag renderers are given the view model, which is where their taps land
        // as the events observed above.
        adapter = UniversalAdapter(listOf(ZTextViewRenderer(), TextListingViewRenderer(model), TextTagItemViewRenderer(model)))
        // The list is vertical. After it is set up, the home data's sideMenu is observed only when
        // the activity is a HomeActivity; map gives a null menu for null home data.
        view.findViewById<RecyclerView>(R.id.drawer_rows).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        (activity as? HomeActivity)?.getViewModel()?.getHomeData()?.map { it?.sideMenu }
            ?.observe(viewLifecycleOwner, HomeTabObserver(this, 1))
    }

    /**
     * Only the view references are dropped here; viewModel, adapter, bannerView and the listener
     * keep their values.
     */
    override fun onDestroyView() {
        contentView = null
        headerImage = null
        super.onDestroyView()
    }
}
