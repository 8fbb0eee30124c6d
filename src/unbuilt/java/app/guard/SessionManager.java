/*
 * Creates and configures a PgpSession engine, then uses it to keep an install id in private shared
 * preferences. That id is tied to the app version and engine version by a signature the engine
 * computes. Engine events arrive through the PgpListener methods and are relayed to the
 * EventCallback when one is set. After close drops the engine, most getters return an empty
 * string, while getPrimaryValue, getSecondaryValue and setConfig call ensureEngine to rebuild it
 * first.
 */
package app.guard;

import static app.text.AppHelpers.decodeFirst2;
import static app.text.AppHelpers.decodeSecond;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.EventCallback;
import app.bridge.BytesEvent;
import app.bridge.BytesEvent2;
import app.bridge.DataEvent;
import app.bridge.ErrorEvent;
import app.bridge.KeyHolder;
import app.bridge.PgpListener;
import app.bridge.PgpSession;
import app.bridge.RecordHolder;
import app.bridge.StatusEvent;
import app.bridge.StringEvent;
import app.engine.ChallengeException;
import app.errors.ChallengeFailure;
import app.text.AppHelpers;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import java.util.List;
import java.util.TooManyListenersException;
import java.util.UUID;

/**
 * Wraps an engine session, keeps a signed install id and forwards engine events
 * to the sdk callback.
 */
public class SessionManager implements PgpListener {

    public final static String PREF_NAME = AppHelpers.decodeSecond(0, 29, 30);
    public final static String PREF_FILE = AppHelpers.decodeSecond(29, 23, 24);
    public final static String KEY_INSTALL_ID = AppHelpers.decodeSecond(52, 19, 99);
    public final static String KEY_DEVICE_TOKEN = AppHelpers.decodeSecond(71, 21, 32);
    public final static String KEY_APP_VERSION = AppHelpers.decodeSecond(92, 21, 54);
    public final static String KEY_SIGNATURE = AppHelpers.decodeSecond(113, 21, 111);

