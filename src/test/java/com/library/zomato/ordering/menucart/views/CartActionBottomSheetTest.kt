/*
 * Robolectric tests show CartActionBottomSheet over a bare AppCompatActivity. showSheet builds
 * sheet data with a single tip row and sets a CartSheetDataProvider before showing the sheet. The
 * provider hands over the test's CartFragmentViewModel and an EmptySnippetVR renderer. Idling the
 * main looper then runs the show transaction so the view and adapter exist. The first test drives
 * the keyboard footer through the view model's keyboardSnippetId and the sheet's
 * toggleFooterSnippet. The second starts StubServer so the masked-call request is answered, then
 * waits for the dial intent.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.EmptySnippetVR
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart action sheet: it shows the header and rows it is opened with; while a row is edited the keyboard footer
 * and a spacer come in, a save is marked as handled, and hiding the footer takes the spacer out; the close button
 * closes the sheet. A call action it is given dials the number the server masks for the order (gw/crystal/masked-number).
 */
@RunWith(RobolectricTestRunner::class)
class CartActionBottomSheetTest {

    /**
     * JUnit creates a new test class instance per test method, so each test gets its own activity
     * and view model. setup() moves the activity through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val cartViewModel = CartFragmentViewModel(CartMode.FOREGROUND, null, MenuCartRepository(501))

    /** The sheet shown over [activity], opened on a tip row. */
    private fun showSheet(): CartActionBottomSheet {
        // The snippet's id "tip" is what both tests read back from the adapter, and its header
        // title is what the page title must show.
        val data = OpenCartActionBottomSheetData(
            GenericBottomSheetData(
                header = GenericBottomSheetData.Header(title = TextData("Add a tip")),
                snippets = listOf(SnippetResponseData(snippetData = EmptySnippetData(id = "tip", height = 24))),
            )
        )
        val sheet = CartActionBottomSheet.newInstance(data)
        // The provider is set before show, so it is already in place when the looper idle below
        // runs the show transaction.
        sheet.setDataProvider(object : CartSheetDataProvider {
            override fun getCartViewModel() = cartViewModel
            // EmptySnippetVR is the renderer the adapter needs for EmptySnippetData rows.
            override fun getSnippetList(): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
                listOf(EmptySnippetVR())
        })
        // The tag is what the close check later looks up to prove the sheet is gone.
        sheet.show(activity.supportFragmentManager, "CartActionBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun showsItsRowsEditsWithTheKeyboardFooterAndCloses() {
        val sheet = showSheet()
        val root = sheet.requireView()
        assertEquals("Add a tip", root.findViewById<TextView>(R.id.pageTitle).text.toString())
        assertEquals(listOf("tip"), sheet.adapter.items.map { (it as EmptySnippetData).id })

        // keyboardSnippetId names the row being edited. Turning the footer on then adds one row
        // beside the tip row, which the count of 2 checks.
        cartViewModel.keyboardSnippetId = "tip"
        sheet.toggleFooterSnippet(300, true)
        assertEquals(2, sheet.adapter.items.size)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.footer_container).visibility)
        // button2 of the keyboard footer is the save. Its click must set footerActionHandled on
        // the shared view model.
        sheet.keyboardFooterView.button2.performClick()
        assertTrue(cartViewModel.footerActionHandled)
        // Turning the footer off removes the added row again and leaves only the tip row, with the
        // footer view GONE.
        sheet.toggleFooterSnippet(300, false)
        assertEquals(listOf("tip"), sheet.adapter.items.map { (it as EmptySnippetData).id })
        assertEquals(View.GONE, sheet.keyboardFooterView.visibility)

        // The dismiss runs as a fragment transaction, so the looper is idled before the tag lookup
        // can return null.
        root.findViewById<View>(R.id.crossButtonContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CartActionBottomSheet"))
    }

    @Test
    fun aCallToTheRiderDialsTheNumberTheServerMasksForTheOrder() {
        StubServer.start()
        // The server's call action, parsed as the app parses click actions.
        val call = BaseGsonParser.getGson(AdapterFactoryTypes.APP, null)
            .fromJson("""{"type": "mask_call", "data": {"order_id": "1001", "number": "9812345678"}}""", ActionItemData::class.java)
        // The parsed mask_call action is nested as the data of a dismiss_page action, so the sheet
        // has to run the inner action rather than only dismissing.
        showSheet().handleActionItem(ActionItemData("dismiss_page", call))

        var dial: Intent? = null
        // nextStartedActivity consumes the intent it returns. The loop polls until the
        // masked-number response has come back and the dial has started.
        awaitUntil {
            dial = shadowOf(activity).nextStartedActivity
            dial != null
        }
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // The dialled number differs from the number inside the action, so this assertion shows
        // the server's answer is what gets dialled.
        assertEquals("tel:08046801001", dial?.data.toString())
    }
}
