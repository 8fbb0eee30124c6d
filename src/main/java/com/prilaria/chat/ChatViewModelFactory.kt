/*
 * Creates a ChatMessageViewModel from chatHelper's objUtils and orderIdOrEmpty for any requested
 * class, ignoring modelClass and casting the result unchecked.
 */
package com.prilaria.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.chat.ChatMessageViewModel

class ChatViewModelFactory(private val chatHelper: ChatHelper) : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        return ChatMessageViewModel(chatHelper.objUtils, chatHelper.orderIdOrEmpty) as U
    }
}
