package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.butler.FeedbackSheetViewModel
import app.di2.DependencyProvider
import app.modifier.rippleClickable
import app.ui3.ThemedSurface
import butler.ui.FeedbackSuggestionList
import com.prilaria.R
import com.prilaria.butler.ui.model.FeedbackSuggestionItem
import com.prilaria.butler.ui.model.FeedbackUiState

/**
 * The butler chat's feedback (ButlerFeedbackBottomSheet): a rating of one to five stars; once rated, the quick
 * options the server gives for it, a comment and the send button. Sent feedback, or a signed-out session, closes it.
 */
@Composable
fun ButlerFeedbackScreen(sessionId: String, onDismiss: () -> Unit) {
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
    val viewModel = remember(sessionId) {
        ViewModelProvider(owner, DependencyProvider.createFeedbackFactory(sessionId = sessionId))[FeedbackSheetViewModel::class.java]
    }
    val state by viewModel.uiState.collectAsState()
    var rating by remember { mutableIntStateOf(0) }
    var selected by remember { mutableStateOf(emptyList<FeedbackSuggestionItem>()) }
    var comment by remember { mutableStateOf("") }
    var failed by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.errorEvent.collect { failed = it } }
    LaunchedEffect(viewModel) { viewModel.unauthenticatedEvent.collect { onDismiss() } }
    LaunchedEffect(state) { if (state == FeedbackUiState.Submitted) onDismiss() }

    ThemedSurface {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.butler_feedback_title), fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (1..5).forEach { star ->
                    Text(if (star <= rating) "★" else "☆", fontSize = 32.sp, modifier = Modifier.rippleClickable {
                        rating = star
                        viewModel.getButlerFeedbackSuggestions(star)
                    })
                }
            }
            (state as? FeedbackUiState.AdditionalDetails)?.let { details ->
                details.feedbackSuggestions?.let { FeedbackSuggestionList(enabled = true, feedbackSuggestions = it) { chosen -> selected = chosen } }
                OutlinedTextField(value = comment, onValueChange = { comment = it }, modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(R.string.butler_feedback_comment_hint)) })
                if (failed) Text(stringResource(R.string.butler_feedback_error))
                Button(onClick = {
                    failed = false
                    viewModel.submitFeedback(rating, selected.map { it.text }.ifEmpty { null }, comment.ifBlank { null })
                }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.butler_feedback_submit)) }
            }
        }
    }
}
