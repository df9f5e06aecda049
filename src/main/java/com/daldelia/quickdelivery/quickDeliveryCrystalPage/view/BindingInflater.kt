/*
 * Inflates the crystal page layout and walks its view tree to build a QdFragmentCrystalV2Binding,
 * failing at once when a required view is missing. It works in one pass. The layout is inflated
 * detached and then attached to the parent if asked. Each id is then looked up under the root, and
 * the nested shimmer and toolbar bindings are built from their own sub-roots before the outer
 * binding is assembled. One id variable is reused for every lookup, so the error message can name
 * the id that failed. The class is a three-argument function, so it fits anywhere an
 * inflater-to-binding factory is expected.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CrystalShimmerLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.CrystalToolbarLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import kotlin.jvm.functions.Function3

/**
 * Holds no state, and each call inflates a fresh view tree, so one instance can serve any number
 * of inflations.
 */
class BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, QdFragmentCrystalV2Binding> {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): QdFragmentCrystalV2Binding {
    // The layout is always inflated with attach set to false. A non-null parent still supplies
    // layout params to the root, and attaching is done by hand below, so the returned view is the
    // layout root rather than the parent.
    val root = inflater.inflate(R.layout.qd_fragment_crystal_v2, parent, false)
    if (attachToParent) {
      // Attaching needs a parent. If attachToParent is true and parent is null, this throws before
      // any lookup, and no view is added anywhere.
      if (parent == null) {
        throw NullPointerException()
      }
      parent.addView(root)
    }
    // id is reassigned before every lookup and read again in the failure branch. So a missing
    // view, say toolbar_arrow_back under the header, reports that id's resource name rather than
    // the name of the first id.
    var id = R.id.base_fragment_container
    // If the lookup finds nothing, this throws a NullPointerException. If it finds a view of the
    // wrong class, the cast throws a ClassCastException instead.
    val baseFragmentContainer = ViewBindingUtils.findChildViewById(root, id) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.bottom_sheet_coordinator_layout
    val bottomSheetCoordinatorLayout = ViewBindingUtils.findChildViewById(root, id) as CoordinatorLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.bottom_sheet_fragment_container
    val bottomSheetFragmentContainer = ViewBindingUtils.findChildViewById(root, id) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.centre_lottie_layout
    val centreLottieLayout = ViewBindingUtils.findChildViewById(root, id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.centre_lottie_text
    val centreLottieText = ViewBindingUtils.findChildViewById(root, id) as ZTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.centre_lottie_view
    val centreLottieView = ViewBindingUtils.findChildViewById(root, id) as ZLottieAnimationView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.fragment_alpha_overlay
    val fragmentAlphaOverlay = ViewBindingUtils.findChildViewById(root, id) as View? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.fragment_container_view
    val fragmentContainerView = ViewBindingUtils.findChildViewById(root, id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.loading_error_overlay
    val loadingErrorOverlay = ViewBindingUtils.findChildViewById(root, id) as LoadingErrorOverlay? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    // The layout root must be a ConstraintLayout or this cast throws. The same cast value is given
    // to the outer binding twice, as its root and as a later field.
    val root_ = root as ConstraintLayout
    id = R.id.separator
    val separator = ViewBindingUtils.findChildViewById(root, id) as ZSeparator? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.shimmer_crystal_layout
    // shimmer_crystal_layout is a sub-root. The next lookups search under it rather than under
    // root, so those ids only need to exist inside that subtree.
    val shimmerCrystalBindingRootView = ViewBindingUtils.findChildViewById(root, id) as View? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.guideline_horizontal_1
    // The guideline and the top tracker are not passed to the shimmer binding. Their lookups still
    // throw when the view is absent, so the layout must keep them.
    val shimmerCrystalBindingGuidelineHorizontal1 = ViewBindingUtils.findChildViewById(shimmerCrystalBindingRootView, id) as Guideline? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingRootView.resources.getResourceName(id)))
    id = R.id.shimmer_view_bottom_sheet
    val shimmerCrystalBindingShimmerViewBottomSheet = ViewBindingUtils.findChildViewById(shimmerCrystalBindingRootView, id) as ShimmerView? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingRootView.resources.getResourceName(id)))
    id = R.id.shimmer_view_top_tracker
    val shimmerCrystalBindingShimmerViewTopTracker = ViewBindingUtils.findChildViewById(shimmerCrystalBindingRootView, id) as View? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingRootView.resources.getResourceName(id)))
    id = R.id.guideline_vertical_2
    // These four ids are searched one level deeper, under shimmer_view_top_tracker, and the error
    // message takes its resources from that view.
    val shimmerCrystalBindingGuidelineVertical2 = ViewBindingUtils.findChildViewById(shimmerCrystalBindingShimmerViewTopTracker, id) as Guideline? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingShimmerViewTopTracker.resources.getResourceName(id)))
    id = R.id.itemLine1
    val shimmerCrystalBindingItemLine1 = ViewBindingUtils.findChildViewById(shimmerCrystalBindingShimmerViewTopTracker, id) as ShimmerChildView? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingShimmerViewTopTracker.resources.getResourceName(id)))
    id = R.id.itemLine2
    val shimmerCrystalBindingItemLine2 = ViewBindingUtils.findChildViewById(shimmerCrystalBindingShimmerViewTopTracker, id) as ShimmerChildView? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingShimmerViewTopTracker.resources.getResourceName(id)))
    id = R.id.itemLine2_1
    val shimmerCrystalBindingItemLine21 = ViewBindingUtils.findChildViewById(shimmerCrystalBindingShimmerViewTopTracker, id) as ShimmerChildView? ?: throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalBindingShimmerViewTopTracker.resources.getResourceName(id)))
    // Built from only two views: the shimmer sub-root, cast to ConstraintLayout, and the
    // bottom-sheet ShimmerView. It must exist before the outer binding, which takes it as a field.
    val shimmerCrystalBinding = CrystalShimmerLayoutBinding((shimmerCrystalBindingRootView as ConstraintLayout), shimmerCrystalBindingShimmerViewBottomSheet)
    id = R.id.timeline_container
    val timelineContainer = ViewBindingUtils.findChildViewById(root, id) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.timeline_recycler_view
    val timelineRecyclerView = ViewBindingUtils.findChildViewById(root, id) as ZTouchInterceptRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.toolbar
    val toolbar = ViewBindingUtils.findChildViewById(root, id) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.toolbar_layout
    // toolbar_layout is the header sub-root, and every header id below is resolved inside it.
    val headerRootView = ViewBindingUtils.findChildViewById(root, id) as View? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    id = R.id.guideline_horizontal
    // Like the shimmer guideline, this guideline and shimmer_view_toolbar must exist, but neither
    // becomes a field of the header binding.
    val headerGuidelineHorizontal = ViewBindingUtils.findChildViewById(headerRootView, id) as Guideline? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.header_pill_container
    val headerHeaderPillContainer = ViewBindingUtils.findChildViewById(headerRootView, id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.header_subtitle
    val headerHeaderSubtitle = ViewBindingUtils.findChildViewById(headerRootView, id) as ZTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.header_subtitle_2
    val headerHeaderSubtitle2 = ViewBindingUtils.findChildViewById(headerRootView, id) as ZTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.header_subtitle_3
    val headerHeaderSubtitle3 = ViewBindingUtils.findChildViewById(headerRootView, id) as ZTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.header_title
    val headerHeaderTitle = ViewBindingUtils.findChildViewById(headerRootView, id) as ZTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.shimmer_view_toolbar
    val headerShimmerViewToolbar = ViewBindingUtils.findChildViewById(headerRootView, id) as ShimmerView? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.toolbar_arrow_back
    val headerToolbarArrowBack = ViewBindingUtils.findChildViewById(headerRootView, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    id = R.id.toolbar_inner_container
    val headerToolbarInnerContainer = ViewBindingUtils.findChildViewById(headerRootView, id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(headerRootView.resources.getResourceName(id)))
    // Arguments follow the constructor order: root, pill container, subtitle, subtitle 2, subtitle
    // 3, title, back arrow, inner container. Swapping two ZTextView arguments would still compile
    // but would bind the wrong views.
    val headerBinding = CrystalToolbarLayoutBinding((headerRootView as ConstraintLayout), headerHeaderPillContainer, headerHeaderSubtitle, headerHeaderSubtitle2, headerHeaderSubtitle3, headerHeaderTitle, headerToolbarArrowBack, headerToolbarInnerContainer)
    id = R.id.toolbar_shimmer_view
    // This is a different view from shimmer_view_toolbar inside the header, and it is looked up
    // under root.
    val toolbarShimmerView = ViewBindingUtils.findChildViewById(root, id) as ShimmerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    // The outer binding is assembled only after every lookup has passed, so a returned binding
    // never holds a missing view. Its arguments are positional and must match the constructor
    // order.
    return QdFragmentCrystalV2Binding((root_), baseFragmentContainer, bottomSheetFragmentContainer, centreLottieLayout, centreLottieText, centreLottieView, fragmentAlphaOverlay, fragmentContainerView, loadingErrorOverlay, root_, shimmerCrystalBinding, timelineContainer, timelineRecyclerView, toolbar, headerBinding, toolbarShimmerView)
  }
}
