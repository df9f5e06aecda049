/*
 * openPage builds BrandReferralActivity from its intent builder with the "share" init model and
 * returns it with its single BrandReferralFragment. The tests set the fragment's view model
 * LiveData values directly and check the views right away. This works because setValue on the main
 * thread delivers to active observers before it returns. Another test posts a response that must
 * replace this page with a "collect" page. The last test wires a BrandReferralClickListener to the
 * footer and checks both the recorded action and the dismiss.
 */
package com.application.zomato.brandreferral

import android.os.Looper
import android.view.View
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralClickListener
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The brand referral page opened through its intent builder (no first-commit line opens it, and its data
 * fetch names no endpoint): it shows what its view model posts, opens the collect page on an answer, and its
 * footer button runs the button's actions.
 */
@RunWith(RobolectricTestRunner::class)
class BrandReferralPageTest {

    private fun openPage(): Pair<BrandReferralActivity, BrandReferralFragment> {
        val intent = BrandReferralActivity.createIntent(RuntimeEnvironment.getApplication(), BrandReferralInitModel("share"), null)
        val activity = Robolectric.buildActivity(BrandReferralActivity::class.java, intent).setup().get()
        // single() fails unless exactly one fragment is attached after setup.
        return activity to activity.supportFragmentManager.fragments.single() as BrandReferralFragment
    }

    @Test
    fun thePageShowsTheOverlayRowsAndMessagesItsViewModelPosts() {
        val (_, page) = openPage()
        val viewModel = page.viewModel!!
        // A progress overlay shows the overlay view and disables the list.
        viewModel.overlayLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS }
        assertEquals(View.VISIBLE, page.nitroOverlay!!.visibility)
        assertFalse(page.recyclerView!!.isEnabled)

        // With an empty list, the list still shows, the root's height becomes the screen height
        // minus the toolbar height, and the footer hides.
        viewModel.rvItemsLiveData.value = false to emptyList()
        assertEquals(View.GONE, page.nitroOverlay!!.visibility)
        assertEquals(View.VISIBLE, page.recyclerView!!.visibility)
        assertEquals(ViewUtils.getScreenHeight() - page.toolbarHeight, page.rootView!!.layoutParams.height)
        assertEquals(View.GONE, page.footerView!!.visibility)
        // A null list, unlike an empty one, hides the RecyclerView.
        viewModel.rvItemsLiveData.value = false to null
        assertEquals(View.GONE, page.recyclerView!!.visibility)

        viewModel.toastLiveData.value = "Code copied"
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAnswerOpensTheCollectPageInPlaceOfThisOne() {
        val (activity, page) = openPage()
        // A response with no fields set is still enough to open the next page.
        page.viewModel!!.openCollectPageLiveData.value = BrandReferralResponse()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BrandReferralActivity::class.java.name, next.component?.className)
        // The new page gets the "collect" model under INIT_MODEL, and this activity finishes so
        // the new page takes its place.
        assertEquals(BrandReferralInitModel("collect"), next.getSerializableExtra(BrandReferralActivity.INIT_MODEL))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFooterButtonResolvesItsActionAndADismissClosesThePage() {
        val (activity, page) = openPage()
        val action = ActionItemData("copy_code")
        val button = ButtonData().apply {
            clickAction = action
            secondaryClickActions = listOf(ActionItemData("DISMISS_PAGE"))
        }
        // The position 3 passed here comes back paired with the click action in actionLiveData.
        page.footerView!!.setOnClickListener(BrandReferralClickListener(page, 3, button))
        page.footerView!!.performClick()
        // Idling the main looper lets any work posted by the click run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The main click action is recorded with its position. The DISMISS_PAGE entry among the
        // secondary actions is what finishes the activity.
        assertEquals(3 to action, page.viewModel!!.actionLiveData.value)
        assertTrue(activity.isFinishing)
    }
}
