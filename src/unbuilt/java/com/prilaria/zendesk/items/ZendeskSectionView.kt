/*
 * A vertical layout holding a title TextView from layout_zendesk_section, followed by one row per
 * ZendeskItem built by ZendeskItemView. setItems may be called repeatedly: it removes the rows of
 * the previous call, shows or hides the title, and adds new rows, flagging the last one.
 */
package com.prilaria.zendesk.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.prilaria.R
import com.prilaria.bean.zendesk.ZendeskItem
import com.prilaria.utils.AppUtils
import itemviews.ItemClickListener
import itemviews.ZendeskItemView

class ZendeskSectionView : LinearLayout {

    private lateinit var sectionTitle: TextView
    private lateinit var utils: AppUtils

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_zendesk_section, this, true)

        orientation = VERTICAL
        utils = AppUtils(context)
        sectionTitle = rootView.findViewById(R.id.tvZendeskSectionTitle)
        utils.applyFont(sectionTitle)
    }

    fun setItems(title: String?, items: List<ZendeskItem>, listener: ItemClickListener) {
        // The first child is the section title; drop the item views added before
        if (childCount > 1) {
            // Removes every child after index 0. For example, with childCount 4 it removes three
            // views starting at index 1.
            removeViews(1, childCount - 1)
        }

        if (!title.isNullOrBlank()) {
            sectionTitle.text = title
            sectionTitle.visibility = VISIBLE
        } else {
            sectionTitle.visibility = GONE
        }

        // An empty list gives -1 and adds no rows. With three items, only index 2 is passed true
        // as the last row.
        val lastIndex = items.size - 1
        items.forEachIndexed { index, item ->
            val view = ZendeskItemView(utils, this)
            view.bind(item, index == lastIndex, listener)
            addView(view.getView())
        }
    }
}
