/*
 * Supplies the labels for three buttons (select branch, select on map and confirm) as composable
 * lambdas with a RowScope receiver, so they fit any slot that takes Row content. Each label lives
 * in a nested class that keeps one shared instance in its companion. The outer class's properties
 * forward to those instances. Callers reach everything through ExpiredOrderButtons.instance, so
 * the same lambda objects are handed out every time.
 */
package butler.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.showImage
import com.prilaria.R
import com.prilaria.appmodel.ImagePath

class ExpiredOrderButtons {

    /**
     * Renders only a centered label in black with normal weight. The other two labels use bold
     * white text.
     */
    class SelectBranchButtonContent {
        @Composable
        fun RowScope.content() {
            Text(
                text = stringResource(R.string.select_branch),
                modifier = Modifier.padding(vertical = 6.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 19.sp,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }

        companion object {
            val instance = SelectBranchButtonContent()
        }
    }


    /**
     * A nested Row centered vertically holds an icon, a 4 dp gap and a bold white label, so the
     * icon and the text line up with each other whatever alignment the surrounding Row uses.
     */
    class SelectOnMapButtonContent {
        @Composable
        fun RowScope.content() {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                showImage(
                    path = ImagePath.Resource(R.drawable.ic_select_on_map),
                    contentDescription = stringResource(R.string.lbl_location_on_map),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.select_on_map),
                    modifier = Modifier.padding(vertical = 6.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 19.sp,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }

        companion object {
            val instance = SelectOnMapButtonContent()
        }
    }

    /**
     * Uses the same bold white style as the map label but has no icon.
     */
    class ConfirmButtonContent {
        @Composable
        fun RowScope.content() {
            Text(
                text = stringResource(R.string.lbl_confirm),
                modifier = Modifier.padding(vertical = 6.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 19.sp,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }

        companion object {
            val instance: ConfirmButtonContent = ConfirmButtonContent()
        }
    }

    /**
     * content() is a member extension, so it needs two receivers: run supplies the shared instance
     * as the dispatch receiver, and the lambda's own RowScope is the extension receiver. The next
     * two properties follow the same pattern.
     */
    val selectBranchButtonContent: (@Composable RowScope.() -> Unit) = {
                SelectBranchButtonContent.instance.run { content() }
            }

    val selectOnMapButtonContent: (@Composable RowScope.() -> Unit) = {
            SelectOnMapButtonContent.instance.run { content() }
        }

    val confirmButtonContent: (@Composable RowScope.() -> Unit) = {
                ConfirmButtonContent.instance.run { content() }
            }

    /**
     * The properties are set up once per object, so reading them through this single instance
     * always yields the same lambda references.
     */
    companion object {
        val instance = ExpiredOrderButtons()
    }
}
