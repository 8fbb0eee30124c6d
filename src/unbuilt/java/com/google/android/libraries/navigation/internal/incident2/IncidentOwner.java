/*
 * Marker interface with no members for the owner handed to ActionCard.
 */
package com.google.android.libraries.navigation.internal.incident2;

public interface IncidentOwner {
}
