/*
 * Defines a listener tied to one enum element, with three callbacks for attach, detach and
 * release.
 */
package com.google.android.libraries.navigation.internal.visualelement2;

import com.google.android.libraries.navigation.internal.protos.NamedIntEnum;

public abstract class ElementListener {
    public abstract NamedIntEnum getElement();

    public abstract void onAttach();

    public abstract void onDetach();

    public abstract void onRelease();
}
