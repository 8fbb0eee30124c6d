package com.prilaria.bean.chatMessages

import app.graphql.input.EmptyHolder
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds a failed chat send so it can be reported or retried; request maps default to empty, not
 * null, while other payloads stay null until set.
 */
data class ChatErrorMessage(
    var type: String = "",
    var timestamp: String = "",
    var paramRequestBody: HashMap<String, RequestBody>? = hashMapOf(),
    var paramStringBody: HashMap<String, String>? = hashMapOf(),
    var multipartBody: MultipartBody.Part? = null,
    var chatMessage: Messages? = null,
    var sendChatMessageInput: EmptyHolder? = null,
    var error: String? = null
)
