/*
 * Process-wide singleton coordinating the SDK's lifecycle. open validates input, builds
 * FormOptions, a SessionManager and the environment checks, reports each check, collects device
 * records and may install a crash handler. createPrompt prepares the engine and returns a new
 * PromptSession. shutdown tears everything down so open can run again. Most calls require open to
 * have completed, enforced by requireInitialized. The logging helpers route messages through the
 * connection's listener and drop them while no connection exists.
 */
package app.guard;

import android.content.Context;
import android.os.Looper;

import app.bridge.PgpSession;
import app.bridge.PublicKeyList;
import app.bridge.RecordFlusher;
import app.bridge.RecordHolder;
import app.errors.ChallengeException;
import app.runtime.ChallengeRuntimeException;
import app.text.AppHelpers;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKAlreadyInitializedException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKNotInitializedException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.api.ConfigSource;
import app.api.ConnectionHandler;
import app.api.ErrorHandler;
import app.api.Prompt;
import app.api.SecurityCheck;

import app.info.InfoKeys;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class SecurityClient implements ThreeDS2Holder {

    /**
     * The three tags come from decodeFifth calls whose first arguments and lengths chain: 0 plus 7
     * gives 7, and 7 plus 10 gives 17.
     */
    public static final String errorTag = AppHelpers.decodeFifth(17, 8, 35);
    public static final String debugTag = AppHelpers.decodeFifth(7, 10, 113);
    public static final String warningTag = AppHelpers.decodeFifth(0, 7, 116);

    public static final Charset utf8 = StandardCharsets.UTF_8;

    /**
     * Created eagerly when the class loads. Other classes reach all shared state through this
     * reference.
     */
    public static final SecurityClient instance = new SecurityClient();

    public Context context;
    public SessionManager connection;
    public FormOptions config;
    public CallbackDelegate callbackDelegate;
    public List<SecurityCheck> checks;
    public InfoKeys listener;

    /**
     * Set true only as the last step of open, so an open that throws partway leaves it false and
     * open may be retried.
     */
    public boolean initialized = false;

    @Override
    public void shutdown(Context context) throws SDKNotInitializedException {
        requireInitialized();

        // Clears registry, listener and checks before closing the engine.
        SdkRegistry.entries.clear();
        listener = null;
        checks = null;

        SessionManager connection = this.connection;
        PgpSession engine = connection.engine;
        if (engine != null) {
            try {
                // A final command is sent to the engine, and its failure is ignored so shutdown
                // always proceeds.
                engine.process(AppHelpers.decodeSecond(152, 19, 37));
            } catch (ChallengeException e) {
                // ignore
            }
        }

        connection.close();

        List<RecordHolder> pairs = connection.listeners;
        if (pairs != null) {
            int size = pairs.size();
            for (int i = 0; i < size; ++i) {
                // Each record is flushed before the list is cleared and dropped.
                RecordFlusher.flushRecord(connection.listeners.get(i));
            }
            connection.listeners.clear();
            connection.listeners = null;
        }

        connection.queryBuilder = null;

        connection.config = null;
        connection.sessionId = null;
        connection.context = null;

        // Resetting the flag lets open run again. Any later call that needs the connection throws
        // until then.
        initialized = false;
        this.context = null;
    }


    @Override
    public String getVersion() throws SDKNotInitializedException, SDKRuntimeException {
        requireInitialized();

        SessionManager connection = this.connection;
        SessionManager connection1 = connection;
        // The engine must be ensured before its version is read.
        connection1.ensureEngine();

        return connection1.engine.getVersion();
    }

    @Override
    public Prompt createPrompt(String sessionId, String sessionKey)
            throws InvalidInputException,
            SDKNotInitializedException,
            SDKRuntimeException {

        requireInitialized();
        // Mask -1 has every bit set, so every threat test runs, and this call can block while
        // ThreatTask runs.
        ThreatChecker.runChecks(-1);
        SessionManager connection = this.connection;
        SessionManager connection1 = connection;
        connection1.ensureEngine();

        try {
            PgpSession engine = connection1.engine;
            engine.commit();
            List<RecordHolder> pairs = connection1.listeners;
            // When device records exist, they replace the engine's encrypted key list in full.
            if(pairs != null && pairs.size() > 0) {
                PublicKeyList keyList = connection1.engine.getEncryptedKeys();
                keyList.clear();
                keyList.addAll(connection1.listeners);
            }

            connection1.engine.setKeyPath(connection1.sessionId);
        }
        catch(ChallengeException e) {
            throw new ChallengeRuntimeException(e);
        }
        // Each call returns a new session, so cached results and dialogs are not shared between
        // prompts.
        return new PromptSession(sessionId, sessionKey);
    }

    @Override
    public void open(Context ctx,
                     ConfigSource config,
                     String regKey,
                     InfoKeys listener,
                     ConnectionHandler connHandler,
                     ErrorHandler errorHandler) throws
            InvalidInputException,
            SDKAlreadyInitializedException,
            SDKRuntimeException {

        // Checks run in this order: already opened, then null config, then null context. Each
        // throws before any state changes.
        if (initialized) {
            throw new SDKAlreadyInitializedException();
        }
        if (config == null) {
            throw new InvalidInputException(AppHelpers.decodeFifth(25, 35, 0));
        }
        if (ctx == null) {
            throw new InvalidInputException(AppHelpers.decodeFifth(60, 37, 114));
        }
        context = ctx;
        this.config = new FormOptions(config);
        this.listener = listener;
        SessionManager sm = new SessionManager(ctx, connHandler, this.config);
        this.connection = sm;
        SessionManager sm2 = sm;
        // Building SecurityChecks also sets EnvChecks.verified as a side effect.
        List<SecurityCheck> tp = SecurityChecks.create(ctx, this.config).checks;
        this.checks = tp;

        if(tp != null) {
            int i = 0;
            int sz = tp.size();
            while(i < sz) {
                // Each known name triggers its own event. HOOK_CHECK_NAME and names outside the
                // four compared here report nothing.
                String name = this.checks.get(i).getName();
                if(SecurityChecks.ROOT_CHECK_NAME.equals(name)) {
                    instance.reportEvent(3, 1);
                }
                else if(SecurityChecks.SIGNATURE_CHECK_NAME.equals(name)) {
                    instance.reportEvent(3, 2);
                }
                else if(SecurityChecks.EMULATOR_CHECK_NAME.equals(name)) {
                    instance.reportEvent(3, 5);
                }
                else if(SecurityChecks.DEBUG_CHECK_NAME.equals(name)) {
                    instance.reportEvent(2, 7);
                }
                ++i;
            }
        }
        List<SecurityCheck> tt = this.checks;
        sm2.ensureEngine();

        DeviceInfoCollector collector =
                new DeviceInfoCollector(ctx, sm2.config, sm2.sessionId, sm2.engine.getVersion());

        List<RecordHolder> out = new ArrayList<>();
        // A collector without a context aborts open after the connection and checks are already
        // stored, while initialized stays false.
        if(collector.context == null) {
            throw new InvalidInputException(AppHelpers.decodeThird(0, 26, 79));
        }
        else if(collector.excludedKeys == null) {
            FormOptions sink = collector.sink;
            if(sink != null) {
                List<String> values = sink.values;
                // Excluded keys are lowercased copies of sink.values. For example, "Model" becomes
                // "model".
                collector.excludedKeys = new ArrayList<>();
                for (String value : values) {
                    collector.excludedKeys.add(value.toLowerCase());
                }
            }
        }

        collector.collectDeviceInfo(out);

        if(tt != null) {
            for(SecurityCheck ut : tt) {
                String name = ut.getName();
                // One record is appended for each check name after the device records.
                out.add(new RecordHolder(name, null, 2, 3));
            }
        }

        // These records are copied into the engine by createPrompt and flushed by shutdown.
        sm2.listeners = out;

        // The handler is installed only when FormOptions.editable is true.
        if(this.config.editable) {
            Thread.UncaughtExceptionHandler handler =
                    new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread thread, Throwable throwable) {
                            String msg = AppHelpers.decodeFifth(97, 26, 28)
                                    + throwable.getLocalizedMessage() + AppHelpers.decodeFifth(123, 14, 50);

                            StackTraceElement[] elems = throwable.getStackTrace();
                            int i = 0;
                            int length = elems.length;
                            while(i < length) {
                                // Each stack frame is appended on its own line after the message.
                                msg = StringUtils.startBuilder(msg).append(elems[i].toString()).append("\n").toString();
                                ++i;
                            }
                            SecurityClient.this.logError(msg);
                            Looper looper = Looper.getMainLooper();
                            // Only crashes on the main thread end the process, with exit status 2.
                            // Crashes on other threads are logged only.
                            if (Looper.myLooper() == looper) {
                                System.exit(2);
                                return;
                            }

                        }
                    };

            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        this.initialized = true;
    }

    public void reportEvent(int category, int kind) {
    }

    public SessionManager getConnection() {
        // requireInitialized throws an unchecked exception, since this method declares no throws
        // clause.
        requireInitialized();
        return connection;
    }

    public final void requireInitialized() {
        if(!initialized) {
            throw new SDKNotInitializedException(AppHelpers.decodeFifth(137, 31, 112));
        }
        return;
    }

    public void logError(String msg) {
        if(connection != null) {
            // Error and debug messages both use level 1 and differ only by tag, while warnings use
            // level 2.
            connection.notifyListener(1, msg, errorTag);
        }
    }

    public void logWarning(String msg) {
        if(connection != null) {
            connection.notifyListener(2, msg, warningTag);
        }
    }

    public void logDebug(String msg) {
        if(connection != null) {
            connection.notifyListener(1, msg, debugTag);
        }
    }

    public void reportException(ChallengeException e) {
        // Turns the numeric errorCode into text. For example, 5 becomes "5".
        String code = StringUtils.startBuilder("").append(e.errorCode).toString();
        String message = e.getMessage();
        // Goes through getCallbackDelegate so that an error is still logged when show has never
        // installed a delegate.
        this.getCallbackDelegate().onApiError(new ApiError(code, message));
    }

    public CallbackDelegate getCallbackDelegate() {
        if(this.callbackDelegate == null) {
            // Lazily creates a wrapper with no target and keeps it for later calls.
            this.callbackDelegate = new CallbackDelegate(null);
        }
        return this.callbackDelegate;
    }
}
