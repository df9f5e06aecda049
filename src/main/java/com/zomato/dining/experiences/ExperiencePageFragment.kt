/*
 * Shows a dining experience page. Once the stub layout inflates, the fragment reads an init model
 * from its arguments and builds a view model whose repository fetches the page over Retrofit. It
 * then fills a grid RecyclerView from the items the view model publishes. Live data drive the
 * screen: a loading flag swaps the list for a shimmer, new items swap it back, and the error,
 * empty, toast and refresh events toggle the overlay, hide the bottom container, show a message or
 * refetch. The repository, fetcher, view model and adapter are all lazy, so the order in which
 * onViewInflated first touches them decides what they capture.
 */
package com.zomato.dining.experiences

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.utils.StatusBarIconUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.DiningSnippetBuilder
import com.zomato.dining.databinding.ExperiencePageBinding
import com.zomato.lifecycle.safeObserve
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class ExperiencePageFragment : LazyStubFragment() {
    private val lightColor = Color.WHITE
    private val backgroundColor = Color.BLACK
    private val playbackInfo = PlaybackInfo()

    private val defaultTopPadding =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val defaultBottomPadding =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val spacingDimenRes = R.dimen.size16

    /**
     * Set only in onViewInflated, so any access before the stub inflates throws.
     */
    lateinit var binding: ExperiencePageBinding
    var listener: Listener? = null
    var headerContainer: ConstraintLayout? = null
    private var videoVM: BaseVideoVM? = null
    /**
     * Latest vertical offset from the app bar listener: 0 when the bar is fully expanded, and more
     * negative as it collapses.
     */
    private var appBarOffset: Int = 0
    var toggleButtonData: ToggleButtonData? = null
    private var toggleButton: ZButton? = null
    var selectedIndex: Int = -1
    private var initModel: ExperiencePageInitModel? = null
    val items: ArrayList<ZIconFontTextView> = ArrayList()
    /**
     * Built on first access in onViewInflated, which needs an attached activity because the
     * renderer callback is given requireActivity().
     */
    private val adapter by lazy { createAdapter() }

    /** The header icons' colour while the app bar is expanded, and once it is collapsed. */
    val unsetValue: Int get() = lightColor
    val headerColor: Int get() = backgroundColor

    /** The header's action button (the toggle), and who follows the app bar to play or pause the page's video. */
    val actionButton: ZButton? get() = toggleButton
    var videoObserver: VideoObserver? = null

    interface VideoObserver {
        fun onExpanded()
        fun onCollapsed()
    }

    interface Listener {
        fun onAction()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_experience_page
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent fragment over the host context. If a parent fragment exists but does
        // not implement Listener, listener stays null even when the activity does implement it.
        listener = (parentFragment ?: context) as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        (videoVM as? LifecycleObserver)?.let { lifecycle.removeObserver(it) }
        videoVM?.release()
        videoVM = null
    }

    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        return ExperiencePageBinding.bind(inflatedView)
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // If the stub gave no binding, the method returns before anything is wired, leaving
        // binding unset and no observers registered.
        val binding = viewBinding as ExperiencePageBinding?
            ?: return

        this.binding = binding
        // Must run before the next line, because the first access to viewModel builds the lazy
        // repository, which captures initModel at that moment.
        this.initModel = getArguments()?.getSerializable("init_model") as? ExperiencePageInitModel
        // First load, with no refresh model. The observers are registered only at the end of this
        // method, but LiveData hands its latest value to a new observer, so the result is not
        // lost.
        viewModel.fetchPageData(null)
        headerContainer = binding.header.root
        binding.headerIcons.actionButton.setOnClickListener {
            // headerActionData is read when the click happens, so the button uses whatever the
            // view model holds at that time.
            handleActionClick(viewModel.headerActionData, requireActivity())
        }

        binding.rvExperiencePage.let {
            it.adapter = adapter
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                it.context,
                spanLayoutConfigProvider = ExperienceSpanSizeLookup(this)
            )
            it.addItemDecoration(SpacingItemDecoration(ExperiencePageSpacingConfigurationProvider(adapter)))
            it.addItemDecoration(SnippetItemDecoration(ExperienceScrollCallback(this, it)))
            it.addItemDecoration(SnippetDividerItemDecoration(
                ExperienceItemsCallback(this, it),
                dashLineColor = ResourceUtils.getColor(R.color.sushi_white),
                context = it.context
            ))
        }
        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                appBarOffset = verticalOffset
            }
        )
        initViewModelObservers()
    }

    private fun initViewModelObservers() {
        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // even if the fragment itself survives.
        viewModel.itemsLD.safeObserve(
            viewLifecycleOwner,
            Observer(::onItemsChanged)
        )
        viewModel.showErrorLD.safeObserve(
            viewLifecycleOwner,
            Observer(::handleErrorView)
        )
        viewModel.loadingLD.safeObserve(
            viewLifecycleOwner,
            Observer(::onLoadingStateChanged)
        )
        viewModel.toastEvent.safeObserve(
            viewLifecycleOwner,
            Observer(::onToastRequested)
        )
        viewModel.refreshEvent.safeObserve(
            viewLifecycleOwner,
            Observer(::onRefreshRequested)
        )
        viewModel.emptyStateLD.safeObserve(
            viewLifecycleOwner,
            Observer(::onEmptyStateChanged)
        )
    }

    fun onItemsChanged(newItems: List<UniversalRvData>) {
        // Arriving items end the loading state: the shimmer is hidden and the list shown before
        // the data is set.
        binding.shimmerView.visibility = View.GONE
        binding.rvExperiencePage.visibility = View.VISIBLE
        adapter.setData(newItems)
        // The view updates above run even when the fragment is detached. Only the status bar
        // update needs a live host, so it is guarded by isAdded and by the activity not finishing
        // or destroyed.
        if(!isAdded) return

        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            StatusBarIconUtils.updateStatusBar(requireActivity())
        }
    }

    private fun createAdapter(): ExperiencePageAdapter =
        ExperiencePageAdapter(
            DiningSnippetBuilder.getSnippetRenderers(
                ExperiencePageAdapterCallback(
                    this,
                    requireActivity()
                )
            )
        ).apply {
            setAdapterListener(ExperiencePageAdapterListener())
        }

    val viewModel by lazy {
        ViewModelProvider(
            this,
            ExperiencePageViewModelImpl.ViewModelFactory(repository)
        )[ExperiencePageViewModelImpl::class.java]
    }

    private fun handleErrorView(
        showError: Boolean,
    ) {
        binding.nitroOverlay.visibility = if (showError) View.VISIBLE else View.GONE
    }

    private fun onLoadingStateChanged(
        loading: Boolean,
    ) {
        // A false value is ignored; the shimmer is cleared only in onItemsChanged.
        if (!loading) return

        binding.shimmerView.visibility = View.VISIBLE
        binding.rvExperiencePage.visibility = View.GONE
    }

    private fun onToastRequested(
        message: String?,
    ) {
        // Skipped when the fragment has no context, for example after detach.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    private fun onRefreshRequested(
        model: ExperiencePageRefreshModel?,
    ) {
        // A null model repeats the same request as the first load in onViewInflated.
        viewModel.fetchPageData(model)
    }

    private fun onEmptyStateChanged(
        isEmpty: Boolean,
    ) {
        // An empty page hides the bottom container, and any other value shows it.
        binding.bottomContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private val repository by lazy {
        // Built on the first viewModel access, taking initModel as it is at that time together
        // with the lazily created fetcher.
        ExperiencePageRepositoryImpl(initModel, fetcher)
    }

    private val fetcher by lazy {
        // The API service is created once per fragment through RetrofitHelper, when the repository
        // is first built.
        ExperiencePageFetcherImpl(
            RetrofitHelper.createService(
                ExperiencePageApi::class.java,
                "DiningSdk"
            )
        )
    }

    companion object {
        fun handleActionClick(actionData: ActionItemData?, activity: FragmentActivity?) {
            // A missing action or action type does nothing. Otherwise the action and the activity,
            // which may be null, are passed on unchanged.
            if (actionData == null || actionData.actionType == null)
                return
            // Every action type goes to the dining click handler.
            when (actionData.actionType!!) {
                else ->
                    DiningClickActionHandler.handleClickAction(
                        actionData,
                        activity
                    )
            }
        }
    }
}
