package com.prilaria.bean.chatMessages

import app.graphql.input.EmptyHolder
import n40.d0_2
import n40.z_2

/**
 * Holds a failed chat send so it can be reported or retried; request maps default to empty, not
 * null, while other payloads stay null until set.
 */
data class ChatErrorMessage(
    var type: String = "",
    var timestamp: String = "",
    var paramRequestBody: HashMap<String, d0_2>? = hashMapOf(),
    var paramStringBody: HashMap<String, String>? = hashMapOf(),
    var multipartBody: z_2.c_2? = null,
    var chatMessage: Messages? = null,
    var sendChatMessageInput: EmptyHolder? = null,
    var error: String? = null
)
