/*
 * When invoked, gets the ChatMessageViewModel scoped to owner through ChatViewModelFactory;
 * ViewModelProvider reuses an existing instance, so the factory runs only when none exists yet.
 */
package com.prilaria.chat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.chat.ChatMessageViewModel

class ChatViewModelInitializer(
    private val owner: FragmentActivity,
    private val chatHelper: ChatHelper
) : () -> ChatMessageViewModel {
    override fun invoke(): ChatMessageViewModel {
        val viewModelFactory = ChatViewModelFactory(chatHelper)
        return ViewModelProvider(owner, viewModelFactory).get(ChatMessageViewModel::class.java)
    }
}
