/*
 * Renders the chat input row: a scrollable multi-line text field plus one trailing button that is
 * either send or microphone. The draft lives in local Compose state, and partial speech results
 * from the speech service are copied into it while recognition runs. View-model event flows for
 * mic clicks and permission checks, and the service's error flow, are collected in LaunchedEffects
 * by the collector classes. Whether the trailing button shows send comes from the draft, the
 * listening flag and the partial text, while whether send is active is tracked separately in
 * sendEnabled. The speech service is destroyed when this composable leaves composition or the
 * service instance changes.
 */
package butler.ui

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.prilaria.R
import speech.service.DefaultSpeechRecognitionService
import speech.service.SpeechRecognitionService
import app.dialog.DialogUtils
import app.butler.ButlerChatViewModel
import app.common.Utils
import app.ui3.chatInputBackground
import app.ui3.chatInputHint

@Composable
fun ChatInput(
    viewModel: ButlerChatViewModel,
    modifier: Modifier = Modifier,
    speechService: SpeechRecognitionService? = null
) {
    // The draft starts empty with the caret at 0. It is held with remember, unlike sendEnabled, so
    // it is not restored when the activity is recreated.
    val draftState: MutableState<TextFieldValue> =
        remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    val context = LocalContext.current
    // Set by the launcher result and by PermissionCollector; read by the mic icon and passed to
    // handleMicClick.
    val permissionDenied = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // A caller-supplied service is used as given; otherwise a default one is created once and
    // bound to this composable's coroutine scope.
    val speech = speechService ?: remember {
        DefaultSpeechRecognitionService(context, scope)
    }

    val micPermissionRequested = viewModel.isMicPermissionRequested.collectAsStateWithLifecycle()
    // On grant, listening starts at once; on refusal the denied flag is set, so the mic shows the
    // no-permission icon.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(speech, permissionDenied, isGranted)
    }

    val listening = speech.listening.collectAsStateWithLifecycle()
    val partialText = speech.partialText.collectAsStateWithLifecycle()
    // derivedStateOf recomputes only when the draft, listening or partial text it reads changes;
    // the result picks the send button over the mic.
    val canSendState = remember {
        derivedStateOf {
            canSend(draftState, listening, partialText)
        }
    }
    // Typing while speech recognition runs cancels the recognition
    val cancelListening = remember {
        derivedStateOf {
            isVoiceSendEnabled(canSendState, listening)
        }
    }

    // Mirror recognized speech into the text field
    LaunchedEffect(readStringState(partialText)) {
        // Empty partial text is skipped, so a reset recognizer does not wipe the field; the caret
        // goes to the end, e.g. partial "hello" gives selection 5, and any typed text is replaced.
        if (readStringState(partialText).isNotEmpty()) {
            writeTextFieldValue(
                draftState,
                readTextFieldValue(draftState).copy(
                    text = readStringState(partialText),
                    selection = TextRange(readStringState(partialText).length)
                )
            )
        }
    }

    LaunchedEffect(Unit) {
        speech.error.collect(SpeechErrorCollector(context))
    }

    LaunchedEffect(Unit) {
        viewModel.micPermissionCheckEvent.collect(
            PermissionCollector(context, micPermissionRequested, permissionDenied)
        )
    }

    LaunchedEffect(readBooleanState(cancelListening)) {
        // Keyed on the boolean, so the effect relaunches only when it flips, and cancel is called
        // once per false-to-true change.
        if (readBooleanState(cancelListening)) {
            speech.cancel()
        }
    }

    // Keyed on speech, so a newly supplied service instance causes the previous one to be
    // destroyed.
    DisposableEffect(speech) {
        onDispose { speech.destroy() }
    }

    val sendEnabled = rememberSaveable { mutableStateOf(false) }
    val placeholder = viewModel.chatInputHint.collectAsStateWithLifecycle()
    val chatInputEnabled = viewModel.isInputEnabled.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val appUtils = Utils(context)

    // Keyed on the text and on chatInputEnabled, so a change in either recomputes sendEnabled
    // here.
    LaunchedEffect(readTextFieldValue(draftState).text, readBooleanState(chatInputEnabled)) {
        // isNotBlank differs from the isNotEmpty in canSend: a draft of "   " shows the send
        // button but leaves it inactive.
        writeBoolean(
            sendEnabled,
            readTextFieldValue(draftState).text.isNotBlank() && readBooleanState(chatInputEnabled)
        )
    }

    LaunchedEffect(Unit) {
        // Each mic-click event is handled by ListeningToggleCollector, which reads the listening
        // state at that moment.
        viewModel.micClickEvent.collect(
            ListeningToggleCollector(speech, context, requestPermissionLauncher, viewModel, listening)
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.chatInputBackground)
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The height is capped at 300dp and the content scrolls vertically, so long drafts scroll
        // inside instead of growing the row.
        Box(
            modifier = Modifier
                .heightIn(max = 300.dp)
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            BasicTextField(
                value = readTextFieldValue(draftState),
                onValueChange = { newValue ->
                    onDraftChanged(draftState, sendEnabled, chatInputEnabled, newValue)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = readBooleanState(chatInputEnabled),
                textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
                singleLine = false,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint shows only while the draft is empty; recognized text fills the
                        // draft, so the hint hides once partial results arrive.
                        if (readTextFieldValue(draftState).text.isEmpty()) {
                            Text(
                                text = resolveHintText(
                                    readBooleanState(chatInputEnabled),
                                    readStringState(placeholder),
                                    readBooleanState(listening)
                                ),
                                color = MaterialTheme.colors.chatInputHint,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }
        // Example: draft "hi" and not listening gives send; typed text while listening with no
        // partial text yet also gives send, and cancels recognition; listening with partial text
        // gives the mic, so it can stop recognition.
        if (readBooleanState(canSendState)) {
            IconButton(
                onClick = {
                    onSendClick(
                        appUtils = appUtils,
                        viewModel = viewModel,
                        context = context,
                        sendEnabled = sendEnabled,
                        draft = draftState
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(36.dp),
                enabled = true
            ) {
                // The button stays enabled, and only the icon reflects sendEnabled; onSendClick
                // ignores taps while sendEnabled is false.
                Icon(
                    painter = painterResource(
                        if (readBooleanState(sendEnabled)) R.drawable.ic_butler_send_active
                        else R.drawable.ic_butler_send_disable
                    ),
                    contentDescription = stringResource(R.string.lbl_send_message),
                    tint = Color.Unspecified
                )
            }
        } else {
            IconButton(
                onClick = {
                    onMicToggle(
                        appUtils = appUtils,
                        viewModel = viewModel,
                        context = context,
                        permissionDenied = permissionDenied
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(36.dp),
                enabled = readBooleanState(chatInputEnabled)
            ) {
                Icon(
                    painter = painterResource(
                        resolveMicIcon(
                            readBooleanState(chatInputEnabled),
                            readBooleanState(listening),
                            readBooleanState(permissionDenied)
                        )
                    ),
                    contentDescription = stringResource(R.string.lbl_send_message),
                    modifier = Modifier.size(36.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

private fun onPermissionResult(
    speech: SpeechRecognitionService,
    permissionDenied: MutableState<Boolean>,
    isGranted: Boolean
) {
    if (isGranted) speech.startListening() else
        writeBoolean(permissionDenied, true)
}

/**
 * Order matters: the listening hint wins over the placeholder, and a non-empty view-model
 * placeholder wins over both defaults. For example, input disabled, placeholder "" and not
 * listening give the thinking text.
 */
@Composable
private fun resolveHintText(
    chatInputEnabled: Boolean,
    placeholder: String?,
    isListening: Boolean
): String = when {
    isListening -> stringResource(R.string.voice_input_hint)
    !placeholder.isNullOrEmpty() -> placeholder
    chatInputEnabled -> stringResource(R.string.type_your_message)
    else -> stringResource(R.string.butler_is_thinking)
}

/**
 * Precedence: disabled input beats everything, and a denied permission beats the listening state,
 * so a denied mic never shows as active.
 */
private fun resolveMicIcon(
    chatInputEnabled: Boolean,
    isListening: Boolean,
    isPermissionDenied: Boolean
): Int = when {
    !chatInputEnabled -> R.drawable.ic_butler_mic_disabled
    isPermissionDenied -> R.drawable.ic_butler_mic_no_permission
    isListening -> R.drawable.ic_butler_mic_active
    else -> R.drawable.ic_butler_mic
}

/**
 * Reading .value through these helpers inside composition or derivedStateOf still registers the
 * read for recomposition tracking.
 */
private fun readTextFieldValue(
    draft: MutableState<TextFieldValue>
): TextFieldValue = draft.value

private fun writeTextFieldValue(
    draft: MutableState<TextFieldValue>,
    value: TextFieldValue
) {
    draft.value = value
}

private fun readStringState(
    state: State<String>
): String = state.value

private fun readBooleanState(
    state: State<Boolean>
): Boolean = state.value

private fun writeBoolean(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

/**
 * True only when the send button would show during recognition, i.e. text exists but no partial
 * result has come yet; it drives cancelListening.
 */
private fun isVoiceSendEnabled(
    canSend: State<Boolean>,
    listening: State<Boolean>
): Boolean = readBooleanState(canSend) && readBooleanState(listening)

/**
 * While listening, the second clause reduces to an empty partial text. Example: draft "abc" with
 * partial "" gives true, and with partial "ab" gives false.
 */
private fun canSend(
    draft: MutableState<TextFieldValue>,
    listening: State<Boolean>,
    partialText: State<String>
): Boolean {
    return readTextFieldValue(draft).text.isNotEmpty() &&
        (!readBooleanState(listening) ||
            readBooleanState(listening) && readStringState(partialText).isEmpty())
}

/**
 * sendEnabled is updated in the same event, so the icon changes without waiting for the keyed
 * effect.
 */
private fun onDraftChanged(
    draft: MutableState<TextFieldValue>,
    sendEnabled: MutableState<Boolean>,
    chatInputEnabled: State<Boolean>,
    newValue: TextFieldValue
) {
    // The new value is kept as given, including any selection or caret move made by the user.
    writeTextFieldValue(draft, newValue)
    writeBoolean(
        sendEnabled,
        readTextFieldValue(draft).text.isNotBlank() && readBooleanState(chatInputEnabled)
    )
}

/**
 * When offline, a warning toast is shown and no click reaches the view model. The cast requires
 * the composition's context to be an Activity.
 */
private fun onMicToggle(
    appUtils: Utils,
    viewModel: ButlerChatViewModel,
    context: Context,
    permissionDenied: MutableState<Boolean>
) {
    if (appUtils.isNetworkConnected) {
        viewModel.handleMicClick(readBooleanState(permissionDenied))
    } else {
        DialogUtils.showWarningToast(
            context as Activity,
            context.getString(R.string.no_internet_msg_for_butler)
        )
    }
}

/**
 * The text is trimmed before sending, e.g. "  hi \n" goes out as "hi". The draft and sendEnabled
 * are then reset, so the icon returns to disabled.
 */
private fun onSendClick(
    appUtils: Utils,
    viewModel: ButlerChatViewModel,
    context: Context,
    sendEnabled: MutableState<Boolean>,
    draft: MutableState<TextFieldValue>
) {
    if (appUtils.isNetworkConnected) {
        if (readBooleanState(sendEnabled)) {
            viewModel.sendTextMessage(readTextFieldValue(draft).text.trim())
            writeTextFieldValue(
                draft,
                readTextFieldValue(draft).copy(text = "", selection = TextRange(0))
            )
            writeBoolean(sendEnabled, false)
        }
    } else {
        DialogUtils.showWarningToast(
            context as Activity,
            context.getString(R.string.no_internet_msg_for_butler)
        )
    }
}
