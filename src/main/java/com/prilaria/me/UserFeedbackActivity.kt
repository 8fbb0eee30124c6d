package com.prilaria.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogUtils
import app.user.FeedbackAdapter
import com.prilaria.BaseActivity
import com.prilaria.bean.UserFeedback
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The feedbacks other users left for one user (extra "userId"): users/{id}/feedbacks, shown with
 * FeedbackAdapter. Extra AppConstants.feedbackSourceKey names the screen that opened it.
 */
class UserFeedbackActivity : BaseActivity() {

    private lateinit var feedbackList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackList = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@UserFeedbackActivity) }
        setContentView(feedbackList)
        loadFeedbacks(intent.getStringExtra("userId").orEmpty())
    }

    private fun loadFeedbacks(userId: String) {
        DialogUtils.showProgressDialog(this)
        ApiClient.getApiService().getUserFeedbacks(userId, HashMap())
            .enqueue(object : Callback<UserFeedback> {
                override fun onResponse(call: Call<UserFeedback>, response: Response<UserFeedback>) {
                    if (isFinishing) return
                    DialogUtils.hideProgressDialog(this@UserFeedbackActivity)
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.code <= 300) {
                        feedbackList.adapter = FeedbackAdapter(body.feedbacks, this@UserFeedbackActivity)
                    } else {
                        DialogUtils.showErrorToast(this@UserFeedbackActivity, body?.message)
                    }
                }

                override fun onFailure(call: Call<UserFeedback>, t: Throwable) {
                    if (isFinishing) return
                    DialogUtils.hideProgressDialog(this@UserFeedbackActivity)
                    DialogUtils.showDefaultErrorMessage(this@UserFeedbackActivity)
                }
            })
    }
}
