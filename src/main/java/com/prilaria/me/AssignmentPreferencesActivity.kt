/*
 * Shows a pull-to-refresh list of assignment preferences built with Jetpack Compose, mixing
 * section headers, toggle rows and divider bars. onCreate puts a ComposeView on screen that calls
 * renderScreen, which reads skillsState from the view model and passes it to renderBody.
 * renderBody shows either the list or a centred message, and renderItems lays out each ListItem by
 * its kind. Pulling down calls loadSkills, and tapping a row's toggle calls setSkillActive with
 * the opposite of that row's current isChecked value.
 */
package com.prilaria.me

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.graphql.BaseActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import app.compose.ClickableCard
import app.graphql2.AssignmentPreferenceModel
import app.ui3.ThemedSurface
import app.ui3.dividerColor
import app.ui3.shadowColor
import app.assignment.viewmodel.AssignmentPreferencesViewModel

/**
 * An activity whose whole UI comes from Compose functions declared as its own members, so they can
 * call onBackPressed and use the activity as the ViewModelProvider owner.
 */
class AssignmentPreferencesActivity : BaseActivity() {

    /**
     * The three kinds of row the list can show; the when in renderItems handles every subclass, so
     * adding one means adding a branch there.
     */
    sealed class ListItem {
        data class Header(val title: String, val description: String) : ListItem()

        /**
         * isChecked and isLoading are plain vars, so a row shows whatever values they held when it
         * was last composed.
         */
        data class Item(
            val id: String,
            val title: String,
            val description: String,
            var isChecked: Boolean,
            var isLoading: Boolean,
            val type: Int
        ) : ListItem() {
            // type 1 comes from a skill, type 2 from a preference setting
            val isSkill = type == 1
            /**
             * Any type other than 1 or 2 leaves both isSkill and isSetting false.
             */
            val isSetting = type == 2
            /**
             * The match ignores case, so an id of "AUTO_ACCEPT" also counts.
             */
            val isAutoAccept = id.equals("auto_accept", ignoreCase = true)

            /**
             * Builds a row from a skill, copying isActive into isChecked and setting type 1, so
             * isSkill is true.
             */
            constructor(skill: AssignmentPreferenceModel.Skill) : this(
                id = skill.id,
                title = skill.title,
                description = skill.description,
                isChecked = skill.isActive,
                isLoading = false,
                type = 1
            )

            /**
             * A setting counts as checked only when its value is the text "true" in any case;
             * values like "1" or "yes" give false.
             */
            constructor(setting: AssignmentPreferenceModel.PreferenceNode) : this(
                id = setting.identifier,
                title = setting.name,
                description = setting.description,
                isChecked = setting.value.equals("true", ignoreCase = true),
                isLoading = false,
                type = 2
            )
        }

        /**
         * A single shared instance, so the Divider branch in renderItems matches it by equality.
         */
        object Divider : ListItem()
    }

    /**
     * Stateless body: everything it shows and every action comes in through its parameters, which
     * makes it usable with any data source.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderBody(
        items: ResultInfo<List<ListItem>>,
        refreshing: Boolean,
        onRefresh: () -> Unit,
        onItemClick: (ListItem.Item) -> Unit
    ) {
        // Links the pull gesture to onRefresh; the indicator below follows the refreshing flag
        // that the caller passes in.
        val state = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = onRefresh
        )

        Scaffold { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues)
            ) {
                // The toolbar's back arrow runs the activity's own back handling.
                renderToolbar(onBackClick = { onBackPressed() })

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(state)
                ) {
                    val itemList = items.value
                    // A null or empty list falls through to the message branch.
                    if (!itemList.isNullOrEmpty()) {
                        renderItems(itemList, onItemClick, modifier = Modifier.matchParentSize())
                    } else {
                        // A successful result with no items shows the "no data" string; any other
                        // result shows its errorMessage, or blank text when that is null.
                        val msg = if (items.isSuccess && itemList.isNullOrEmpty()) {
                            stringResource(R.string.no_data_available)
                        } else {
                            items.errorMessage ?: ""
                        }
                        // verticalScroll makes the message area scrollable, so the pull-refresh
                        // gesture, which responds to nested scrolling, still works when there is
                        // no list; wrapContentSize centres the text in the full-size box.
                        Text(
                            text = msg,
                            modifier = Modifier
                                .matchParentSize()
                                .verticalScroll(rememberScrollState())
                                .wrapContentSize(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = MaterialTheme.colors.onBackground,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_regular))
                            )
                        )
                    }

                    // Declared after the content, so it is drawn on top of it at the top centre.
                    PullRefreshIndicator(
                        refreshing = refreshing,
                        state = state,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        }
    }

    /**
     * The default argument fetches the view model through a provider scoped to this activity, so
     * recompositions get the same instance.
     */
    @Composable
    fun renderScreen(viewModel: AssignmentPreferencesViewModel = ViewModelProvider(this)[AssignmentPreferencesViewModel::class.java]) {
        // Reading the state through a delegate subscribes this composable, so a new skillsState
        // value redraws the screen.
        val items by viewModel.skillsState
        // The spinner shows while the current result reports isProgress.
        renderBody(
            items = items,
            refreshing = viewModel.skillsState.value.isProgress,
            onRefresh = { viewModel.loadSkills() },
            onItemClick = { item -> viewModel.setSkillActive(item, !item.isChecked) }
        )
    }

