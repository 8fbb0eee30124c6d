package app.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background job shown behind a progress dialog: doInBackground runs off the main thread, then
 * the dialog closes and the listener gets the result on the main thread. A cancellable dialog can
 * be dismissed by the user; the listener then hears cancelled = true and the result is dropped.
 */
public abstract class BaseProgressTask {

    /** Receives the job's result, or cancelled = true when the user dismissed the dialog. */
    public interface Listener {
        void onComplete(boolean success, boolean cancelled);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String title;
    private final String message;
    private final Listener listener;
    private final boolean cancellable;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private ProgressDialog dialog;

    protected BaseProgressTask(Context context, String title, String message, Listener listener,
                               boolean cancellable) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.cancellable = cancellable;
    }

    protected abstract Boolean doInBackground(String... params);

    public void execute(String... params) {
        showDialog();
        EXECUTOR.execute(() -> {
            Boolean result;
            try {
                result = doInBackground(params);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = Boolean.FALSE;
            }
            final boolean success = Boolean.TRUE.equals(result);
            mainHandler.post(() -> finish(success));
        });
    }

    private void showDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> {
            cancelled = true;
            if (listener != null) listener.onComplete(false, true);
        });
        dialog.show();
    }

    private void finish(boolean success) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
        if (!cancelled && listener != null) listener.onComplete(success, false);
    }
}
