/*
 * Shows one trivia's lobby. newInstance stores the trivia id in the arguments. onViewCreated
 * builds the list, with snippet renderers that call back into this fragment and decorations from
 * LobbyDataProvider. It wires the overlay's retry to fetchData and subscribes a LobbyObserver to
 * each of the view model's page, overlay, error and video LiveData. The view model is created
 * lazily and scoped to the fragment, so it survives view recreation. Its isLoaded flag means only
 * the first view sets the trivia id and fetches; later views re-observe what it already holds. A
 * video emitted on videoCachingLD goes back to the view model to be cached.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.createSnippetRenderers
import com.library.zomato.ordering.home.toggleAccordion
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.gamification.TriviaCurator
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * The trivia lobby page: the rounds of one trivia as a list (a tap opens or closes a round), an overlay while the page loads or
 * after it failed (retry loads it again), and the trivia's video cached while the player waits.
 */
class TriviaLobbyFragment : TriviaGenericFragment(), LobbyHost, BaseSnippetInteractionProvider {

    companion object {
        /**
         * Argument key for the trivia id; the activity reads its intent extra under the same key.
         */
        const val TRIVIA_ID = "trivia_id"

        fun newInstance(triviaId: String?): TriviaLobbyFragment = TriviaLobbyFragment().apply {
            arguments = Bundle().apply { putString(TRIVIA_ID, triviaId) }
        }
    }

    private var lobbyAdapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null

    /**
     * ViewModelProvider consults the factory only when no view model is stored for this fragment
     * yet. Later accesses return the stored one, together with its state.
     */
    private val triviaLobbyViewModel: TriviaLobbyViewModel by lazy {
        ViewModelProvider(
            this,
            TriviaLobbyViewModel.Companion.ViewModelFactory(TriviaGenericPageConfig(), TriviaLobbyRepository(), TriviaCurator())
        )[TriviaLobbyViewModel::class.java]
    }

    fun getLobbyViewModel(): TriviaLobbyViewModel = triviaLobbyViewModel

    /**
     * LobbyHost's adapter; it is null until onViewCreated.
     */
    override fun getAdapter(): UniversalAdapter? = lobbyAdapter

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        // Ignored when the adapter does not exist yet.
        lobbyAdapter?.let { toggleAccordion(it, data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trivia_lobby, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        val listAdapter = UniversalAdapter(createSnippetRenderers(this))
        lobbyAdapter = listAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = listAdapter
        // LobbyDataProvider reads the adapter and the context through LobbyHost, which this
        // fragment implements.
        recyclerView?.addItemDecoration(SnippetDecorationHelper(LobbyDataProvider(this)))

        val vm = triviaLobbyViewModel
        nitroOverlay?.onRetryClickListener = object : BaseNitroOverlay.OnRetryClickListener {
            override fun onRetryClicked(data: NitroOverlayData?) {
                vm.fetchData()
            }
        }
        // Pages arrive wrapped in ObjectWrapper. If the payload is not a list, the cast yields
        // null and setItems receives null.
        vm.pageLiveData.observe(viewLifecycleOwner, LobbyObserver({ page: Any? ->
            listAdapter.setItems((page as? ObjectWrapper<*>)?.value as? List<UniversalRvData>)
        }, 0))
        // The loading overlay first, then the error one, so a failure's overlay is the one left.
        vm.overlayLD.observe(viewLifecycleOwner, LobbyObserver({ overlay: Any? -> nitroOverlay?.setItem(overlay as NitroOverlayData?) }, 1))
        // Only errors that are NitroOverlayData reach the overlay; anything else is dropped.
        vm.errorLiveData.observe(viewLifecycleOwner, LobbyObserver({ error: Any? ->
            (error as? NitroOverlayData)?.let { nitroOverlay?.setItem(it) }
        }, 2))
        vm.videoCachingLD.observe(viewLifecycleOwner, LobbyObserver({ video: Any? -> (video as? NetworkVideoData)?.let { vm.cacheVideo(it) } }, 3))

        // isLoaded lives in the view model, so this runs once per view model, not once per view.
        if (!vm.isLoaded) {
            vm.isLoaded = true
            vm.triviaId = arguments?.getString(TRIVIA_ID)
            vm.fetchData()
        }
    }
}
