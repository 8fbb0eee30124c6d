/*
 * Renders one location as a full-width rounded card with its title above its address, and passes
 * the tapped Location to onClick. The isSelected argument alone switches the card's fill, the
 * title and address colors, and the title weight between bold and medium. It also controls whether
 * a green check icon is shown. The card keeps no state of its own, so the caller decides which
 * location counts as selected.
 */
package butler.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.rippleClickable
import app.ui3.azureishWhite
import app.ui3.butlerTextColorGreen
import app.ui3.chineseBlack
import app.ui3.cultured
import app.ui3.darkGray
import com.prilaria.R
import com.prilaria.butler.ui.model.Location
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun LocationItem(
    item: Location,
    isSelected: Boolean,
    onClick: (Location) -> Unit,
) {
    val backgroundColor = if (isSelected) MaterialTheme.colors.azureishWhite
    else MaterialTheme.colors.cultured

    val titleColor = if (isSelected) MaterialTheme.colors.butlerTextColorGreen
    else MaterialTheme.colors.chineseBlack

    val addressColor = if (isSelected) MaterialTheme.colors.butlerTextColorGreen
    else MaterialTheme.colors.darkGray
    val shape = RoundedCornerShape(16.dp)
    // The 70 dp minimum keeps short entries at a consistent height while still letting long
    // addresses make the card taller.
    Surface(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 70.dp)
        .rippleClickable(
            onClick = { onClick.invoke(item) }
        ),
        shape = shape,
        color = backgroundColor,
        elevation = 0.dp) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
           Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
               // A null title or address is shown as empty text instead of failing.
               Text(
                   text = item.title ?: "",
                   style = TextStyle(
                       fontSize = 14.sp,
                       fontWeight = if (isSelected) FontWeight.Bold
                       else FontWeight.Medium,
                       color = titleColor,
                       letterSpacing = 0.sp,
                       lineHeight = 19.sp,
                   ),
               )
               Text(
                   text = item.address ?: "",
                   color = addressColor
               )
           }
            // The row uses Start arrangement and the column has no weight, so the check icon sits
            // right after the text rather than at the far edge of the card.
            if (isSelected) {
                // Tint Unspecified draws the drawable in its own colors. The content description
                // comes from a string resource, so screen readers can announce the icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_checked_circle_green),
                    contentDescription = stringResource(id = R.string.lbl_select),
                    modifier = Modifier
                        .size(24.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
