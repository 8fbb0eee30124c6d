/*
 * Converts an AnalyticsReport to a JSON string and back. The base fields analyticsVersion,
 * sdkVersion, platform and rolloutKey sit flat beside time and an events array. Each array element
 * is written and read through the injected AnalyticsEventJsonSerializer's protected JSONObject
 * methods, so the event format is defined in one place. fromJson(byte[]) decodes UTF-8 first and
 * then parses the string.
 */
package io.rollout.analytics.serialization;

import io.rollout.analytics.AnalyticsEvent;
import io.rollout.analytics.AnalyticsReport;
import io.rollout.analytics.AnalyticsReportBase;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReportJsonSerializer implements Serializer<AnalyticsReport> {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Used for each element of the events array, both when writing and when reading.
     */
    private AnalyticsEventJsonSerializer eventSerializer;

    public AnalyticsReportJsonSerializer(AnalyticsEventJsonSerializer eventSerializer) {
        this.eventSerializer = eventSerializer;
    }

    private List<AnalyticsEvent> fromJsonArray(JSONArray jsonArray) {
        try {
            // Sized to the array length because exactly one event is produced per element; a
            // non-object element makes getJSONObject throw, and that exception is rethrown
            // unchecked.
            List<AnalyticsEvent> list = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AnalyticsEvent event = eventSerializer.fromJson(jsonObject);
                list.add(event);
            }
            return list;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public String toJson(AnalyticsReport request) throws JSONException {
        JSONObject requestData = new JSONObject();
        AnalyticsReportBase base = request.getBase();
        requestData.put("analyticsVersion", base.getAnalyticsVersion());
        requestData.put("sdkVersion", base.getSdkVersion());
        requestData.put("platform", base.getPlatform());
        requestData.put("rolloutKey", base.getRolloutKey());
        requestData.put("time", request.getTime());
        // Events are nested as a JSON array rather than a string, so the whole report parses as a
        // single JSON object.
        requestData.put("events", toJsonArray(request.getEvents()));
        return requestData.toString();
    }

    public AnalyticsReport fromJson(String json) throws JSONException {
        AnalyticsReportBase.Builder baseBuilder = new AnalyticsReportBase.Builder();
        JSONObject jsonObject = new JSONObject(json);
        // A missing or mistyped key makes these getters throw JSONException; "analyticsVersion"
        // feeds withVersion, which mirrors getAnalyticsVersion on the write side.
        long time = jsonObject.getLong("time");
        baseBuilder.withVersion(jsonObject.getString("analyticsVersion"));
        baseBuilder.withSdkVersion(jsonObject.getString("sdkVersion"));
        baseBuilder.withRolloutKey(jsonObject.getString("rolloutKey"));
        baseBuilder.withPlatform(jsonObject.getString("platform"));
        AnalyticsReportBase base = baseBuilder.build();
        List<AnalyticsEvent> events = fromJsonArray(jsonObject.getJSONArray("events"));
        // time is read from the top level of the JSON, apart from the base fields.
        return new AnalyticsReport(base, events, time);
    }

    private JSONArray toJsonArray(List<AnalyticsEvent> events) {
        List<JSONObject> listObjects = new ArrayList<>(events.size());
        for (int i = 0; i < events.size(); i++) {
            AnalyticsEvent event = events.get(i);
            JSONObject object = eventSerializer.toJsonObject(event);
            listObjects.add(object);
        }
        // Wraps the collected objects in one JSONArray; an empty events list gives an empty array.
        return new JSONArray(listObjects);
    }

    @Override
    public AnalyticsReport fromJson(byte[] bytes) throws JSONException {
        String json = new String(bytes, UTF_8);
        return fromJson(json);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        // As in the event serializer, the cast is erased, so the checked exception is thrown as-is
        // without being declared.
        throw (E) e;
    }
}
