/*
 * Builds a search screen with a text field and a list of auto-suggestions, laid out right-to-left
 * when AppPrefs reports Arabic and left-to-right otherwise. SearchScreen owns the query text and
 * passes it through SearchHeader to ToolSearchBar, whose edits flow back up via
 * onSearchTextChange. ToolSearchBar also debounces the text and reports it through
 * onSearchTriggered. Suggestions arrive from the caller as a parameter and are drawn as
 * SuggestionRow items, or as shimmering placeholder rows while loading with nothing to show. A row
 * click reports its index, its text and the query typed at that moment.
 */
package app.search.compose

import app.analytics.Analytics
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.bean.search.Suggestion
import com.prilaria.utils.AppPrefs
import app.compose.showImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.collectLatest
import text.highlight.TextHighlighter

@Composable
fun SearchScreen(
    suggestions: List<Suggestion>?,
    onSearchTriggered: (String) -> Unit,
    selectedString:String,
    onSearchTriggeredByKeyBoard:(String) ->Unit,
    onSuggestionClick: (position: Int, suggestions: String, searchQuery: String) -> Unit,
    isLoading: Boolean = false, onBackClick: () -> Unit
) {
    // Runs on every recomposition of SearchScreen, not only when the inputs change.
    Log.d("SearchScreen", "$suggestions\n Loading:${isLoading}")
    // Seeded from selectedString only on first composition, because remember has no key, so later
    // changes to selectedString do not reset it. ToolSearchBar keeps its own copy, kept in step
    // through onSearchTextChange.
    var searchText by remember { mutableStateOf(selectedString) }
    var runCount by remember { mutableStateOf(0) }
    // Keyed on the suggestions list, so it runs once each time a new list arrives, and a null list
    // logs nothing. The query read here is the one current when the list lands: a list of 5 for
    // "caf" logs 3, "caf", 5.
    LaunchedEffect(suggestions) {

            suggestions?.let {
                Analytics.getInstance()
                    .trackSearchSuggestions(searchText.length,searchText,it.size)
            }
    }
    // CompositionLocal for RTL support
    CompositionLocalProvider(LocalLayoutDirection provides if (AppPrefs.isArabic()) LayoutDirection.Rtl else LayoutDirection.Ltr) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both onSearchTextChange and onClearClick write the same searchText state, so the
            // list visibility and highlighting below follow the field.
            SearchHeader(
                isLoading = isLoading,
                searchText = searchText,
                onSearchTextChange = { searchText = it },
                onClearClick = { searchText = "" },
                onBackClick = onBackClick,
                onSearchTriggered = onSearchTriggered,
                onSearchTriggeredByKeyBoard = onSearchTriggeredByKeyBoard
            )

            // Last non-null suggestions, shown while a new result is pending
            var lastSuggestions by remember { mutableStateOf<List<Suggestion>?>(null) }
            // Copies each non-null list into lastSuggestions after composition. An empty list also
            // replaces it, which lets the placeholder branch below appear again while loading.
            LaunchedEffect(suggestions) {
                suggestions?.let { lastSuggestions = it }
            }

            // Search Content (Auto-suggest UI)
            val displaySuggestions = suggestions ?: lastSuggestions
            // The list shows only for a non-empty query with at least one suggestion, and an empty
            // query shows nothing even if suggestions exist. For example, with query "pi",
            // suggestions null and a previous list of 3, the 3 old rows stay visible.
            if (searchText.isNotEmpty() && displaySuggestions != null && displaySuggestions.isNotEmpty()) {
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Keys join the index and the suggestion text, so two items with the same
                    // suggestion text still get different keys, as LazyColumn requires.
                    itemsIndexed(displaySuggestions, key = { index, item -> "$index:${item?.suggestion}" }) { index, item ->
                        val suggestion = item?.suggestion ?: "__"
                        // Icons are picked per row from the Arabic preference, and the start icon
                        // matches the one in the search bar.
                        val startIcon = ImagePath.Resource(if (!AppPrefs.isArabic()) R.drawable.ic_search else R.drawable.ic_ar_search)
                        val endIcon = ImagePath.Resource(if (!AppPrefs.isArabic()) R.drawable.ic_arrow_top_right else R.drawable.ic_ar_right_top_arrow)
                         // The row reports only its index and text. The wrapper adds the current
                         // searchText as the third argument of onSuggestionClick.
                         SuggestionRow(
                            searchText = searchText,
                            index = index,
                            suggestion = suggestion,
                            startIcon = startIcon,
                            endIcon = endIcon,
                            onSuggestionClick = { i, clickedSuggestion -> onSuggestionClick(i, clickedSuggestion, searchText) }
                        )
                    }
                }
            } else if (isLoading && (displaySuggestions.isNullOrEmpty())) {
                // Reached only while loading with no list to show, whether or not the query is
                // empty. Outside these cases the area below the header stays blank.
                SuggestionPlaceholders()
            }
        }
    }


}

