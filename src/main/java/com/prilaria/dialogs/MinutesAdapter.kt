/*
 * Reports Int.MAX_VALUE items so its list scrolls as if endless; rows come from the supplied
 * holder factory.
 */
package com.prilaria.dialogs

import android.view.ViewGroup

import app.ui3.BaseViewHolder
import app.ui3.SimpleListAdapter

class MinutesAdapter(
    onCreate: (parent: ViewGroup, viewType: Int) -> BaseViewHolder<String?>
) : SimpleListAdapter<String?>(
    createVH = onCreate
) {
    override fun getItemCount(): Int = Int.MAX_VALUE
}
