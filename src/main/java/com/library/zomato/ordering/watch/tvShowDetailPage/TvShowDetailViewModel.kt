/*
 * Holds the state of a TV show detail page. It derives header, tab, episode, rating, genre and
 * share values from the repository's single page response, each as its own mapped live data. It
 * also turns video snippet clicks into a one-time full-screen player event. The repository fetch
 * runs in viewModelScope and writes the response, and every mapped value follows that response. A
 * click is matched against season snippets first and then tab-level snippets, and the match
 * becomes a list of videos plus a start position for the player.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class TvShowDetailViewModel(val repository: TvShowDetailRepository) : ViewModel(),
  TvShowDetailTabFragment.TvShowDetailTabListener {

  val overlayData = NitroOverlayData()

  /** The page's retry: loads the page again. */
  fun interface ActionListener {
    fun onAction()
  }

  /**
   * Runs the repository fetch in viewModelScope, so any reload started here ends when this
   * ViewModel is cleared.
   */
  val actionListener = ActionListener { repository.fetchData(viewModelScope) }

  val tabsLiveData: MediatorLiveData<List<TvShowDetailsBottomSheetTab>?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      response.data?.bottomSheetData?.tabs
    }

  val headerLiveData: MediatorLiveData<TvShowDetailHeaderData?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      response.data?.headerData
    }
  val bottomSheetLiveData: MediatorLiveData<TvShowDetailBottomSheetData?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      response.data?.bottomSheetData
    }

  /**
   * Picks the first tab whose type is EPISODES; it is null when the response, its tabs or such a
   * tab is missing.
   */
  val episodesLiveData: MediatorLiveData<TvShowDetailsBottomSheetTab?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      val bottomSheetData = response.data?.bottomSheetData
      val tab =
        bottomSheetData?.tabs?.find {
          it.type == TvShowDetailsTabType.EPISODES
        }
      tab
    }

  val titleLiveData: MediatorLiveData<ZIconData?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      response.data?.headerData?.zIconData?.titleDetail
    }

  /**
   * Searches the first ABOUT tab for its first VT_RATING_DETAIL snippet; the safe cast gives null
   * if that snippet carries another data type.
   */
  val ratingLiveData: MediatorLiveData<RatingSnippetDataType4?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      val bottomSheetData = response.data?.bottomSheetData

      val tab =
        bottomSheetData?.tabs?.find {
          it.type == TvShowDetailsTabType.ABOUT
        }
      val rating =
        tab?.snippets?.find { it.type == ZomatoWatchConstants.VT_RATING_DETAIL }?.snippetData
          as? RatingSnippetDataType4
      rating
    }

  /**
   * Emits the first ABOUT tab itself rather than any single snippet taken from it.
   */
  val castLiveData: MediatorLiveData<TvShowDetailsBottomSheetTab?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      val bottomSheetData = response.data?.bottomSheetData
      val aboutTab =
        bottomSheetData?.tabs?.find { tab ->
          tab.type == TvShowDetailsTabType.ABOUT
        }
      aboutTab
    }

  /**
   * Same ABOUT tab lookup, taking the first VT_HORIZONTAL snippet's data if it is a
   * HorizontalSnippetData.
   */
  val genresLiveData: MediatorLiveData<HorizontalSnippetData?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      val bottomSheetData = response.data?.bottomSheetData
      val tab =
        bottomSheetData?.tabs?.find {
          it.type == TvShowDetailsTabType.ABOUT
        }
      val horizontalSnippetDataList =
        tab?.snippets?.find { snippet ->
          snippet.type == ZomatoWatchConstants.VT_HORIZONTAL
        }?.snippetData as? HorizontalSnippetData
      horizontalSnippetDataList
    }
  /**
   * Uses the subtitle detail of the header icon data, while titleLiveData uses the title detail.
   */
  val shareLiveData: MediatorLiveData<ZIconData?> =
    LiveDataTransformations.map(repository.iconTvShowMainPageLiveData) { response ->
      response.data?.headerData?.zIconData?.subtitleDetail
    }

  /**
   * Carries the page data that opens the full-screen player, emitted once per click or autoplay
   * request.
   */
  val fullScreenPageEvent: SingleLiveEvent<FullScreenVideoPlayer1PageData> = SingleLiveEvent()

  override fun onCleared() {
    // The job is nullable, so this cancels only when the repository has one set.
    repository.job?.cancel()
    super.onCleared()
  }

  /**
   * Logs the click, then matches the snippet by equality. Seasons are checked before tab-level
   * snippets, and the first match returns at once.
   */
  override fun onVideoSnippetClicked(videoSnippet: ImageTextSnippetDataType20?) {

    VideoV14EventsTracker.t(
      videoSnippet?.trackingDataList,
      videoSnippet?.cleverTapTrackingDataList,
      "collection_page"
    )

    repository.iconTvShowMainPageLiveData.value.data?.bottomSheetData?.tabs?.forEach { tab ->
      tab.seasons?.forEach { season ->
        season.snippets?.forEachIndexed { index, snippetData ->
          if (snippetData.snippetData is ImageTextSnippetDataType20 &&
              snippetData.snippetData == videoSnippet
          ) {
            // The index counts only video snippets before the match, because the season's video
            // list drops other snippet types. Take snippets [banner, videoA, text, videoB] and a
            // click on videoB at index 3: take(3) holds one video, so the start is 1, which is
            // videoB in [videoA, videoB].
            openSeasonPlayer(season, season.snippets.orEmpty().take(index).count { it.snippetData is ImageTextSnippetDataType20 })
            return
          }
        }
      }
    }
    // Reached only when no season snippet matched. A null videoSnippet never equals a video
    // snippet, so nothing opens in that case.
    repository.iconTvShowMainPageLiveData.value.data?.bottomSheetData?.tabs?.forEach { tab ->
      tab.snippets?.forEachIndexed { index, snippetData ->
        if (snippetData.snippetData is ImageTextSnippetDataType20 &&
            snippetData.snippetData == videoSnippet
        ) {
          openFullScreenPlayer(
            tab.snippets.orEmpty().take(index).count { it.snippetData is ImageTextSnippetDataType20 },
            buildTabVideoList(tab)
          )
          return
        }
      }
    }
  }

  override fun onVideoSnippetViewed(videoSnippet: ImageTextSnippetDataType20?) {

    VideoV14EventsTracker.s("collection_page", videoSnippet?.trackingDataList)

  }

  /**
   * Keeps season order and skips non-video snippets, so index must already count video snippets
   * only.
   */
  fun openSeasonPlayer(selectedSeason: TvShowDetailsBottomSheetSeason, index: Int) {
    val videoList = ArrayList<FullScreenVideoPlayer1Data>()

    selectedSeason.snippets?.forEach { snippetData ->
      val videoSnippet = snippetData.snippetData as? ImageTextSnippetDataType20
      if (videoSnippet != null) {
        videoList.add(
          FullScreenVideoPlayer1Data().apply {
            parentData = videoSnippet
            from = videoSnippet.video
            originalAspectRatio = aspectRatio
            fullscreen = true
            // Autoplay is set only when the entry already has a full-screen config; otherwise it
            // is left unset.
            fullScreenVideoConfig?.apply {
              autoplay = 1
            }
          }
        )
      }
    }
    openFullScreenPlayer(index, videoList)
  }

  fun openFullScreenPlayer(index: Int, videoList: ArrayList<FullScreenVideoPlayer1Data>) {
    // Only -1 is mapped to 0; other values, including indexes past the list end, are passed
    // through unchanged.
    var adjustedIndex = if (index == -1) 0 else index
    val pageData = FullScreenVideoPlayer1PageData(
      adjustedIndex,
      videoList,
      repository.iconTvShowMainPageLiveData.value.data,
      VideoPreferences.isMute.not()
    )
    fullScreenPageEvent.value = pageData
  }

  fun playFirstVideo() {

    // The first tab with a season at activeSeasonIndex (default 0) wins. Playback starts at that
    // season's activeEpisodeIndex (default 0).
    repository.iconTvShowMainPageLiveData.value.data?.bottomSheetData?.tabs?.forEach { tab ->
      val season = tab.seasons?.let { seasons ->
        ListUtils2.getOrNull(tab.activeSeasonIndex ?: 0, seasons)
      }
      if (season != null) {
        openSeasonPlayer(season, season.activeEpisodeIndex ?: 0)
        // The header tracking event fires only after a player event has been emitted.
        VideoV14EventsTracker.i(
          repository.iconTvShowMainPageLiveData.value?.data?.headerData?.trackingDataList,
          repository.iconTvShowMainPageLiveData.value?.data?.headerData?.clevertapTrackingDataList
        )
        return
      }
    }
    // This fallback runs only when no tab yielded a season. It opens the first tab holding any
    // video snippet, starting at that tab's first video.
    repository.iconTvShowMainPageLiveData.value.data?.bottomSheetData?.tabs?.forEach { selectedTab ->
      selectedTab.snippets?.forEachIndexed { _, snippetData ->
        if (snippetData.snippetData is ImageTextSnippetDataType20) {
          openFullScreenPlayer(0, buildTabVideoList(selectedTab))
          VideoV14EventsTracker.i(
            repository.iconTvShowMainPageLiveData.value?.data?.headerData?.trackingDataList,
            repository.iconTvShowMainPageLiveData.value?.data?.headerData?.clevertapTrackingDataList
          )
          return
        }
      }
    }

  }

  companion object {
    @JvmStatic
    fun buildTabVideoList(tabData: TvShowDetailsBottomSheetTab): ArrayList<FullScreenVideoPlayer1Data> {
      return ArrayList<FullScreenVideoPlayer1Data>().apply {
        tabData.snippets?.forEach { snippetData ->
          val videoSnippet = snippetData.snippetData as? ImageTextSnippetDataType20
          if (videoSnippet != null) {
            this.add(
              FullScreenVideoPlayer1Data().apply {
                parentData = videoSnippet
                from = videoSnippet.video
                originalAspectRatio = aspectRatio
                fullscreen = true
                fullScreenVideoConfig?.apply {
                  autoplay = 1
                }
              }
            )
          }
        }
      }
    }
  }
}
