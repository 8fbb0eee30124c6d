/*
 * Declares abstract setters and a doBuild hook. build wraps doBuild and validates its result
 * before returning it.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.nz.MapObjectView;

/** Builder for CalloutParameters. */
public abstract class CalloutParametersBuilder {
    public abstract void setPriority(int i);

    public abstract void setCallout(MapObjectView view);
    public abstract void setUseCase(DecorationType decorationType);

    public abstract void setSupportedAnchors(ImmutableList immutableList);

    public abstract CalloutParameters doBuild();

    /** Builds CalloutParameters. The supported anchors must not be empty. */
    public final CalloutParameters build() {
        CalloutParameters parameters = doBuild();
        // Because of the cast, doBuild must return a CalloutManagerParameters or a
        // ClassCastException is thrown. An empty anchor list fails the check, and a null one
        // throws a NullPointerException.
        Preconditions.checkArgument(!((CalloutManagerParameters) parameters).supportedAnchors.isEmpty());
        return parameters;
    }
}
