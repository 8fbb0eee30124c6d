package com.prilaria.chat

import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModelProvider

import app.chat.ChatMessageViewModel

class ChatViewModelInitializer(
    private val owner: q_2,
    private val chatHelper: ChatHelper
) : t00.a_2<ChatMessageViewModel> {
    /**
     * ViewModelProvider returns the instance already stored for owner. The factory runs only on
     * the first call, so later calls keep the first orderId.
     */
    override fun invoke(): ChatMessageViewModel {
        val viewModelFactory = ChatViewModelFactory(chatHelper)
        return ViewModelProvider(owner, viewModelFactory).get(ChatMessageViewModel::class.java)
    }
}
