/*
 * Value implementation of NavSummary holding a required title and an optional component name, with
 * both content texts fixed empty at construction. Equality reads the other side only through
 * NavSummary getters, so this can equal any NavSummary subclass whose four values match. The hash
 * covers the same four values, keeping it consistent with equals.
 */
package com.google.android.libraries.navigation.internal.tb;

import android.content.ComponentName;

import java.util.Objects;

final class DefaultNavSummary extends NavSummary {
    private final CharSequence bigContentText;
    public final ComponentName componentName;
    private final CharSequence normalContentText;
    public final CharSequence titleText;

    public DefaultNavSummary(CharSequence titleText, ComponentName componentName) {
        // titleText must be non-null because equals, hashCode and toString all call methods on it;
        // componentName may be null, and each of those methods handles that case.
        Objects.requireNonNull(titleText, "Null titleText");
        this.titleText = titleText;
        this.normalContentText = "";
        this.bigContentText = "";
        this.componentName = componentName;
    }

    @Override // com.google.android.libraries.navigation.internal.tb.NavSummary
    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Override // com.google.android.libraries.navigation.internal.tb.NavSummary
    public final CharSequence getBigContentText() {
        return this.bigContentText;
    }

    @Override // com.google.android.libraries.navigation.internal.tb.NavSummary
    public final CharSequence getNormalContentText() {
        return this.normalContentText;
    }

    @Override // com.google.android.libraries.navigation.internal.tb.NavSummary
    public final CharSequence getTitleText() {
        return this.titleText;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        ComponentName componentName;
        if (obj == this) {
            return true;
        }
        if (obj instanceof NavSummary) {
            NavSummary navSummary = (NavSummary) obj;
            // Title and both content texts are compared with equals on this object's values, then
            // the component name null-safely: two nulls match, and a null against a non-null does
            // not.
            if (this.titleText.equals(navSummary.getTitleText()) && this.normalContentText.equals(navSummary.getNormalContentText()) && this.bigContentText.equals(navSummary.getBigContentText()) && ((componentName = this.componentName) == null ? navSummary.getComponentName() == null : componentName.equals(navSummary.getComponentName()))) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is folded in the same order equals checks them: start from
        // titleText.hashCode() ^ 1000003, then for each later field multiply the running value by
        // 1000003 and XOR in that field's hash.
        int hashCode = ((this.titleText.hashCode() ^ 1000003) * 1000003 ^ this.normalContentText.hashCode()) * 1000003 ^ this.bigContentText.hashCode();
        ComponentName componentName = this.componentName;
        // A null component name contributes 0, so the last step is just hashCode * 1000003 for a
        // summary without a component.
        return hashCode * 1000003 ^ (componentName == null ? 0 : componentName.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // titleText is known non-null, so toString is called on it directly; String.valueOf turns
        // a null componentName into the text "null" instead of throwing.
        String title = this.titleText.toString();
        String normalContent = String.valueOf(this.normalContentText);
        String bigContent = String.valueOf(this.bigContentText);
        String componentNameText = String.valueOf(this.componentName);
        StringBuilder sb = new StringBuilder("FreeNavSummary{titleText=");
        sb.append(title);
        sb.append(", normalContentText=");
        sb.append(normalContent);
        sb.append(", bigContentText=");
        sb.append(bigContent);
        sb.append(", resumeIntentComponentName=");
        sb.append(componentNameText);
        sb.append("}");
        return sb.toString();
    }
}
