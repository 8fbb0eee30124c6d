/*
 * Keeps grid layout from crashing when an IndexOutOfBoundsException occurs during a layout pass.
 * The exception is logged and sent to Sentry, together with the grid type and, where possible, the
 * RecyclerView's resource name.
 */
package com.prilaria.utils

import android.content.Context
import android.util.Pair
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.Logger
import app.common.ViewUtils

import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter

class WrapContentGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            try {
                Logger.errorFromThrowable(e)
                val errorContext = mutableListOf(
                    Pair("manager", "grid"),
                )

                // The RecyclerView is found through the first child's parent, so it can only be
                // named when at least one child is attached. This local recycler shadows the
                // parameter.
                if (childCount > 0) {
                    val child = getChildAt(0)
                    var recycler: View? = null
                    if (child != null && child.parent is View) {
                        recycler = child.parent as View
                    }
                    errorContext.add(Pair("recycler", ViewUtils.getResourceName(recycler)))
                }
                // The exception is swallowed and this layout pass ends incomplete; RecyclerView
                // lays out again on a later pass. The list sent here is errorContext.
                SentryErrorReporter().logCaughtError(
                    "RecyclerView IOOBE",
                    errorContext
                )
            } catch (ex: Exception) {
                Logger.errorFromThrowable(ex)
            }
        }
    }
}