    /**
     * A fixed header bar with a back arrow at the start and the screen title centred.
     */
    @Composable
    fun renderToolbar(
        onBackClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Modifier order matters: the shadow is applied first, and the 5dp bottom padding comes
        // before the background, so that strip is left without the fill colour.
        Box(
            modifier = modifier
                .shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colors.shadowColor,
                    spotColor = MaterialTheme.colors.shadowColor
                )
                .fillMaxWidth()
                .heightIn(min = 65.dp)
                .padding(bottom = 5.dp)
                .background(MaterialTheme.colors.onBackground)
        ) {
            // ContentScale.None draws the icon at its own size inside the 24dp tap area.
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow_new),
                contentDescription = "back navigation arrow",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(24.dp)
                    .height(24.dp)
                    .clickable(onClick = onBackClick)
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.None
            )

            // The title uses the surface colour because the bar's background is onBackground.
            Text(
                text = stringResource(id = R.string.assignment_preferences),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = MaterialTheme.colors.surface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )
            )
        }
    }

    /**
     * One preference row: the text column takes the remaining width through weight(1f), which
     * keeps the toggle card against the end edge.
     */
    @Composable
    fun renderSettingRow(
        title: String,
        description: String,
        checked: Boolean,
        loading: Boolean,
        onToggleClicked: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
        ) {
            Column(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f)
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        lineHeight = 19.sp
                    )
                )
                Text(
                    text = description,
                    style = TextStyle(
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                        lineHeight = 14.sp
                    )
                )
            }
            // While loading is true, the card is passed isDisabled, so it reflects that a change
            // is in progress.
            ClickableCard(
                isSelected = checked,
                isDisabled = loading,
                onClick = onToggleClicked,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }

    /**
     * Lays out the flat list in order; headers, items and dividers keep the positions the caller
     * gave them.
     */
    @Composable
    fun renderItems(
        items: List<ListItem>,
        onItemClick: (ListItem.Item) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The 24dp top padding is added to the modifier the caller passed in.
        LazyColumn(
            modifier = modifier.padding(top = 24.dp),
        ) {
            // Rows are looked up by index without stable keys, so identity follows position in the
            // list.
            items(items.size) { index ->
                when (val item = items[index]) {
                    is ListItem.Header -> {
                        // A header shows its title and then its description, both indented 24dp to
                        // line up with the rows.
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .padding(horizontal = 24.dp),
                            style = TextStyle(
                                color = MaterialTheme.colors.onBackground,
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_bold))
                            )
                        )

                        Text(
                            text = item.description,
                            modifier = Modifier
                                .padding(horizontal = 24.dp),
                            style = TextStyle(
                                color = MaterialTheme.colors.onBackground.copy(alpha = 0.75f),
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_regular))
                            )
                        )
                    }

                    is ListItem.Item -> {
                        // The click hands back the whole Item, so the callback can read its
                        // current isChecked to work out the new value.
                        renderSettingRow(
                            title = item.title,
                            description = item.description,
                            checked = item.isChecked,
                            loading = item.isLoading,
                            onToggleClicked = { onItemClick(item) },
                            modifier = Modifier
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        )
                    }

                    // Matched by equality against the Divider object rather than with an is check.
                    ListItem.Divider -> {
                        // The padding comes before the height and background, so there is 16dp of
                        // empty space and then an 8dp strip in the divider colour.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                                .height(8.dp)
                                .background(MaterialTheme.colors.dividerColor)
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compose content is built in a ComposeView and set as the whole content view, wrapped in
        // ThemedSurface so MaterialTheme colours resolve to the app theme.
        val composeView = ComposeView(this).apply {
            setContent {
                ThemedSurface {
                    renderScreen()
                }
            }
        }
        setContentView(composeView)
    }

}
