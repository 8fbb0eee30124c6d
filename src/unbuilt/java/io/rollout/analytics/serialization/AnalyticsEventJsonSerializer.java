/*
 * Converts analytics events to and from JSON, handling every event as an ImpressionEvent. Writing
 * runs toBytes, then toJson, then toJsonObject. Reading runs fromJson(byte[]), then
 * fromJson(String), then fromJson(JSONObject), with UTF-8 used where bytes meet strings. The
 * protected JSONObject methods also serve AnalyticsReportJsonSerializer for each element of its
 * events array. A JSONException raised inside is rethrown unchecked through sneakyThrow.
 */
package io.rollout.analytics.serialization;

import io.rollout.analytics.AnalyticsEvent;
import io.rollout.analytics.ImpressionEvent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer used for serializing AnalyticsEvent and provides utility methods.
 */
public class AnalyticsEventJsonSerializer implements Serializer<AnalyticsEvent> {

    /**
     * Used by both toBytes and fromJson(byte[]), so encoding and decoding use the same charset.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public byte[] toBytes(AnalyticsEvent analyticsEvent) throws JSONException {
        String json = toJson(analyticsEvent);
        return json.getBytes(UTF_8);
    }

    public String toJson(AnalyticsEvent analyticsEvent) {
        JSONObject jsonObject = toJsonObject(analyticsEvent);
        return jsonObject.toString();
    }

    protected JSONObject toJsonObject(AnalyticsEvent analyticsEvent) {
        try {
            JSONObject actionData = new JSONObject();
            // The cast throws ClassCastException for any AnalyticsEvent that is not an
            // ImpressionEvent, before any field is written.
            ImpressionEvent impressionEvent = (ImpressionEvent)analyticsEvent;
            actionData.put("time", impressionEvent.getTime());
            actionData.put("flag", impressionEvent.getFlag());
            actionData.put("value", impressionEvent.getValue());
            actionData.put("distinctId", impressionEvent.getDistinctId());
            actionData.put("type", impressionEvent.getType());
            return actionData;
        } catch (JSONException e) {
            // sneakyThrow infers its type parameter as RuntimeException here, so the checked
            // JSONException leaves this method without being declared; sneakyThrow never returns,
            // and the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    protected AnalyticsEvent fromJson(JSONObject jsonObject) {
        try {
            ImpressionEvent.Builder actionBuilder = new ImpressionEvent.Builder();
            // getLong and getString throw JSONException when a key is absent or has the wrong
            // type, so one missing field fails the whole event.
            actionBuilder.withTime(jsonObject.getLong("time"));
            actionBuilder.withDistinctId(jsonObject.getString("distinctId"));
            actionBuilder.withFlag(jsonObject.getString("flag"));
            actionBuilder.withValue(jsonObject.getString("value"));
            return actionBuilder.build();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public AnalyticsEvent fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return fromJson(jsonObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public AnalyticsEvent fromJson(byte[] bytes) throws JSONException {
        // Decodes with the same UTF-8 charset that toBytes encodes with.
        String json = new String(bytes, UTF_8);
        return fromJson(json);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        // The unchecked cast is erased at runtime, so the original exception object is thrown
        // unchanged whatever E is inferred as.
        throw (E) e;
    }

}
