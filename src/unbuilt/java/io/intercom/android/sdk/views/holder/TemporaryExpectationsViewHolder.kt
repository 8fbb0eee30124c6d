/*
 * Shows a conversation part in a RecyclerView row through Compose. bind finds the row's
 * ComposeView and sets themed content. That content passes the text of the part's first block to
 * TemporaryExpectationsComponent, inside a box with 16 dp of horizontal padding.
 */
package io.intercom.android.sdk.views.holder

import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView

import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.models.Part

internal class TemporaryExpectationsViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView), ConversationPartViewHolder {
    override fun bind(part: Part, blocksLayout: ViewGroup) {
        // setContent replaces whatever an earlier bind set, so a reused row shows only the new
        // part.
        itemView.findViewById<ComposeView>(R.id.compose_view).setContent {
            IntercomTheme(content = {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Only the first block is read, and an empty blocks list makes this index
                    // throw.
                    val text = part.blocks[0].text
                    TemporaryExpectationsComponent(text)
                }
            })
        }
    }
}
