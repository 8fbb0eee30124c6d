/*
 * Shows a dialog where the user confirms a saved location for either pick-up or drop-off, or asks
 * to add a new one. The bundle's isPickup flag chooses the title, subtitle and button text, and is
 * passed with the starting location to viewModel.setup. After that, the view model's isLoading,
 * locations and selectedId drive the list. A tap on a row updates the view model and then reports
 * the location to the caller. The close and add buttons only forward to onDismiss and
 * onAddNewClick.
 */
package app.butler.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.butler.BookmarkSheetViewModel
import app.ui3.bodyMedium
import app.ui3.butlerTextColorGreen
import app.ui3.getRobotoFontFamily
import app.ui3.goGreen
import app.ui3.platinum
import butler.ui.LocationItem
import butler.ui.ShimmerLoading
import butler.ui.showScrimDialog
import com.prilaria.R
import com.prilaria.butler.ui.model.BookmarkSheetBundle
import com.prilaria.butler.ui.model.Location

/**
 * The view model supplies the list state. The callbacks let the caller close the sheet, take the
 * chosen location or start adding a new one. location is passed to setup as the starting point and
 * may be null.
 */
@Composable
fun BookmarkSheet(
    bookmarkSheetBundle: BookmarkSheetBundle,
    location: Location? = null,
    viewModel: BookmarkSheetViewModel,
    onDismiss: () -> Unit,
    onLocationSelected: (Location) -> Unit,
    onAddNewClick: () -> Unit
) {
    // Because the key is the constant true, setup runs once when this composable enters
    // composition. Later changes to location or isPickup do not call it again. The effect sits
    // outside showScrimDialog, so setup runs whatever the show flag is.
    LaunchedEffect(true) {
        viewModel.setup(location, bookmarkSheetBundle.isPickup)
    }
    // Each of these three texts has a pick-up and a drop-off variant, chosen by the same isPickup
    // flag.
    val title =
        if (bookmarkSheetBundle.isPickup) stringResource(R.string.confirm_pick_up_location)
        else stringResource(R.string.confirm_drop_off_location)

    val subTitle =
        if (bookmarkSheetBundle.isPickup) stringResource(R.string.where_do_you_want_the_items_to_pick_from)
        else stringResource(R.string.where_do_you_want_the_items_to_be_delivered)

    val addNewTitle =
        if (bookmarkSheetBundle.isPickup) stringResource(R.string.new_pick_up_location)
        else stringResource(R.string.new_drop_off_location)

    showScrimDialog(
        show = bookmarkSheetBundle.show
    ) {
        // The height cap of 700dp bounds the whole sheet. The 55dp bottom padding keeps the add
        // button clear of the sheet's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 700.dp)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 55.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the close button does not use. A long
                // title therefore wraps instead of pushing the button out of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = MaterialTheme.colors.platinum,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp,
                        lineHeight = 19.sp
                    )
                )
                IconButton(
                    onClick = onDismiss
                ) {
                    // Color.Unspecified leaves the drawable's own colours untinted.
                    Icon(
                        painter = painterResource(R.drawable.ic_close_butler),
                        contentDescription = stringResource(id = R.string.lbl_close),
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subTitle,
                color = MaterialTheme.colors.platinum,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Capping this box at 250dp keeps a long list scrolling inside its LazyColumn, so the
            // header and add button stay in view.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 250.dp)
            ) {
                // While loading, three shimmer placeholders with the same 12dp gaps stand in for
                // real rows.
                if (viewModel.isLoading) {
                    LazyColumn {
                        items(3) {
                            ShimmerLoading()
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                } else {
                    LazyColumn {
                        // A row is marked selected when its id equals selectedId. If several
                        // locations share an id, each of them shows as selected.
                        items(viewModel.locations) { location ->
                            LocationItem(
                                item = location,
                                isSelected = viewModel.selectedId == location.id
                            ) {
                                // The view model is updated before the caller's callback runs, so
                                // the selection is already recorded when onLocationSelected sees
                                // the location.
                                viewModel.selectLocation(location)
                                onLocationSelected(location)
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            // The add button is shown in both the loading and loaded states.
            OutlinedButton(
                onClick = onAddNewClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, MaterialTheme.colors.goGreen)
            ) {
                // contentDescription is null because the text beside the icon already names the
                // action.
                Icon(
                    painter = painterResource(R.drawable.ic_menu_plus),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = addNewTitle,
                    color = MaterialTheme.colors.butlerTextColorGreen,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = getRobotoFontFamily(),
                        lineHeight = 19.sp
                    )
                )
            }
        }
    }
}
