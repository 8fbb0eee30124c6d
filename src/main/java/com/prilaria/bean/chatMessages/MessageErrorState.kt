/*
 * Lists three message error states as plain constants with no attached data.
 */
package com.prilaria.bean.chatMessages

enum class MessageErrorState {
    NONE, ERROR, RETRYING
}
