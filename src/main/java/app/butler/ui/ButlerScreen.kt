/*
 * Renders the butler chat start screen once the view model has supplied its initial data: an icon,
 * a title, a description and a list of suggestions. Taps on a suggestion are forwarded to the view
 * model along with the suggestion's index. A view-model flag shows an onboarding tooltip below the
 * suggestions, together with a transparent overlay across the screen; tapping that overlay asks
 * the view model to dismiss the tooltip. Until the initial data arrives, nothing is drawn.
 */
package app.butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.butler.ButlerChatViewModel
import app.ui3.chineseBlack
import butler.ui.OnboardingTooltip
import butler.ui.SuggestionFlow
import com.prilaria.R

@Composable
fun ButlerScreen(viewModel: ButlerChatViewModel) {
    // Collected only while the lifecycle is at least STARTED; a null value means the data has not
    // arrived yet.
    val initData = viewModel.initData.collectAsStateWithLifecycle()
    val bookMarkSheetVisibility = viewModel.showOnboardingTooltip
    // The !! reads below rely on this null check, made in the same composition.
    if (initData.value != null) {
        // Box stacks its children, so the overlay declared after the Column is placed on top of
        // it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Butler Icon
                Icon(
                    painter = painterResource(id = R.drawable.ic_butler_icon),
                    contentDescription = stringResource(R.string.butler_icon),
                    modifier = Modifier.size(74.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = initData.value!!.title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.chineseBlack,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp
                )

                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = initData.value!!.description,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Each tap passes the tapped item and its position in the list to the view model.
                SuggestionFlow.renderSuggestions(initData.value!!.suggestionItems) { suggestionItem, itemIndex ->
                    viewModel.onSuggestionClicked(suggestionItem, itemIndex)
                }


                // This reads the same flag as the overlay below, so the tooltip and its
                // tap-catching overlay appear and disappear together.
                if (bookMarkSheetVisibility.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp, vertical = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        OnboardingTooltip()
                    }
                }

            }
            // While the tooltip is shown, this overlay sits above every element of the Column, so
            // taps on suggestions reach the overlay instead of their own handlers. It fills only
            // the padded Box, so taps in the 20dp side margins are not caught.
            if (bookMarkSheetVisibility.value) {
                // Full-size overlay that dismisses the tooltip on any tap
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .clickable {
                            viewModel.dismissOnboardingTooltip()
                        }
                )
            }

        }

    }
}
