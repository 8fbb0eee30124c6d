/*
 * Lists four audio states as plain constants with no attached data.
 */
package com.prilaria.bean.chatMessages

enum class AudioState {
    IDLE, PLAYING, PAUSED, DOWNLOADING
}
