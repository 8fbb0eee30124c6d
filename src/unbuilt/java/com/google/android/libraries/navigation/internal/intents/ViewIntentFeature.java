/*
 * Wraps a URI string in an Android VIEW intent and reports it as a timed, named event. The intent
 * is built once in the constructor. newRecord and toString both read its action and data string
 * and add a synthetic flag that is always true, so the record and the text form describe the same
 * values.
 */
package com.google.android.libraries.navigation.internal.intents;

import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.base.ObjectHelper;
import com.google.android.libraries.navigation.internal.base.ToStringBuilder;
import com.google.android.libraries.navigation.internal.km.EventRecord;
import com.google.android.libraries.navigation.internal.km.NamedEvent;
import com.google.android.libraries.navigation.internal.km.TimedEvent;
import com.google.android.libraries.navigation.internal.events2.Event2;

public final class ViewIntentFeature extends TimedEvent implements NamedEvent, Event2 {
    private final Intent intent;

    public ViewIntentFeature(String uri) {
        Intent action = new Intent().setAction("android.intent.action.VIEW");
        // Uri.parse accepts malformed strings without throwing, so any uri text is stored as
        // given.
        this.intent = ((Intent) action).setData(Uri.parse(uri));
    }

    @Override
    public final boolean isHandled() {
        return true;
    }

    @Override
    public final EventRecord newRecord() {
        // The record is named "intent", matching getName, and carries the synthetic flag as a
        // constant true rather than a stored state.
        return (new EventRecord("intent")).withValue("action", this.intent.getAction()).withValue("uri", this.intent.getDataString()).withFlag("synthetic", true);
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final String getName() {
        return "intent";
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ObjectHelper.of(this);
        helper.omitNullValues();
        helper.add("action", this.intent.getAction());
        helper.add("uri", this.intent.getDataString());
        helper.add("synthetic", Boolean.valueOf(true));
        return helper.toString();
    }
}
