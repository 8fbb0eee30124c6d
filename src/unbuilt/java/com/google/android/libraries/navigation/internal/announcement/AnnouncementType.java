/*
 * Enumerates the kinds of voice announcement; VoiceInstruction.create assigns PREPARE, ACT,
 * SUCCESS, OTHER_WITH_LOCALIZED_NAME or UNKNOWN from a route step's type.
 */
package com.google.android.libraries.navigation.internal.announcement;

/**
 * Types of announcement.
 */
public enum AnnouncementType {
    PREPARE,
    ACT,
    SUCCESS,
    ERROR,
    DISTANCE_PREFIX,
    PREROLL_SOUND_ONLY,
    TEST_NAVIGATION_VOICE,
    SILENT,
    DELAY,
    UNKNOWN,
    OTHER_WITH_LOCALIZED_NAME,
    OTHER,
    URI
}
