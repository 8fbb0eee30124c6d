/*
 * Shows the pending-ratings row only when the order has at least one pending rating, and hides it
 * otherwise. The row starts hidden until bind runs. bind also stores the listener that a tap on
 * the row reaches, and the tap goes through only while Utils allows clicks and the network is
 * available.
 */
package com.prilaria.order.courier

import android.view.View
import app.binding.RatingRowBinding
import app.common.AccessibilityHelper
import app.common.Utils
import app.graphql.CaltaVanDetailsQuery
import app.common.ViewUtils
import com.prilaria.utils.AppPrefs

class OrderItemsViewHolder(private val view: View) {
	interface ActionListener {
		fun onActionClicked()
	}

	private val binding = RatingRowBinding.bind(view)
	/**
	 * Set only in bind.
	 */
	private lateinit var listener: ActionListener
	private val appUtils: Utils = Utils(view.context)

	private fun onActionClicked(v: View) {
		if (appUtils.isClickAllowed() && Utils.isNetworkAvailable(view.context)) {
			listener.onActionClicked()
		}
	}

	init {
		ViewUtils.hide(binding.root)
		binding.rootLayout.setOnClickListener { this.onActionClicked(it) }
	}

	fun bind(data: CaltaVanDetailsQuery.Data2, listener: ActionListener) {
		this.listener = listener

		val pendingRatingsCount = data.order?.details?.rating?.pendingRatingsCount ?: 0

		if (pendingRatingsCount > 0) {
			ViewUtils.show(binding.root)
			// For example, 3 pending ratings with the pending label give the count, a space, then
			// the label.
			binding.ratingCountText.text = "$pendingRatingsCount ${data.labels?.order?.orderDetails?.pending.orEmpty()}"
			binding.ratingLabelText.text = data.labels?.order?.orderDetails?.ratings?.name.orEmpty()
			if (AppPrefs.isArabic()) {
				AccessibilityHelper.mirrorView(binding.arrowImage)
			}
		} else {
			ViewUtils.hide(binding.root)
		}
	}

}
