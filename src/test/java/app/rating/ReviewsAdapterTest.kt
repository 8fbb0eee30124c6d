package app.rating

import androidx.recyclerview.widget.RecyclerView
import app.graphql.ServiceReviewsQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shop's review list (ServiceReviewListActivity): header, reviews and the next page's loader row. */
@RunWith(RobolectricTestRunner::class)
class ReviewsAdapterTest {

    @Test
    fun theLoaderRowIsReportedAsInsertedAndThenRemovedAfterTheReviews() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ReviewsAdapter(context)
        adapter.addReviews(listOf(ServiceReviewsQuery.Node(null, "Sara", 5, "2024-01-02", "fast")))
        adapter.setHasMore(true)
        val reported = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reported += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reported += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { reported += "changed $positionStart" }
        })

        adapter.setLoading(true, RecyclerView(context))
        adapter.setLoading(false, RecyclerView(context))

        assertEquals(listOf("inserted 2", "removed 2"), reported)
    }
}
