/*
 * Abstract factory that builds a Session from a prompt, an icon type, an incident bundle and two
 * string references. SessionFactoryImpl supplies the remaining executors, listener and helpers
 * from injected providers.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.incidenttypes.IncidentIconType;
import com.google.android.libraries.navigation.internal.incidentui.IncidentBundle;
import com.google.android.libraries.navigation.internal.prompt3.PromptController;
import com.google.android.libraries.navigation.internal.resource.StringRef;

public abstract class SessionFactory {
    public abstract Session create(PromptController promptController, IncidentIconType incidentIconType, IncidentBundle incidentBundle, StringRef stringRef, StringRef stringRef2);
}