/**
 * Lays out the back arrow beside the search bar. Tapping the arrow calls onBackClick, and every
 * other callback passes straight through to ToolSearchBar.
 */
@Composable
private fun SearchHeader(
    isLoading: Boolean,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onBackClick: () -> Unit,
    onSearchTriggered: (String) -> Unit,
    onSearchTriggeredByKeyBoard: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(if (!AppPrefs.isArabic()) R.drawable.ic_left_arrow else R.drawable.ic_ar_left_arrow),
            contentDescription = "Search",
            modifier = Modifier
                .size(20.dp)
                .clickable { onBackClick() },
            tint = colorResource(R.color.dark_gray_17)
        )

        ToolSearchBar(
            isLoading,
            searchText,
            onSearchTextChange,
            onSearchTriggered,
            onSearchTriggeredByKeyBoard,
            onClearClick
        )
    }
}


/**
 * Draws six identical rows with empty text and empty Url images. isPlaceholder makes each row
 * shimmer and turns off its clicks, so the empty callback is not called. The empty searchText
 * sends every row down the bold-text branch of SuggestionRow.
 */
@Composable
private fun SuggestionPlaceholders() {
    (0 until 6).forEach {
        val suggestion =""
        val startIcon: ImagePath =ImagePath.Url("")
        val endIcon: ImagePath =ImagePath.Url("")
          SuggestionRow(
                    searchText = "",
                    index = 1,
                    suggestion =suggestion,
                    startIcon = startIcon ,
                    endIcon = endIcon,
                    isPlaceholder = true,
                    onSuggestionClick = { i, suggestion -> }
                )
    }
}

/**
 * Draws one suggestion as start icon, text and end icon, then a 1 dp divider, with the shimmer
 * modifier applied to each part when isPlaceholder is true.
 */
@Composable
fun SuggestionRow(
    searchText: String,
    index: Int,
    suggestion: String,
    startIcon: ImagePath,
    endIcon: ImagePath,
    isPlaceholder: Boolean = false,
    onSuggestionClick: (position: Int, suggestions: String) -> Unit,
) {
    // Shimmer over icons, text and divider while the row is a loading placeholder
    val placeholderModifier = if (isPlaceholder) Modifier.placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()) else Modifier
    // The Column's click area covers its horizontal padding and the divider. The Row inside
    // repeats the same handler for its own area, so a tap anywhere on the item gives one
    // onSuggestionClick(index, suggestion) call.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isPlaceholder) {
                onSuggestionClick(index, suggestion)
            }
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isPlaceholder) {
                    onSuggestionClick(index, suggestion)
                }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Start Icon
            showImage(
                startIcon,
                "Start Icon",
                Modifier.size(20.dp).then(placeholderModifier),
                colorFilter = ColorFilter.tint(Color.Black)
            )

            val fontFamily = FontFamily(Font(R.font.roboto_medium))

            // With no query there is nothing to highlight, so the whole suggestion is set in bold.
            // Placeholders take this branch.
            if(searchText.isEmpty()){
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(suggestion)
                    }
                },
                fontSize = 16.sp,
                fontFamily = fontFamily,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp)
                    .then(placeholderModifier)
            )}
            else {

               // Highlighting against the query is left to TextHighlighter, and a placeholder
               // passes empty text. TextDirection.Content picks the direction from the text
               // itself, so an Arabic suggestion reads right-to-left even in a left-to-right
               // layout.
               Text(TextHighlighter.buildHighlightedText(if(isPlaceholder) "" else suggestion,searchText), fontSize = 16.sp, fontFamily = fontFamily, modifier = Modifier
                   .weight(1f)
                   .padding(start = 16.dp, end = 16.dp)
                   .then(placeholderModifier), style = LocalTextStyle.current.copy(textDirection = TextDirection.Content))
            }

            // End Icon
            showImage(
                endIcon,
                "End Icon",
                Modifier.size(20.dp).then(placeholderModifier),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }

        // Sits under the Row but inside the Column's horizontal padding, so the divider is inset
        // 16 dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.light_gray_18))
                .then(placeholderModifier)
        )
    }
}


