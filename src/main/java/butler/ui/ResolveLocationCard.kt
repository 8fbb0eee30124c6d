/*
 * Renders a chat card for a server message that asks the user to settle on a location. The card
 * has a header with the butler icon and the message text, then a bordered box with the location
 * title, an optional distance and an address line, followed by action buttons. Buttons appear only
 * while the location is not finalized: with a known location the user can confirm it or choose a
 * branch, and without one they can open a map picker. The card keeps no state of its own, redraws
 * entirely from the passed data, and reports every user action through its three callbacks.
 */
package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.showImage
import app.ui3.DavysGrey
import app.ui3.cultured
import app.ui3.info
import app.ui3.primaryAction
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.butler.ui.model.Location
import com.prilaria.butler.ui.model.LocationType
import com.prilaria.butler.ui.model.ServerMessage

/**
 * Callbacks fire only from the buttons, never during composition. onConfirmLocationClick receives
 * the message's locationType together with the same non-null location that onSelectedBranchClick
 * gets.
 */
@Composable
fun ResolveLocationContent(
    data: ServerMessage.ResolveLocation,
    onLocationPickClick: () -> Unit,
    onConfirmLocationClick: (locationType: LocationType, location: Location) -> Unit,
    onSelectedBranchClick: (location: Location) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 9.dp),
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            showImage(
                path = ImagePath.Resource(R.drawable.ic_butler_icon),
                contentDescription = stringResource(R.string.butler_icon),
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = data.message,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    lineHeight = 16.sp
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Clipping comes before the border so both follow the same 8dp rounded shape. Padding is
        // applied last, so the 12dp inset sits inside the border rather than outside it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, MaterialTheme.colors.cultured, RoundedCornerShape(8.dp))
                .padding(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The round map badge and its trailing 8dp spacer are both inside the let, so when
                // there is no location the text column starts flush at the left edge with no
                // leftover gap.
                data.location?.let {
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colors.info),
                        contentAlignment = Alignment.Center,
                    ) {
                        showImage(
                            ImagePath.Resource(R.drawable.ic_select_on_map),
                            contentDescription = stringResource(R.string.lbl_location_on_map),
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                }

                // Weight 1f gives this column all row width left after the badge. This lets long
                // title and address text ellipsize instead of overflowing the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // ifEmpty turns an empty title into null so the elvis falls back to the
                        // generic location string; a title of only spaces is not empty and is
                        // shown as is. weight(1f, fill = false) lets the title shrink and
                        // ellipsize to keep the distance label visible, without stretching a short
                        // title across the row.
                        Text(
                            text = data.title.ifEmpty { null } ?: stringResource(R.string.location),
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = MaterialTheme.colors.primaryAction,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.sp,
                                lineHeight = 16.sp
                            )
                        )

                        data.distance?.let {
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.km_away, it.toDouble()),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = MaterialTheme.colors.info,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    letterSpacing = 0.sp,
                                    lineHeight = 14.sp
                                )
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(4.dp))

                    // Shows the location's address when a location is present. When location is
                    // null, or its address evaluates to null, the description from the message is
                    // shown instead.
                    Text(
                        text = data.location?.address ?: data.description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colors.DavysGrey,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.sp,
                            lineHeight = 14.sp
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // A finalized location hides every button, leaving the card as a read-only summary.
            // The 8dp spacer above is still drawn in that case.
            if (!data.isLocationFinalized) {
                // This null check is what lets both click lambdas below pass data.location where a
                // non-null Location is required.
                if (data.location != null) {
                    Row {
                        // Both buttons take weight 1f, so they split the row width equally around
                        // the 12dp gap between them.
                        Button(
                            onClick = { onConfirmLocationClick(data.locationType, data.location) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.info
                            )
                        ) {
                            Text(stringResource(R.string.lbl_confirm))
                        }

                        Spacer(modifier = Modifier.width(12.dp))

                        Button(
                            onClick = { onSelectedBranchClick(data.location) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.cultured
                            )
                        ) {
                            Text(stringResource(R.string.select_branch))
                        }
                    }
                } else {
                    // With no location yet, the only action offered is a full-width button that
                    // hands control to the map picker through onLocationPickClick.
                    Button(
                        onClick = { onLocationPickClick() },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.info
                        )
                    ) {
                        Text(stringResource(R.string.lbl_pick_location_on_map))
                    }
                }
            }
        }
    }
}
