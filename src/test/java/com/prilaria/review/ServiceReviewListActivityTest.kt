package com.prilaria.review

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.service.idleUntil
import com.prilaria.service.textsOf
import com.prilaria.service.nextRequest
import com.prilaria.service.online
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A shop's reviews, opened as the shop header opens them (ServiceReviewListActivity.createIntent). */
@RunWith(RobolectricTestRunner::class)
class ServiceReviewListActivityTest {
    @get:Rule
    val api = ApiServer()

    @org.junit.Before
    fun goOnline() = online()

    private fun open() = Robolectric.buildActivity(
        ServiceReviewListActivity::class.java,
        ServiceReviewListActivity.createIntent(RuntimeEnvironment.getApplication(), "shop-7"),
    ).setup().get()

    @Test
    fun listsTheShopsReviews() {
        api.data("""{"shopRating":{"averageRating":4.5,"totalReviews":"12",
            "ratingRatio":{"one":0,"two":1,"three":1,"four":4,"five":6},
            "reviews":{"pageInfo":{"endCursor":"c2","hasNextPage":false},
              "nodes":[{"pic":null,"name":"Sara","rating":5,"createdAt":"2024-01-02","text":"fast"}]}}}""")
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rvReviews)!!
        idleUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)

        assertTrue(nextRequest(api.server).body.readUtf8().contains("\"id\":\"shop-7\""))
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName)?.text?.toString() }
        assertEquals(listOf("Sara"), names)
        // the header counts the reviews and names each star row
        val header = list.getChildAt(0)
        assertEquals("Based on 12 reviews", header.findViewById<TextView>(R.id.tvTotalCount)!!.text.toString())
        assertEquals("5 star", header.findViewById<TextView>(R.id.lbl5Star)!!.text.toString())
        assertEquals("1 star", header.findViewById<TextView>(R.id.lbl1Star)!!.text.toString())
        // each star row's bar fills by its share of the ratings: 6 of 12 gave five stars
        val fiveStars = header.findViewById<android.widget.ProgressBar>(R.id.progressBar5)!!
        assertEquals(0.5, fiveStars.progress.toDouble() / fiveStars.max, 0.0)
    }

    @Test
    fun aServerErrorIsShownAsAWarning() {
        api.error("Shop not found")
        val activity = open()

        // The warning banner over the screen's content (DialogUtils.showWarningToast).
        idleUntil { "Shop not found" in textsOf(activity.window.decorView) }
    }
}