/**
 * Search field that keeps its own copy of the text and debounces typing into onSearchTriggered.
 * When the keyboard's search action is pressed, it sends the raw text to
 * onSearchTriggeredByKeyBoard.
 */
@Composable
fun ToolSearchBar(
    isLoading: Boolean,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onSearchTriggered: (String) -> Unit,
    onSearchTriggeredByKeyBoard: (String) -> Unit,
    onClearClick: () -> Unit) {
    // Seeded once from searchText, and later changes to searchText from the caller are not read
    // back. For that reason the clear button resets this state directly.
    var searchQuery by remember { mutableStateOf(searchText) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on searchQuery, so each edit cancels the previous effect and its pending 300 ms wait.
    // Only text left unchanged for 300 ms reaches onSearchTriggered, and it arrives trimmed:
    // typing "c", "ca", "caf" quickly sends just "caf". Blank or whitespace-only text, such as
    // after clearing, sends nothing. A non-empty seeded query is sent 300 ms after first
    // composition.
    LaunchedEffect(searchQuery) {
        snapshotFlow { searchQuery }
            .debounce(300)
            .collectLatest { query ->
                val trimmed = query.trim()
                if (trimmed.isNotEmpty()) {
                    onSearchTriggered(trimmed)
                }
            }
    }
    CompositionLocalProvider(LocalLayoutDirection provides if (AppPrefs.isArabic()) LayoutDirection.Rtl else LayoutDirection.Ltr) {

        // Runs once when the field enters composition. After 300 ms it focuses the field and asks
        // for the soft keyboard, if a controller is available.
        LaunchedEffect(Unit) {
            delay(300)
            focusRequester.requestFocus()
            keyboardController?.show()
        }

        // onValueChange updates the local copy first, then the parent's, so both hold the same
        // text. The Search IME action hides the keyboard and sends searchQuery untrimmed, even
        // when it is empty, unlike the debounced path.
        BasicTextField(
            value = searchQuery,
            onValueChange = { searchQuery = it;   onSearchTextChange(it)  },
            modifier = Modifier
                .padding(start = 12.dp)
                .clip(CircleShape)
                .focusRequester(focusRequester),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onSearchTriggeredByKeyBoard(searchQuery)
                }
            ),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .background(colorResource(R.color.light_gray_18), CircleShape)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(if(!AppPrefs.isArabic())R.drawable.ic_search else R.drawable.ic_ar_search),
                        contentDescription = "Search",
                        modifier = Modifier.size(16.dp), tint = colorResource(R.color.dark_gray_17)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Box(modifier = Modifier.weight(1f)) {
                        // The hint is drawn beneath innerTextField in the same Box, and only while
                        // the text is empty.
                        if (searchQuery.isEmpty()) {
                            Text(
                                text =if(!AppPrefs.isArabic())  "I want restaurant, location, coffee…" else "ابحث عن مطعم, كوفي أو اي مكان",
                                color = colorResource(R.color.dark_gray_17)
                            )
                        }
                        innerTextField()
                    }
                     // The trailing slot holds a clear button when there is text and no load in
                     // progress, and a spinner when there is text and a load is running. It is
                     // empty when the field is empty.
                     if (searchQuery.isNotEmpty() && !isLoading) {
                        // Clearing resets the local text and then the parent's, and onClearClick
                        // and onSearchTextChange("") both set the parent text to empty. The
                        // debounce then sees an empty query and sends nothing.
                        IconButton(
                            onClick = {
                                searchQuery = ""
                                onClearClick()
                                onSearchTextChange("")
                            },
                            modifier = Modifier
                                .background(colorResource(R.color.dark_gray_17), CircleShape)
                                .size(16.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_search),
                                contentDescription = null
                            )
                        }
                    } else if (searchQuery.isNotEmpty() && isLoading) {

                         CircularProgressIndicator(
                             modifier = Modifier.size(16.dp),
                             color = Color(0xFF5D5959),
                             strokeWidth = 2.dp
                         )
                      }
                }
            }
        )
    }


}
