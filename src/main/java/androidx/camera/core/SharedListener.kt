/*
 * Routes callbacks from many unrelated UI, camera and networking interfaces through a single
 * listener class, where the kind value fixed at construction tells which object target holds. Each
 * override reads target, casts it to the one type that callback serves, and then updates that
 * object's views, view model or state. Many interface methods are left empty, so calling them does
 * nothing whatever the kind. A shared kind 5 instance is created lazily through the companion, and
 * a kind-only constructor lets the listener build its own target.
 */
package androidx.camera.core

import android.content.Intent
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.application.zomato.R
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.activities.addplace.AddPlaceOption
import com.application.zomato.collections.CollectionsSearchHelper
import com.application.zomato.gallery.ZGallery
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.ar.sceneform.resources.ResourceRegistry
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralView
import com.zomato.android.zcommons.baseinterface.GlobalLayoutCallback
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalTopListener
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.library.locations.search.recyclerview.data.ImageTextSnippetItem
import com.zomato.ui.android.buttonSet.CheckLabelListener
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ItemSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsHelper
import com.zomato.zdatakit.interfaces.UserTagClickListener
import io.grpc.internal.a0
import java.util.concurrent.atomic.AtomicLong

/**
 * kind selects the callback and target is its object. Each callback casts target to the one type it serves, so calling a
 * callback that belongs to another kind throws ClassCastException.
 */
