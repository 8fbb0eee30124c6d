/*
 * Sets itself as the default uncaught exception handler for threads without their own; on a crash
 * it starts SplashActivity and then kills its own process.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.prilaria.SplashActivity;
import com.prilaria.utils.PrilariaApp;

/**
 * Handle un-caught errors
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;


    private CrashHandler(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
        CrashHandler crashHandler = new CrashHandler(context);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Resolve the appropriate context depending on provided instance
        Context baseContext = context;
        // With the application as context, the current activity is used when one is reported,
        // otherwise the base context.
        if (baseContext instanceof PrilariaApp) {
            PrilariaApp app = (PrilariaApp) baseContext;
            if (app.getLifecycleCallbacks().getCurrentActivity() != null) {
                baseContext = app.getLifecycleCallbacks().getCurrentActivity();
            } else {
                baseContext = app.getBaseContext();
            }
        }

        Intent intent = new Intent(baseContext, SplashActivity.class);
        // An activity is finished before the restart; any other context gets
        // FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs to start an activity.
        if (baseContext instanceof Activity) {
            ((Activity) baseContext).finish();
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        baseContext.startActivity(intent);

        Process.killProcess(Process.myPid());
        System.exit(2);
    }
}