    /**
     * The engine must exist before the install id is checked, because both the engine version and
     * computeSignature come from it.
     */
    public SessionManager(Context context, final EventCallback eventCallback, FormOptions options) {
        this.context = context;
        this.callback = eventCallback;
        this.config = options;
        // setConfig later uses the resolver to look up signatures and the signer.
        this.resolver = new HostResolver(options);

        initEngine(context, options.name);

        String appVersion;

        try {
            appVersion = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), 0)
                    .versionName;

        } catch (Exception ex) {
            // An unreadable package version becomes the empty string, which is then stored and
            // compared like any other version.
            appVersion = "";
        }

        // Right after initEngine this finds an engine already set and does nothing.
        ensureEngine();

        // The value stored under KEY_DEVICE_TOKEN is the engine's version string.
        String deviceToken = engine.getVersion();
        SharedPreferences p = this.context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        String instanceKey = readPref(p, KEY_INSTALL_ID);
        String versionValue = p.getString(KEY_APP_VERSION, null);
        String deviceValue = p.getString(KEY_DEVICE_TOKEN, null);
        String checkSignature = p.getString(KEY_SIGNATURE, null);

        // a changed app or engine version starts a new install id; otherwise the stored id must match its signature
        if (versionValue == null || deviceValue == null
                || !appVersion.equals(versionValue)
                || !deviceToken.equals(deviceValue)) {
            // A first run has no stored versions and also lands here, creating and signing a fresh
            // lower-case UUID.
            instanceKey = UUID.randomUUID().toString().toLowerCase();
            String instanceSignature = computeSignature(instanceKey, appVersion, deviceToken);

            // Each value is written with its own synchronous commit, so the four writes are not
            // one atomic edit.
            p.edit().putString(KEY_INSTALL_ID, instanceKey).commit();
            p.edit().putString(KEY_APP_VERSION, appVersion).commit();
            p.edit().putString(KEY_DEVICE_TOKEN, deviceToken).commit();
            p.edit().putString(KEY_SIGNATURE, instanceSignature).commit();
        } else if (instanceKey == null || checkSignature == null
                || !computeSignature(instanceKey, versionValue, deviceValue).equals(checkSignature)) {
            // A missing id or signature, or a signature mismatch, clears all four entries and
            // throws. With the versions gone, the next construction takes the first branch and
            // starts a new id.
            p.edit().remove(KEY_INSTALL_ID).commit();
            p.edit().remove(KEY_APP_VERSION).commit();
            p.edit().remove(KEY_DEVICE_TOKEN).commit();
            p.edit().remove(KEY_SIGNATURE).commit();
            throw new SDKRuntimeException(decodeSecond(339, 25, 81));
        }

        // Reached only when the id was just created or its signature matched.
        this.sessionId = instanceKey;
    }

    /**
     * Builds a new engine and, in order: runs prefixed scripts, registers this object as listener,
     * runs a fixed setup command, runs the remaining scripts, issues two queries, and reads the
     * log level limit that notifyListener uses. Engine failures in the setup command, queries and
     * level read are rethrown as ChallengeFailure.
     */
    public final void initEngine(Context context, final String optionName) {

        this.engine = new PgpSession(context, optionName);

        // scripts with the prefix run before the engine is set up, the others after
        applyScripts(true);

        try {
            // TooManyListenersException is swallowed, so construction continues.
            this.engine.setListener(this);
        } catch (TooManyListenersException ignored) {
        }

        try {
            this.engine.process(decodeSecond(312, 19, 125) + PREF_NAME);
        } catch (ChallengeException ex) {
            throw new ChallengeFailure(ex);
        }

        applyScripts(false);

        try {
            query(decodeFirst2(0, 18, 71));
            query(decodeFirst2(18, 22, 46));
        } catch (ChallengeException ex) {
            throw new ChallengeFailure(ex);
        }

        try {
            // A non-numeric reply leaves retryCount unchanged. On first init that value is 0, so
            // notifyListener then passes only codes of 0 or lower.
            retryCount = Integer.parseInt(this.engine.process(decodeSecond(331, 8, 22)));
        } catch (ChallengeException ex) {
            throw new ChallengeFailure(ex);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Runs entries of config.choices as engine commands in list order, picking them by whether
     * they start with a fixed prefix: true selects prefixed entries, false the rest. A null list
     * does nothing. The first failing script stops the loop with an InvalidInputException naming
     * that script.
     */
    public final void applyScripts(boolean userScripts) {
        List<String> choices = this.config.choices;
        if (choices == null) return;
        for (String script : choices) {
            // An entry is skipped when its prefix test differs from userScripts, so each entry
            // runs in exactly one of the two passes.
            if (userScripts != script.startsWith(decodeSecond(275, 4, 111))) continue;
            try {
                this.engine.process(script);
            } catch (ChallengeException ex) {
                throw new InvalidInputException(decodeSecond(279, 33, 34) + script, ex);
            }
        }
    }

    public final EventCallback callback;
    public PgpSession engine;
    public Context context;
    public HostResolver resolver;
    public List<RecordHolder> listeners;
    public FormOptions config;
    /**
     * The highest log code notifyListener passes on; it is read from the engine in initEngine.
     */
    public int retryCount;
    /**
     * The install id from preferences, set only after the constructor's checks pass.
     */
    public String sessionId;

    @Override
    public void onText(StringEvent event) {
        EventCallback callback = this.callback;
        if (callback != null) {
            callback.onText(event.text);
        }
    }

    @Override
    public void onData(DataEvent event) {
        EventCallback callback = this.callback;
        if (callback != null) {
            // The one-element array lets the callback change the verified flag, which is then
            // copied back into the event.
            boolean[] verified = new boolean[]{event.verified};
            callback.onData(event.data
                    , event.keyName, event.userId, event.comment
                    , verified);
            event.verified = verified[0];
        }
    }

    @Override
    public void onKey(BytesEvent2 event) {
        EventCallback callback = this.callback;
        if (callback != null) {
            callback.onKey(event.payload);
        }
    }

    @Override
    public void onStatus(StatusEvent event) {
        EventCallback callback = this.callback;
        if (callback != null) {
            callback.log(event.code, event.message, event.source);
        }
    }

    @Override
    public void onError(ErrorEvent event) {
        if (callback != null) {
            String details = decodeSecond(423, 15, 8) + event.code + "] " + event.message;
            // Errors are logged at code 1 under SecurityClient.errorTag, without the retryCount
            // filter that notifyListener applies.
            callback.log(1, details, SecurityClient.errorTag);
        }
    }

    @Override
    public void onBytes(BytesEvent event) {
        EventCallback callback = this.callback;
        if (callback != null) {
            callback.onBytes(event.data);
        }
    }

    /**
     * Returns the first non-empty of the three primary values.
     */
    public String getPrimaryValue() {
        this.ensureEngine();
        String text = engine.properties.value1.asString();
        if (text.length() > 0) return text;
        if ((text = engine.properties.value2.asString()).length() > 0) return text;
        // When all three are empty, the result is value3's empty string.
        return engine.properties.value3.asString();
    }

    /**
     * Returns the first non-empty of the three secondary values.
     */
    public String getSecondaryValue() {
        this.ensureEngine();
        String text = engine.properties.key1.asString();
        if (text.length() > 0) return text;
        if ((text = engine.properties.key2.asString()).length() > 0) return text;
        return engine.properties.key3.asString();
    }

    /**
     * Returns the default value, or an empty string without an engine.
     */
    public String getDefaultValue() {
        PgpSession engine = this.engine;
        return engine == null ? "" : engine.properties.defaultValue.asString();
    }

    /**
     * Passes a command to the engine; returns an empty string without an engine.
     */
    public String query(String text) throws ChallengeException {
        // Reading the field once into a local means the null check and the call use the same
        // engine even if close clears the field in between.
        PgpSession engine = this.engine;
        return engine == null ? "" : engine.process(text);
    }

    /**
     * Derives the install signature from the install id, app version and engine version.
     */
    public final String computeSignature(final String instanceKey, String appVersion, String deviceToken) {
        // The input is a fixed prefix followed by the id, app version and engine version with no
        // separators. This needs a live engine, since it does not call ensureEngine.
        String input = decodeSecond(364, 20, 125) + instanceKey + appVersion + deviceToken;
        try {
            return engine.process(input);
        } catch (ChallengeException ex) {
            throw new SDKRuntimeException(decodeSecond(384, 39, 106));
        }
    }

    /**
     * Sends a final command to the engine and drops it.
     */
    public void close() {
        PgpSession engine = this.engine;
        if (engine != null) {
            try {
                // A failure of the final command is ignored so the engine is still dropped; a
                // later ensureEngine builds a new one.
                engine.process(AppHelpers.decodeSecond(134, 18, 36));
            } catch (ChallengeException ignored) {
            }
            this.engine = null;
        }
    }

    /**
     * Forwards a log entry to the callback when its level is within the configured level.
     */
    public void notifyListener(int code, final String statusText, final String source) {
        EventCallback callback = this.callback;
        if (callback == null) return;
        // For example, with retryCount 2, codes 0 to 2 are logged and code 3 is dropped.
        if (retryCount < code) return;
        try {
            // Exceptions from the callback are swallowed so logging never fails the caller.
            callback.log(code, statusText, source);
        } catch (Exception ignored) {
        }
    }

    /**
     * Gets the engine status value.
     */
    public String getStatusText() {
        PgpSession engine = this.engine;
        return engine == null ? "" : engine.properties.status.asString();
    }

    /**
     * Gets the engine version value.
     */
    public String getVersionText() {
        PgpSession engine = this.engine;
        return engine == null ? "" : engine.properties.version.asString();
    }

    /**
     * Gets the engine session value.
     */
    public String getSessionText() {
        PgpSession engine = this.engine;
        return engine == null ? "" : engine.properties.session.asString();
    }

    /**
     * Gets the engine build value.
     */
    public String getBuildText() {
        PgpSession engine = this.engine;
        return engine == null ? "" : engine.properties.build();
    }

    /**
     * Sets the engine password and, for a non-empty value, reloads its signatures and signer.
     */
    public void setConfig(final String config) throws ChallengeException {

        this.ensureEngine();

        this.engine.setPassword(config);

        // With a null or empty value, the password is still set, but the previous signatures and
        // signer are left in place.
        if (config == null || config.length() == 0) return;

        try {
            // Because the list is cleared first, a failed lookup leaves only the keys added before
            // the failure.
            this.engine.getSignatures().clear();

            for (KeyHolder k : this.resolver.resolveList(config)) {
                this.engine.getSignatures().add(k);
            }
        } catch (ChallengeException ex) {
            throw new ChallengeFailure(decodeSecond(218, 24, 108) + config, ex);
        }

        try {
            this.engine.setSigner(this.resolver.resolve(config));
        } catch (ChallengeException ex) {
            throw new ChallengeFailure(decodeSecond(242, 33, 65) + config, ex);
        }
    }

    /**
     * Sets the engine trust mode.
     */
    public void setDebug(boolean value) throws ChallengeException {
        PgpSession engine = this.engine;
        // Without an engine this does nothing and does not rebuild it.
        if (engine != null) {
            engine.setTrustMode(value);
        }
    }

    /**
     * Gets the configured timeout, 300 if it cannot be read.
     */
    public int getTimeout() {
        int timeout = 300;
        try {
            // Any failure, including a closed engine or a non-numeric reply, keeps the 300
            // default.
            timeout = Integer.parseInt(this.engine.process(decodeSecond(196, 22, 2)));
        } catch (Exception ignored) {
        }
        return timeout;
    }

    /**
     * Recreates the engine if it was closed.
     */
    public void ensureEngine() {
        if (engine == null) {
            // Uses config.name as the constructor did, so a rebuilt engine reruns all scripts,
            // setup and queries, and rereads retryCount.
            initEngine(this.context, this.config.name);
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public static String readPref(SharedPreferences p, String key) {
        return p.getString(key, null);
    }
}
