/*
 * Names the playback engine choice, with NONE meaning no engine.
 */
package player

enum class PlayerEngine {
    EXOPLAYER,
    MEDIA3,
    NONE
}
