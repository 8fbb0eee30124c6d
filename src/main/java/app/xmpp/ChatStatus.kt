/*
 * Entry order matters: status numbers sent and received map to these constants by ordinal.
 */
package app.xmpp

enum class ChatStatus {
    TEMP,
    COMPOSING,
    COMPOSING_PAUSED,
    RECORDING,
    RECORDING_PAUSED
}
