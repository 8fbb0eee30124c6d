/*
 * Implements one prompt on top of the shared SecurityClient singleton and its SessionManager.
 * getResult queries the connection's engine once, builds an ErrorDetails from the answers and
 * caches it until close. show checks the duration, installs a CallbackDelegate, shows a reusable
 * LoadingDialog on the UI thread, sends the request data and duration to the engine, and calls
 * SdkRegistry.finish. It then dismisses the dialog and, if finishing succeeded, starts the
 * challenge activity. Both getResult and show do nothing while EnvChecks.verified is false. The
 * dialog and the cached result are the state shared between these calls.
 */
package app.guard;

import android.app.Activity;
import android.content.Intent;

import app.bridge.PgpSession;
import app.errors.ChallengeException;
import app.runtime.ChallengeRuntimeException;
import app.text.AppHelpers;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.api.Prompt;
import app.api.PromptCallback;
import app.api.PromptRequest;
import app.api.PromptResult;

import java.util.Objects;

public class PromptSession implements Prompt {
    public final String sessionId;
    public final String sessionKey;
    /**
     * Created lazily by the first show on the UI thread, reused by later shows, and set to null by
     * close.
     */
    public LoadingDialog dialog;
    /**
     * Filled by the first successful getResult and cleared by close, so repeated calls return the
     * same object.
     */
    public ErrorDetails cachedChallenge;

