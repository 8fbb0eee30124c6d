package com.prilaria.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.dialog.DialogUtils
import com.prilaria.R
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.NotificationList
import com.prilaria.bean.NotificationRow
import com.prilaria.utils.AppPrefs
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notifications tab of the home pager, position 3 in courier mode and 2 otherwise: the user's
 * notifications (kept in AppConstants.notificationRows); a tapped unread one is marked read.
 */
class NotificationFragment : Fragment() {

    private val adapter = NotificationAdapter(AppConstants.notificationRows) { markRead(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvNotifications)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NotificationFragment.adapter
        }
        load()
    }

    private fun load() {
        val progress = requireView().findViewById<View>(R.id.pgNotifications)!!
        progress.isVisible = true
        ApiClient.getService().getNotifications(AppPrefs.getUserId(), HashMap()).enqueue(object : Callback<NotificationList> {
            override fun onResponse(call: Call<NotificationList>, response: Response<NotificationList>) {
                progress.isVisible = false
                val body = response.body()
                // as elsewhere, a body code above 300 is the server refusing, with its message
                if (body != null && body.code <= 300) {
                    AppConstants.notificationRows.apply { clear(); addAll(body.notifications) }
                    adapter.notifyDataSetChanged()
                } else {
                    refused(body?.message)
                }
            }

            override fun onFailure(call: Call<NotificationList>, t: Throwable) {
                progress.isVisible = false
                refused(null)
            }
        })
    }

    private fun markRead(row: NotificationRow) {
        if (row.isRead) return
        val params = hashMapOf(AppConstants.notificationIdKey to row.id.orEmpty())
        ApiClient.getService().markNotificationRead(AppPrefs.getUserId(), params).enqueue(object : Callback<DefaultBean> {
            override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
                val body = response.body()
                if (body != null && body.code <= 300) {
                    row.isRead = true
                    adapter.notifyItemChanged(AppConstants.notificationRows.indexOf(row))
                } else {
                    refused(body?.message)
                }
            }

            override fun onFailure(call: Call<DefaultBean>, t: Throwable) = refused(null)
        })
    }

    /** The server's message, or its general error without one. */
    private fun refused(message: String?) = DialogUtils.showErrorToast(activity, message)
}