class SharedListener(@JvmField val target: Any?, @JvmField val kind: Int): GlobalLayoutCallback,
    ClickHandler, ControlsHelper, CrystalTopListener, a0, UserTagClickListener, ReferralView, CheckLabelListener,
    FutureCallback<Surface?>, ItemSetter<ImageTextSnippetItem> {

    /**
     * Builds the target with newTarget instead of taking one from the caller; a() only works on
     * the AtomicLong that this path creates for kind 11.
     */
    constructor(kind: Int) : this(newTarget(kind), kind)

    override fun onInit() {}

    override fun onFocus() {}

    override fun onDismiss() {}

    override fun onBack() {}
    override fun onFailure(th: Throwable) {
        M.c("ProcessingSurfaceTextur")
    }

    override fun onClick() {}

    /**
     * Option type 0 hides the optional view and type 1 shows it; any other type changes nothing
     * and skips refreshViews. The flag is set before refreshViews, and if the holder or its b is
     * null the visibility step is skipped while the flag and refresh still happen.
     */
    override fun e(item: ZCheckLabel.CheckData?) {
        val option = item as AddPlaceOption
        val activity = target as AddPlaceActivity
        if (option.type == 0) {
            activity.apply {
                this.showOptionalView = false
                (this.optionalViewHolder?.b as View?)?.visibility = View.GONE
            }
            activity.refreshViews()
        } else if (option.type == 1) {
            activity.apply {
                this.showOptionalView = true
                (this.optionalViewHolder?.b as View?)?.visibility = View.VISIBLE
            }
            activity.refreshViews()
        }
    }
    override fun onPrepared() {}

    override fun onBuffering() {}

    override fun l(item: ZCheckLabel.CheckData?) {
        item as AddPlaceOption
    }

    /**
     * Kind 4 means the target is a ZFEOnboardingFragment; every other kind is treated as a
     * TipsCartBottomSheet, so a listener of another kind fails the cast here.
     */
    override fun onKeyboardShown() {
        if (kind == 4) {
            ZFEOnboardingFragment.onKeyboardToggled(target as ZFEOnboardingFragment)
        } else {
            TipsCartBottomSheet.onKeyboardToggled(target as TipsCartBottomSheet)
        }
    }

    /**
     * Passes both floats on unchanged; a null view model makes the call a no-op.
     */
    override fun u3(f: Float, f2: Float) {
        val crystalViewModel: CrystalViewModel? = (target as CrystalTopFragmentV3).viewModel
        crystalViewModel?.u3(f, f2)
    }

    /**
     * The surface update runs while holding the lock on the target's m, so it cannot interleave
     * with other code that synchronizes on that same object.
     */
    override fun onSuccess(surface: Surface?) {
        val processingSurfaceTexture = target as T
        synchronized(processingSurfaceTexture.m) { processingSurfaceTexture.r.a(surface, 1) }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so the mute button shows only when videoVM exists
     * and reports 0; a null videoVM hides it.
     */
    override fun refreshFourthControl() {
        val mediaSnippetType1VideoView = target as MediaSnippetType1VideoView
        val muteButton = mediaSnippetType1VideoView.muteButton
        val videoVM = mediaSnippetType1VideoView.videoVM
        muteButton.visibility = if (videoVM != null && videoVM.getMuteVisibility() == 0) 0 else 8
    }

    /**
     * Applies the same show-only-on-0 rule to the seekbar time, then tells the view model's
     * helpers the state changed; with a null videoVM the label is hidden and no notification is
     * sent.
     */
    override fun refreshSecondaryControl() {
        val mediaSnippetType1VideoView = target as MediaSnippetType1VideoView
        val seekbarTime = mediaSnippetType1VideoView.seekbarTime
        val videoVM = mediaSnippetType1VideoView.videoVM
        seekbarTime.visibility = if (videoVM != null && videoVM.getSeekbarVisibility() == 0) 0 else 8
        mediaSnippetType1VideoView.videoVM?.notifyHelpersStateChanged()
    }

    override fun onSeek() {}

    override fun onError() {}

    override fun onComplete() {}

    override fun onVolumeChange() {}

    override fun onRelease() {}

    companion object {

        @JvmField
        var c: SharedListener? = null

        /**
         * Builds a kind 5 listener on the first call and returns that same object afterwards;
         * because c is a public var, setting it to null makes the next call build a fresh one.
         */
        @JvmStatic
        fun m(): SharedListener? {
            if (c == null) {
                c = SharedListener(5)
            }
            return c
        }

        // Kind 11 counts calls; every other kind holds the second of four new registries.
        private fun newTarget(kind: Int): Any? {
            if (kind == 11) {
                return AtomicLong()
            } else {
                val result: MutableList<ResourceRegistry<Any>> = ArrayList()
                val firstRegistry = ResourceRegistry<Any>()
                val secondRegistry = ResourceRegistry<Any>()
                val thirdRegistry = ResourceRegistry<Any>()
                val fourthRegistry = ResourceRegistry<Any>()

                result.add(firstRegistry)
                result.add(secondRegistry)
                result.add(thirdRegistry)
                result.add(fourthRegistry)
                return secondRegistry
            }
        }
    }

    /**
     * Opens UserProfileActivity for the tapped user id with source "Tagging", then logs the
     * gallery event with an empty second argument.
     */
    override fun i(i: Int) {
        val activity = target as ZGallery
        val intent = Intent(activity, UserProfileActivity::class.java)
        intent.putExtra("source", "Tagging")
        intent.putExtra("USERID", i)
        activity.startActivity(intent)
        ZGallery.trackGalleryEvent("visited_user_profile", "")
    }

    override fun onSaveState() {}

    override fun onClick(v: View?) {
        (this.target as CollectionsSearchHelper).autocompleteListener.g(0, false)
    }

    /**
     * Each call adds one to the counter, so n calls leave it at n; any target other than the kind
     * 11 AtomicLong fails the cast.
     */
    override fun a() {
        (target as AtomicLong).getAndAdd(1L)
    }

    override fun setItem(item: ImageTextSnippetItem) {
        val snippetView = target as ZImageTextSnippetType33
        // Data is applied before the background so the container is styled after the snippet is
        // bound.
        snippetView.setData(item.snippetData)
        val layout = snippetView.findViewById<View>(R.id.snippet_container) as? LinearLayout
        // Missing radii become 0f, giving square corners. The eight values are the four top
        // entries followed by the four bottom ones, so top 12 and bottom null give
        // [12,12,12,12,0,0,0,0]. The as? cast yields null when the container is absent or is not a
        // LinearLayout.
        val topRadius = item.topRadius ?: 0f
        val bottomRadius = item.bottomRadius ?: 0f
        AtomicViewUtils.setRoundedBackground(layout, ResourceUtils.getColor(R.color.sushi_white), floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius))
    }

    /**
     * Padding is reset before the toggle callback. Kind 4 uses base spacing on both sides and
     * size_60 at the bottom; every other kind uses the sheet's own horizontal padding with base
     * spacing at the bottom.
     */
    override fun onKeyboardHidden() {
        if (kind == 4) {
            val fragment = target as ZFEOnboardingFragment
            fragment.bottomContainer?.setPadding(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelSize(R.dimen.size_60)
            )
            ZFEOnboardingFragment.onKeyboardToggled(fragment)
        } else {
            val sheet = target as TipsCartBottomSheet
            val tipsCartRv = sheet.tipsCartRv
            val horizontalPadding = sheet.horizontalPadding
            tipsCartRv.setPadding(horizontalPadding, 0, horizontalPadding, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base))
            TipsCartBottomSheet.onKeyboardToggled(sheet)
        }
    }

    override fun onRestore() {}

    override fun onEmpty() {}

    override fun onHide() {}

    override fun refreshTertiaryControl() {
        val mediaSnippetType1VideoView = target as MediaSnippetType1VideoView
        val seekbarTime = mediaSnippetType1VideoView.seekbarTime
        // When videoVM is null the text is set to null rather than left unchanged.
        if (seekbarTime != null) {
            seekbarTime.text = (mediaSnippetType1VideoView.videoVM?.getCurrentTimeText())
        }
    }

    /**
     * Puts the referral screen into its no-content state, using view type 1 when showCheckinView
     * is true and 0 otherwise. It hides the progress and share containers so only that view
     * remains.
     */
    fun o(showCheckinView: Boolean) {
        val activity = target as ReferralActivity
        activity.noContentView.setNoContentViewType(if (showCheckinView) 1 else 0)
        activity.noContentView.visibility = View.VISIBLE
        activity.referralProgressContainer.visibility = View.GONE
        activity.referralShareContainer.visibility = View.GONE
    }
}