    public PromptSession(String sessionId, String sessionKey) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
    }

    /**
     * Maps the engine's two-character type code to a PromptType. For example, "03" gives
     * MULTI_SELECT. With no engine the key stays "", which, like any unknown code, is logged and
     * yields INVALID.
     */
    public static PromptType getPromptType() {
        SecurityClient client = SecurityClient.instance;
        PgpSession engine = client.getConnection().engine;
        String key = "";
        if (engine != null) {
            key = engine.engine.typeField.getTypeCode();
        }
        if("01".equals(key)) {
            return PromptType.TEXT;
        }
        else if("02".equals(key)) {
            return PromptType.SINGLE_SELECT;
        }
        else if("03".equals(key)) {
            return PromptType.MULTI_SELECT;
        }
        else if("04".equals(key)) {
            return PromptType.OOB;
        }
        else if("05".equals(key)) {
            return PromptType.HTML;
        }
        client.logError(AppHelpers.decodeFirst(306, 16, 49) + key);
        return PromptType.INVALID;
    }

    @Override
    public PromptResult getResult() throws SDKRuntimeException {
        // Returns null rather than throwing when the environment is not verified, and
        // isUnavailable reports the event on each such call.
        if(this.isUnavailable()) {
            return null;
        }
        if(cachedChallenge != null) {
            return cachedChallenge;
        }
        SessionManager connection = SecurityClient.instance.getConnection();
        // The engine must be ensured before any query reads it. The mask-8 check that follows
        // tests only for an emulator.
        connection.ensureEngine();
        ThreatChecker.runChecks(8);
        try {
            connection.query(AppHelpers.decodeFirst(0, 16, 27) + sessionKey);
            connection.setConfig(sessionId);
            String keypath = "";
            // Captures engine output right after the session-key query and setConfig, before the
            // three later queries run. Without an engine it is the empty string.
            String keyPathText = connection.engine == null ? keypath : connection.engine.getOutput();

            String nonce = connection.query(AppHelpers.decodeFirst(16, 10, 95));
            String tag = connection.query(AppHelpers.decodeFirst(26, 21, 41));
            String machineInfo = connection.query(AppHelpers.decodeFirst(47, 18, 54));

            String buildText = connection.getBuildText();
            if (connection.engine != null) {
                // keypath keeps its empty initial value when there is no engine.
                keypath = connection.engine.engine.getSource();
            }

            cachedChallenge = new ErrorDetails(buildText,
                    nonce,
                    tag,
                    keypath,
                    machineInfo,
                    sessionKey,
                    keyPathText);
            return cachedChallenge;
        }
        catch(ChallengeException e) {
            // Any ChallengeException from a query is logged at debug level and rethrown unchecked,
            // so no result is cached for that attempt.
            SecurityClient.instance.logDebug(AppHelpers.decodeFirst(65, 25, 29) + e.toString());
            throw new ChallengeRuntimeException(e);
        }
    }

    @Override
    public void show(final Activity activity, PromptRequest promptRequest,
                     PromptCallback callback, int durationSecondsParam) throws InvalidInputException, SDKRuntimeException {
        // Durations below 5 seconds are rejected. For example, 4 throws InvalidInputException,
        // while 5 proceeds.
        if(durationSecondsParam < 5) {
            throw new InvalidInputException(AppHelpers.decodeFirst(90, 48, 53));
        }
        // When unavailable, show returns silently without the callback being told.
        if(!this.isUnavailable()) {
            // Mask 4 runs only the debugger test and may block while ThreatTask runs.
            ThreatChecker.runChecks(4);
            SecurityClient instance = SecurityClient.instance;
            // Stored on the client so that reportException and later callbacks reach the caller
            // through this wrapper.
            instance.callbackDelegate = new CallbackDelegate(callback);
            boolean finished;
            try {
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise. Later dismiss tasks are posted the same way, so off the UI thread
                // they run after this show.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        PromptSession session = PromptSession.this;
                        Activity ctx = activity;
                        if(session.dialog == null) {
                            SecurityClient.instance.logWarning(AppHelpers.decodeFirst(262, 26, 14));
                            FormOptions options = SecurityClient.instance.config;
                            // FormOptions.visible drives transparentLayout and FormOptions.enabled
                            // drives dismissable.
                            boolean isGif = options.visible;
                            boolean isCustom = options.enabled;
                            String id = session.sessionId;

                            LoadingDialog dialog = new LoadingDialog(ctx);
                            dialog.setMinShowSeconds(2);
                            dialog.dismissable = isCustom;
                            dialog.transparentLayout = isGif;
                            dialog.iconName = id;
                            dialog.customLayout = true;

                            session.dialog = dialog;
                        }
                        session.dialog.show();
                    }
                });

                try {
                    SessionManager connection = instance.getConnection();

                    String inputValue = promptRequest.getText();

                    PgpSession engine = connection.engine;
                    // Non-empty text goes straight to the engine. Otherwise the four fields are
                    // queried, with null fields sent as empty strings through Objects.toString.
                    if (inputValue != null && inputValue.length() != 0) {
                        if (engine != null) {
                            engine.setInput(inputValue);
                        }
                    }
                    else {
                        connection.query(AppHelpers.decodeFirst(138, 17, 33) + Objects.toString(promptRequest.getFirstField(), ""));
                        connection.query(AppHelpers.decodeFirst(155, 20, 18) + Objects.toString(promptRequest.getSecondField(), ""));
                        connection.query(AppHelpers.decodeFirst(175, 17, 118) + Objects.toString(promptRequest.getThirdField(), ""));
                        connection.query(AppHelpers.decodeFirst(192, 15, 110) + Objects.toString(promptRequest.getFourthField(), ""));
                        PgpSession engineBeta = connection.engine;
                        if(engineBeta != null) {
                            // Clears any input text left from an earlier show.
                            engineBeta.setInput(null);
                        }
                    }

                    // The duration query is sent on both input paths, after the input has been
                    // set.
                    connection.query(AppHelpers.decodeFirst(207, 14, 23) + durationSecondsParam);
                } catch (ChallengeException e) {
                    SecurityClient instance1 = SecurityClient.instance;
                    String three = AppHelpers.decodeFirst(221, 41, 24);
                    instance1.logDebug(three + e.toString());
                    // Delivers the error to the caller's callback as onApiError. After dismissing,
                    // show returns without calling finish or starting an activity.
                    instance1.reportException(e);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            LoadingDialog dialog = PromptSession.this.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    return;
                }
                // Runs only when all queries succeeded. Its result decides whether the challenge
                // activity is started.
                finished = SdkRegistry.finish(null);
            } catch (Throwable e) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        LoadingDialog dialog = PromptSession.this.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                throw e;
            }
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    LoadingDialog dialog = PromptSession.this.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            if (finished) {
                // Started only after the dismiss task has been posted.
                Intent next = AppHelpers.createChallengeIntent(activity);
                activity.startActivity(next);
            }
            return;
        }
    }

    /**
     * Reads the global EnvChecks.verified set while the client opens, and reports event (3, 3)
     * each time it is false.
     */
    public final boolean isUnavailable() {
        if(!EnvChecks.verified) {
            SecurityClient.instance.reportEvent(3, 3);
            return true;
        }
        return false;
    }

    @Override
    public void close() {
        SecurityClient client = SecurityClient.instance;
        String message = AppHelpers.decodeFirst(288, 18, 124);
        if(client.connection != null) {
            // Uses the connection field directly instead of getConnection, so the notice is
            // skipped rather than throwing when no connection exists.
            client.connection.notifyListener(2, message, SecurityClient.warningTag);
        }
        // Forces the next getResult to query the engine again.
        cachedChallenge = null;
        LoadingDialog loading = dialog;
        if(loading != null) {
            loading.dismiss();
        }
        // Setting this to null makes the next show build a fresh dialog.
        dialog = null;
        // getConnection throws if the client is no longer initialized, so close must precede
        // shutdown.
        SessionManager socket = client.getConnection();
        socket.close();
    }
}
