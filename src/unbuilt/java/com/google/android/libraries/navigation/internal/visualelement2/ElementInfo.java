/*
 * Declares a serializable, read-only view of an element: its identity key, label and tag.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.identity.ElementIdentity;

import java.io.Serializable;

public interface ElementInfo extends Serializable {
    ElementIdentity getKey();

    String getLabel();

    String getTag();
}
