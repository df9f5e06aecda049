/*
 * Robolectric test that fetches FAQs of a given type from the stub server through
 * `GenericFaqViewModel`. `fetch` waits until either the page status is SUCCESS or the error flag
 * (`ncvLiveData`) is true. The results are then read from the list LiveData.
 */
package com.zomato.android.zcommons.faq

import com.zomato.android.zcommons.faq.viewmodels.GenericFaqViewModel
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An FAQ page fetched through the commons kit with the app's own communicator (set at start); an unknown type shows the error page. */
@RunWith(RobolectricTestRunner::class)
class GenericFaqViewModelTest {

    private fun fetch(faqType: String): GenericFaqViewModel {
        val viewModel = GenericFaqViewModel().apply { this.faqType = faqType }
        // Each LiveData gets a no-op observer, so it has an active observer while the fetch runs.
        viewModel.faqsListLD.observeForever { }
        viewModel.ncvLiveData.observeForever { }
        viewModel.pageStatusLD.observeForever { }
        viewModel.fetchFaqData()
        // The wait covers both ends: success for a known type, or the error flag for an unknown
        // one.
        awaitUntil { viewModel.pageStatusLD.value == Resource.Status.SUCCESS || viewModel.ncvLiveData.value == true }
        return viewModel
    }

    @Test
    fun faqsOfTheAskedTypeAreListedAndAnUnknownTypeShowsTheErrorPage() {
        StubServer.start()
        val dining = fetch("dining")
        assertEquals(listOf("Can I change my table booking?", "Is there a booking fee?"), dining.faqsListLD.value?.map { it.title?.text })
        val unknown = fetch("no_such_type")
        assertEquals(true, unknown.ncvLiveData.value)
        // An unknown type sets the error flag and leaves the list unset (null).
        assertNull(unknown.faqsListLD.value)
    }
}
