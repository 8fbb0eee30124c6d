package app.rating

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils as AppUtils
import app.graphql.ServiceReviewsQuery
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import ha.f0_2
import resource.Resource
import utils.graphql.ApiErrorHelper
import va.NetworkRequestHelper

class ShopReviewsViewModel(
    val objUtils: AppUtils,
    private val shopId: String,
) : ViewModel() {

    private val mutableReviews = MutableLiveData<Resource<ServiceReviewsQuery.Data>>()
    val reviews: LiveData<Resource<ServiceReviewsQuery.Data>> = mutableReviews

    private val pageSize = 20
    var cursor: String? = null
    var hasMore = true
    var page = 1

    @SuppressLint("CheckResult")
    fun loadReviews() {
        // Does nothing when offline, with no error state, so the screen keeps its previous state.
        if (!AppUtils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }

        // Idle(true) marks loading; each result sets Idle(false) first, then the outcome.
        mutableReviews.value = Resource.Idle(true)

        NetworkRequestHelper
            .execute<ServiceReviewsQuery.Data>(
                ApiClient
                    .getClient()
                    .y(
                        ServiceReviewsQuery(
                            shopId,
                            f0_2.c(pageSize),
                            f0_2.c(cursor),
                        ),
                    ),
            ).f(d00.a_2.b())
            .b(mz.b_2.e())
            .d(
                {
                    mutableReviews.value = Resource.Idle(false)
                    // Any error list or missing data counts as failure, even if partial data came
                    // back.
                    if ((!it.d.isNullOrEmpty()) || it.c == null) {
                        // An expired session goes to the session handler and posts no Error state.
                        if (ApiErrorHelper.isSessionExpired(it.d)) {
                            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                        } else {
                            mutableReviews.value =
                                Resource.Error(
                                    ApiErrorHelper.getErrorMessage(objUtils.context, it.d),
                                )
                        }
                    } else {
                        // The cursor and hasMore advance only on success, so a failed page is
                        // retried with the same cursor.
                        page++
                        cursor = it.c!!.shopRating.reviews?.pageInfo?.endCursor
                        // A missing reviews block or pageInfo counts as no further pages.
                        hasMore = it.c!!.shopRating.reviews?.pageInfo?.hasNextPage == true
                        mutableReviews.value = Resource.Success(it.c!!)
                    }
                },
                {
                    // A transport failure reports the throwable message, which may be null.
                    mutableReviews.value = Resource.Idle(false)
                    mutableReviews.value = Resource.Error(it.message)
                },
            )
    }
}
