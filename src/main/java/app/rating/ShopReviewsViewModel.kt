/*
 * Loads a shop's reviews one page at a time through a GraphQL query run on RxJava, and publishes
 * progress, failure or page data as Resource values in LiveData. Each successful response advances
 * cursor, page and hasMore, so the next loadReviews call fetches the following page.
 */
package app.rating

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import app.graphql.ServiceReviewsQuery
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.apollographql.apollo3.api.Optional
import resource.Resource
import utils.graphql.ApiErrorHelper

class ShopReviewsViewModel(
    val objUtils: Utils,
    private val shopId: String,
) : ViewModel() {

    private val mutableReviews = MutableLiveData<Resource<ServiceReviewsQuery.Data>>()
    val reviews: LiveData<Resource<ServiceReviewsQuery.Data>> = mutableReviews

    private val pageSize = 20
    /**
     * This is null on the first call, so the query goes out without a cursor. After a successful
     * response it holds that page's end cursor.
     */
    var cursor: String? = null
    var hasMore = true
    var page = 1

    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun loadReviews() {
        // Without a network connection the call returns before changing any state, so observers
        // see neither a loading value nor an error.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }

        // Idle(true) marks a request in flight. Every result path sets Idle(false) before posting
        // its outcome.
        mutableReviews.value = Resource.Idle(true)

        Rx2Apollo.single(
                ApiClient
                    .getClient()
                    .query(
                        ServiceReviewsQuery(
                            shopId,
                            Optional.presentIfNotNull(pageSize),
                            Optional.presentIfNotNull(cursor),
                        ),
                    ),
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mutableReviews.value = Resource.Idle(false)
                    // A response counts as failed if it has any GraphQL error or no data. For an
                    // expired session, handling passes to AppPrefs and no Error is posted.
                    if ((!it.errors.isNullOrEmpty()) || it.data == null) {
                        if (ApiErrorHelper.isSessionExpired(it.errors)) {
                            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                        } else {
                            mutableReviews.value =
                                Resource.Error(
                                    ApiErrorHelper.getErrorMessage(objUtils.context, it.errors),
                                )
                        }
                    } else {
                        page++
                        cursor = it.data!!.shopRating.reviews?.pageInfo?.endCursor
                        // This is false unless the server reports a next page, including when
                        // reviews or pageInfo is null.
                        hasMore = it.data!!.shopRating.reviews?.pageInfo?.hasNextPage == true
                        mutableReviews.value = Resource.Success(it.data!!)
                    }
                },
                {
                    // Thrown failures end up here and post the throwable's message, which may be
                    // null.
                    mutableReviews.value = Resource.Idle(false)
                    mutableReviews.value = Resource.Error(it.message)
                },
            ).also { disposables.add(it) }
    }

    override fun onCleared() {
        // Clears pending subscriptions so that no result is posted after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
