/*
 * Builds and runs a challenge screen activity. populateView fills a fixed layout from the current
 * session's response fields and the styling in InfoKeys, adding a text field, radio group,
 * checkboxes or out-of-band text by prompt type. Submit, resend, cancel, back and timeout all lead
 * to a worker thread that queries or updates the SessionManager and sends pending data through
 * trySubmit. Each of those paths first shows a LoadingDialog, which ChallengeHandler dismisses
 * when notifyHandler or trySubmit posts a message. A Timer started at the end of populateView
 * polls checkTimeout every second, and exitToastEnabled tells onPause whether to warn the user on
 * leaving.
 */
package app.guard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.SDKToolbarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import customization.HeaderSource;
import customization.InfoKeys;
import errors.ChallengeException;
import resources.Drawables;
import resources.Layouts;
import resources.Strings;
import resources.ViewIds;
import strings.StringUtils;
import app.bridge.PgpSession;
import app.text.AppHelpers;

/**
 * Its fields are shared between the UI thread, the worker threads started by submit and cancel,
 * and the Timer thread.
 */
public class SdkRegistry extends AppCompatActivity {

    /**
     * One shared wrap-content instance is reused for every radio button, radio group and checkbox
     * that populateView creates.
     */
    public static LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Radio buttons get ids of this base plus their index, so the third option gets id 5002.
     */
    public static int radioIdBase = 5000;
    /**
     * Cleared by cancelChallenge and submitChallenge so onPause skips the exit toast while the
     * screen closes on purpose; nothing in this class sets it back to true.
     */
    public boolean exitToastEnabled = true;

    /**
     * Handed to every ImageLoadTask; being static, it outlives each activity instance and is
     * shared across challenge screens.
     */
    public static final Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();

    /**
     * Looked up once from a system property with an encoded key and used by replaceNewlines.
     */
    public static final String lineSeparator = System.getProperty(AppHelpers.decodeSecond2(378, 14, 2));

    /**
     * Turns each two-character sequence of backslash and n into lineSeparator, so server text
     * "a\nb" written with a literal backslash shows as two lines.
     */
    public static String replaceNewlines(String input) {
        return input.replace("\\n", lineSeparator);
    }

    /**
     * Set by showProgress and cleared by ChallengeHandler after dismissing; checkTimeout acts only
     * while it is null or hidden.
     */
    public LoadingDialog progressDialog;

    /**
     * Built during construction, so it binds to the constructing thread's Looper, which lets
     * worker threads post dismiss requests back to it.
     */
    public final Handler handler = new ChallengeHandler(this);
    /**
     * Created at most once by startTimer and cancelled by checkTimeout and onDestroy.
     */
    public Timer timer = null;

    /**
     * Dismisses and drops the activity's progress dialog whenever any message arrives; the
     * message's what value is ignored.
     */
    public static class ChallengeHandler extends Handler {
        /**
         * Weak so a queued message does not keep a finished activity in memory.
         */
        public WeakReference<SdkRegistry> activityRef;
        public ChallengeHandler(SdkRegistry activity) {
            activityRef = new WeakReference<SdkRegistry>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(activityRef != null) {
                SdkRegistry myAct = activityRef.get();
                if(myAct.progressDialog != null) {
                    if(myAct.progressDialog.isShowing()) {
                        // Exceptions from dismiss are swallowed so the field is still cleared
                        // below.
                        try {
                            myAct.progressDialog.dismiss();
                        } catch(Exception ignored) { }
                    }
                    myAct.progressDialog = null;
                }
            }
        }
    }

    /**
     * Resend reuses the submit path with no input value and the resend flag set.
     */
    public void resend(final AppCompatActivity act) {
        submitChallenge(null, act, true);
    }

    /**
     * Position 1 puts the drawable on the left, 0 on the right, and any other value clears all
     * compound drawables; the drawable needs bounds already set, as populateView does.
     */
    public final void setCompoundDrawable(TextView text, Drawable drawable, int drawablePosition) {
        if(drawablePosition == 1) {
            text.setCompoundDrawables(drawable, null, null, null);
        }
        else if(drawablePosition == 0) {
            text.setCompoundDrawables(null, null, drawable, null);
        }
        else {
            text.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The toast flag is cleared before showing progress so leaving the screen stays silent, and
     * the query and submit run off the UI thread.
     */
    public void cancelChallenge(final AppCompatActivity act) {
        exitToastEnabled = false;
        showProgress(act);
        final AppCompatActivity activity = act;
        final Thread thread = new Thread() {
            public void run() {
                try {
                    SessionManager sc = SecurityClient.instance.getConnection();
                    try {
                        // If this query throws, the error is reported and the worker returns, but
                        // the finally block still dismisses the dialog and finishes the activity.
                        sc.query(AppHelpers.decodeSecond2(180, 33, 56));
                    } catch (ChallengeException ex) {
                        SecurityClient.instance.reportException(ex);
                        return;
                    }

                    // trySubmit reports its own failures to the callback, so only success needs
                    // the cancelled callback here and a failure is just logged.
                    boolean failure = !SdkRegistry.trySubmit(handler);
                    if(!failure) {
                        SecurityClient.instance.getCallbackDelegate().cancelled();
                    }
                    else {
                        SecurityClient.instance.logDebug(AppHelpers.decodeSecond2(213, 50, 15));
                    }
                }
                finally {
                    // Runs on every path, including the early return, so the dialog is dismissed
                    // and the screen closed whatever happened above.
                    notifyHandler(SdkRegistry.this);
                    activity.finish();
                }
            }
        };
        thread.start();
    }

    /**
     * Builds the screen in a fixed order; an exception part way leaves a partly built screen and
     * is reported to the callback as a runtime error instead of being thrown.
     */
    public void populateView(final AppCompatActivity act, final Context ctx, final View.OnClickListener submitButtonClickListener) {
        try {
            SecurityClient sc = SecurityClient.instance;
            final SessionManager smGlob = sc.getConnection();

            PromptType pt = PromptSession.getPromptType();
            // HTML prompts build nothing here, so no timer is started for them either.
            if(pt == PromptType.HTML) { return; }

            // A default InfoKeys is created and kept on the client the first time none was
            // supplied.
            if (sc.listener == null) { sc.listener = new InfoKeys(); }

            InfoKeys infoKeys = sc.listener;
            final HeaderSource headerSource = infoKeys.getHeaderSource();

            // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
            act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            // Every findViewById below depends on this layout being set first.
            act.setContentView(Layouts.challengeScreen);

            final AppCompatActivity activity = act;

            AppHelpers.applyToolbarStyle(act.getWindow(), act.getIntent());
            bindCancelButton(activity);

            String bgColorCode = infoKeys.getBackgroundColor();
            if(bgColorCode != null) {
                // An unparsable color yields null and leaves the root background unchanged.
                Integer bgColor = AppHelpers.parseColorOrNull(bgColorCode);
                if(bgColor != null) {
                    act.findViewById(ViewIds.rootLayout).setBackgroundColor(bgColor);
                }
            }

            final String primaryValue = smGlob.getPrimaryValue();
            ImageView imagePrimaryView = (ImageView) act.findViewById(ViewIds.primaryImage);

            // Empty image values skip loading and leave the image view as laid out.
            if (primaryValue.length() > 0) {
                new ImageLoadTask(imagePrimaryView, imageCache).execute(primaryValue);
            }

            String secondaryValue = smGlob.getSecondaryValue();
            ImageView imageSecondaryView = (ImageView) act.findViewById(ViewIds.secondaryImage);

            if (secondaryValue.length() > 0) {
                new ImageLoadTask(imageSecondaryView, imageCache).execute(secondaryValue);
            }

            LinearLayout headerLayout = (LinearLayout) act.findViewById(ViewIds.headerLayout);
            TextView headerText = headerLayout.findViewById(ViewIds.headerText);
            // Every response field read in this method falls back to an empty string when the
            // session has no engine.
            headerText.setText(smGlob.engine == null ? "" : smGlob.engine.response.header.getValue());

            AppHelpers.applyTextStyle(
                    headerText,
                    AppHelpers.getStringAttribute(headerSource, InfoKeys.InfoField.INFO_HEADER),
                    headerSource.getColor(InfoKeys.InfoField.INFO_HEADER),
                    AppHelpers.getInfoValue(headerSource, InfoKeys.InfoField.INFO_HEADER),
                    AppHelpers.getIntAttribute(
                            headerSource,
                            InfoKeys.InfoField.INFO_HEADER),
                    headerSource.getTextSize(),
                    headerSource.getPaddingArray(InfoKeys.InfoField.INFO_HEADER)
            );


            LinearLayout infoLayout = (LinearLayout) act.findViewById(ViewIds.infoLayout);
            TextView text = infoLayout.findViewById(ViewIds.infoText);
            text.setText(replaceNewlines(smGlob.engine == null ? "" : smGlob.engine.response.info.getValue()));

            AppHelpers.applyStyleToView(headerSource, text, InfoKeys.InfoField.INFO_TEXT);

            // The info icon stays only when the response flag is exactly "Y"; any other value,
            // including an empty one, removes it.
            if (!(smGlob.engine == null ? "" : smGlob.engine.response.showIcon.getValue()).equals("Y")) {
                infoLayout.removeView((ImageView) act.findViewById(ViewIds.infoIcon));
            }

            TextView label = headerLayout.findViewById(ViewIds.labelText);
            String labelText = smGlob.engine == null ? "" : smGlob.engine.response.label.getValue();
            // A null or empty label removes the view from the header instead of leaving a blank
            // line.
            if (labelText == null || labelText.length() == 0) {
                headerLayout.removeView(label);
            } else {
                label.setText(labelText.replace("\\n", lineSeparator));
                AppHelpers.applyStyleToView(headerSource, label, InfoKeys.InfoField.INFO_LABEL);
            }

            LinearLayout rl = (LinearLayout) act.findViewById(ViewIds.inputLayout);
            // Only text prompts get an input field; it is single-line, full width and starts
            // empty.
            if(pt == PromptType.TEXT) {
                EditText input = new EditText(ctx);
                input.setText("");
                input.setMaxLines(1);
                input.setSingleLine();
                input.setPadding(20, input.getPaddingTop(), input.getPaddingRight(), input.getPaddingBottom());
                input.setBackground(ContextCompat.getDrawable(ctx, Drawables.inputBackground));
                input.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                AppHelpers.applyEditTextStyle(infoKeys.getEditStyle(), input);
                rl.addView(input);
            }
            else if(pt == PromptType.SINGLE_SELECT) {
                // The activity must implement the listener that matches its prompt type; otherwise
                // this cast throws and the catch below reports it.
                ClientSingleSelectorChallengeListener tl = (ClientSingleSelectorChallengeListener)act;
                tl.v2(smGlob.engine == null ? null : smGlob.engine.getRecipients());
                String[] singleSelectOptions = tl.x2();

                // A null option array aborts the build with an exception that the catch below
                // turns into a runtime error.
                if(singleSelectOptions == null) {
                    throw new RuntimeException(AppHelpers.decodeSecond2(0, 55, 78));
                }

                RadioGroup rg = new RadioGroup(ctx);
                rg.setLayoutParams(wrapParams);

                String selBg = headerSource.getColor(InfoKeys.InfoField.SELECTION_LIST);
                Integer selBgCol = AppHelpers.parseColorOrNull(selBg);
                if(selBgCol != null) { rl.setBackgroundColor(selBgCol); }

                for(int i=0; i < singleSelectOptions.length; i++) {
                    String current = singleSelectOptions[i];
                    RadioButton rb = new RadioButton(ctx);
                    rb.setLayoutParams(wrapParams);
                    rb.setText(current);
                    // Ids run upward from radioIdBase in option order, so a checked id minus the
                    // base gives back the option index.
                    rb.setId(radioIdBase + i);

                    AppHelpers.applyStyleToView(headerSource, rb, InfoKeys.InfoField.SELECTION_LIST);

                    rg.addView(rb);
                }
                rl.addView(rg);
            }
            else if(pt == PromptType.MULTI_SELECT) {
                ClientMultiSelectChallengeListener tl = (ClientMultiSelectChallengeListener)act;
                tl.v2(smGlob.engine == null ? null : smGlob.engine.getRecipients());
                String[] multiSelectOptions = tl.x2();

                if(multiSelectOptions == null) {
                    throw new RuntimeException(AppHelpers.decodeSecond2(55, 55, 33));
                }

                // Checkboxes go straight into the input layout, not a group, so any number of them
                // can be checked at once.
                CheckBox[] cb = new CheckBox[multiSelectOptions.length];

                for(int i=0; i < multiSelectOptions.length; i++) {
                    cb[i] = new CheckBox(ctx);
                    cb[i].setLayoutParams(wrapParams);
                    cb[i].setText(multiSelectOptions[i]);
                    AppHelpers.applyStyleToView(headerSource, cb[i], InfoKeys.InfoField.SELECTION_LIST);
                    rl.addView(cb[i]);
                }

                // Unlike the single-select branch, the background is set after the boxes are
                // added; the visible result is the same.
                String selBg = headerSource.getColor(InfoKeys.InfoField.SELECTION_LIST);
                Integer selBgCol = AppHelpers.parseColorOrNull(selBg);
                if(selBgCol != null) { rl.setBackgroundColor(selBgCol); }

            }
            else if(pt == PromptType.OOB) {
                ClientOutOfBandChallengeListener ocl = (ClientOutOfBandChallengeListener)act;
                if(ocl.v2()) {
                    // out-of-band instructions replace the info text and the info icon
                    String oobAppDownloadInstructions = smGlob.getDefaultValue();
                    // An empty default value leaves the original info text and icon in place.
                    if(oobAppDownloadInstructions.length() > 0) {
                        text.setText(replaceNewlines(oobAppDownloadInstructions));
                        // The icon may already be gone when the show-icon flag was not "Y", so its
                        // presence is checked before removing it.
                        if(infoLayout.findViewById(ViewIds.infoIcon) != null) {
                            infoLayout.removeView((ImageView) act.findViewById(ViewIds.infoIcon));
                        }
                    }
                }
            }

            Button submitButton = (Button) headerLayout.findViewById(ViewIds.submitButton);

            // Out-of-band prompts label and style the submit button with the continue text and
            // style.
            if(pt == PromptType.OOB) {
                submitButton.setText(smGlob.engine == null ? "" : smGlob.engine.response.continueButton.getValue());
                AppHelpers.applyButtonStyle(infoKeys.getButtonStyle(InfoKeys.ButtonKey.CONTINUE), submitButton);
            }
            else {
                submitButton.setText(smGlob.engine == null ? "" : smGlob.engine.response.submitButton.getValue());
                AppHelpers.applyButtonStyle(infoKeys.getButtonStyle(InfoKeys.ButtonKey.SUBMIT), submitButton);
            }

            // The caller's listener handles submit; this class only wires resend and cancel.
            submitButton.setOnClickListener(submitButtonClickListener);

            Button resendButton = headerLayout.findViewById(ViewIds.resendButton);
            String resendText = smGlob.engine == null ? "" : smGlob.engine.response.resendButton.getValue();

            // Only if showing the resend button is required
            if(pt == PromptType.TEXT && resendText.length() > 0) {
                resendButton.setText(resendText);

                Display display = this.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                // In landscape, when width exceeds height, both buttons gain 20 pixels of margin,
                // and each call adds another 20 to the same params.
                if(size.x > size.y) {
                    ((LinearLayout.MarginLayoutParams)resendButton.getLayoutParams()).leftMargin += 20;
                    ((LinearLayout.MarginLayoutParams)submitButton.getLayoutParams()).rightMargin += 20;
                }
            }
            else {
                ((LinearLayout)act.findViewById(ViewIds.buttonLayout)).removeView(resendButton);
            }

            final AppCompatActivity activity1 = act;
            // The listener and style are still set when the button was removed; a detached button
            // is simply never shown.
            resendButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resend(activity1);
                }
            });

            AppHelpers.applyButtonStyle(infoKeys.getButtonStyle(InfoKeys.ButtonKey.RESEND), resendButton);

            CheckBox whitelistBox = headerLayout.findViewById(ViewIds.whitelistCheckBox);
            String whiteListText = smGlob.getVersionText();
            // An empty version text removes the checkbox; otherwise each toggle passes the new
            // checked state to the engine.
            if (whiteListText.length() > 0) {
                whitelistBox.setText(whiteListText);

                whitelistBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        try {
                            if(smGlob.engine != null) {
                                smGlob.engine.setArmor(b);
                            }
                        } catch (ChallengeException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

                AppHelpers.applyStyleToView(headerSource, whitelistBox, InfoKeys.InfoField.WHITELIST);
            }
            else {
                headerLayout.removeView(whitelistBox);
            }

            LinearLayout whyLayout = act.findViewById(ViewIds.whyLayout);
            final TextView whyInfoTitle = whyLayout.findViewById(ViewIds.whyInfoTitle);
            final TextView whyInfoText = whyLayout.findViewById(ViewIds.whyInfoText);

            final int drawablePosition = infoKeys.getDrawablePosition();

            // pctr is the collapsed arrow and cctrl the expanded one; each takes its bitmap's size
            // as bounds, or 30 by 30 when it is not a bitmap drawable.
            Drawable pctr = ctx.getResources().getDrawable(Drawables.arrowCollapsed);
            Drawable cctrl = ctx.getResources().getDrawable(Drawables.arrowExpanded);

            int ww = 30, wh = 30, cw = 30, ch = 30;

            if(pctr instanceof BitmapDrawable) {
                Bitmap currentBPRW = ((BitmapDrawable)pctr).getBitmap();
                cw = currentBPRW.getWidth();
                ch = currentBPRW.getHeight();
            }

            if(cctrl instanceof BitmapDrawable) {
                Bitmap currentBYYY = ((BitmapDrawable)cctrl).getBitmap();
                ww = currentBYYY.getWidth();
                wh = currentBYYY.getHeight();
            }

            // setCompoundDrawables draws nothing unless bounds are set.
            pctr.setBounds(0, 0, cw, ch);
            cctrl.setBounds(0, 0, ww, wh);


            final Drawable whyDrawableOne = pctr;
            final Drawable whyDrawableOneAlt = cctrl;

            String secondaryDomainName = smGlob.getStatusText();

            // With a status text the title starts collapsed with its body hidden; without one both
            // views are removed.
            if (secondaryDomainName.length() > 0) {

                setCompoundDrawable(whyInfoTitle, whyDrawableOne, drawablePosition);


                whyInfoTitle.setText(secondaryDomainName);
                final TextView tv1 = whyInfoTitle;
                final TextView tv2 = whyInfoText;
                whyInfoTitle.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click flips between hidden body with collapsed arrow and shown body
                        // with expanded arrow; an INVISIBLE body matches neither branch and is
                        // left alone.
                        if(tv2.getVisibility() == View.VISIBLE) {
                            setCompoundDrawable(tv1, whyDrawableOne, drawablePosition);
                            tv2.setVisibility(View.GONE);
                        }
                        else if(tv2.getVisibility() == View.GONE) {
                            setCompoundDrawable(tv1, whyDrawableOneAlt, drawablePosition);
                            tv2.setVisibility(View.VISIBLE);
                        }
                    }
                });

                whyInfoText.setText(replaceNewlines(smGlob.engine == null ? "" : smGlob.engine.response.whyInfo.getValue()));
                whyInfoText.setVisibility(View.GONE);
            }
            else {
                whyLayout.removeView(whyInfoTitle);
                whyLayout.removeView(whyInfoText);
            }

            final TextView whyInfoExpand = whyLayout.findViewById(ViewIds.expandInfoTitle);
            final TextView whyInfoTextExpand = whyLayout.findViewById(ViewIds.expandInfoText);

            // Both expandable sections share the same two Drawable objects.
            final Drawable whyDrawableTwo = pctr;
            final Drawable whyDrawableTwoAlt = cctrl;

            String expandableText = smGlob.getSessionText();
            // Same collapse and expand behavior as the section above, driven by the session text.
            if(expandableText.length() > 0) {
                setCompoundDrawable(whyInfoExpand, whyDrawableTwo, drawablePosition);

                whyInfoExpand.setText(expandableText);
                whyInfoExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(whyInfoTextExpand.getVisibility() == View.VISIBLE) {
                            setCompoundDrawable(whyInfoExpand, whyDrawableTwo, drawablePosition);
                            whyInfoTextExpand.setVisibility(View.GONE);
                        }
                        else if(whyInfoTextExpand.getVisibility() == View.GONE) {
                            setCompoundDrawable(whyInfoExpand, whyDrawableTwoAlt, drawablePosition);
                            whyInfoTextExpand.setVisibility(View.VISIBLE);
                        }
                    }
                });

                whyInfoTextExpand.setText(replaceNewlines(smGlob.engine == null ? "" : smGlob.engine.response.expandableText.getValue()));
                whyInfoTextExpand.setVisibility(View.GONE);

                // Gravity and drawable padding for both titles are set only in this branch, so a
                // screen with just the status section keeps the title's layout defaults.
                whyInfoTitle.setGravity(Gravity.CENTER_VERTICAL);
                whyInfoExpand.setGravity(Gravity.CENTER_VERTICAL);

                whyInfoTitle.setCompoundDrawablePadding(20);
                whyInfoExpand.setCompoundDrawablePadding(20);

            }
            else {
                whyLayout.removeView(whyInfoExpand);
                whyLayout.removeView(whyInfoTextExpand);
            }

            // Styling also runs on views removed above; they are detached but still non-null
            // objects.
            AppHelpers.applyStyleToView(headerSource, whyInfoTitle, InfoKeys.InfoField.WHY_INFO);
            AppHelpers.applyStyleToView(headerSource, whyInfoText, InfoKeys.InfoField.WHY_INFO_TEXT);
            AppHelpers.applyStyleToView(headerSource, whyInfoExpand, InfoKeys.InfoField.EXPANDABLE_INFO);
            AppHelpers.applyStyleToView(headerSource, whyInfoTextExpand, InfoKeys.InfoField.EXPANDABLE_INFO_TEXT);

            // The keyboard starts hidden, even for text prompts.
            act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // The timer starts last, so a build that throws earlier leaves no timer running.
            this.startTimer(act, smGlob);
        }
        catch(Exception ex) {
            SecurityClient obj = SecurityClient.instance;
            obj.getCallbackDelegate().runtimeError(new ApiError(AppHelpers.decodeSecond2(110, 4, 51),
                    AppHelpers.getStackTraceText(ex)));
        }

    }

    /**
     * Called each second from the Timer thread and from onResume. It acts only when no progress
     * dialog is showing and the session timeout is zero or below, which lets an in-flight submit
     * finish first; the cancel is posted to the UI thread and the timer stopped, while the field
     * keeps the cancelled Timer so startTimer will not make another.
     */
    public final void checkTimeout(final AppCompatActivity act, final SessionManager smGlob) {
        if ((progressDialog == null || !progressDialog.isShowing()) && smGlob.getTimeout() <= 0) {
            SecurityClient client = SecurityClient.instance;
            String timeoutMessage = AppHelpers.decodeSecond2(263, 54, 20);
            SessionManager logSession = client.sessionManager;
            if (logSession != null) {
                logSession.log(1, timeoutMessage, SecurityClient.logTag);
            }
            act.runOnUiThread(new Runnable() {
                public void run() {
                    cancelChallenge(act);
                }
            });
            Timer currentTimer = timer;
            if (currentTimer != null) {
                currentTimer.cancel();
            }
        }
    }

    /**
     * Plain submit: sends inputValue without the resend flag.
     */
    public void submitWithValue(String inputValue, AppCompatActivity act) {
        submitChallenge(inputValue, act, false);
    }

    /**
     * On the UI thread it disables buttons and shows progress; a worker thread then prepares the
     * request by prompt type, sends it through trySubmit, and either posts the final result or
     * launches the next challenge screen.
     */
    public void submitChallenge(final String inputValue, final AppCompatActivity act, final boolean isResend) {
        final SessionManager smObj = SecurityClient.instance.getConnection();

        exitToastEnabled = false;
        final AppCompatActivity activity = act;

        disableButtons(act);
        showProgress(act);
        ThreatChecker.runChecks(4);
        ThreatChecker.runChecks(1);

        final Thread thread = new Thread() {
            public void run() {
                try {
                    boolean isOOB = PromptType.OOB == PromptSession.getPromptType();

                    try {
                        // Out-of-band prompts only set the debug flag, resends send a query, and
                        // plain submits hand the input to the engine when one exists.
                        if(isOOB) {
                            smObj.setDebug(true);
                        }
                        else {
                            if(isResend) {
                                smObj.query(AppHelpers.decodeSecond2(114, 21, 7));
                            }
                            else {
                                if(smObj.engine != null) {
                                    smObj.engine.setComment(inputValue);
                                }
                            }
                        }
                    } catch (ChallengeException ex) {
                        SecurityClient.instance.reportException(ex);

                        notifyHandler(SdkRegistry.this);
                        return;
                    }

                    try {
                        boolean failure = !SdkRegistry.trySubmit(handler);
                        // On failure trySubmit has already dismissed the dialog and told the
                        // callback, so the activity just closes.
                        if(failure) {
                            activity.finish();
                            return;
                        }
                    }
                    finally {
                        // Runs whether the submit succeeded, failed or threw, so a resend's
                        // follow-up query and the debug reset happen before any return.
                        if(isResend) {
                            try {
                                smObj.query(AppHelpers.decodeSecond2(135, 20, 63));
                            } catch (Exception ignored) { }
                        }

                        smObj.setDebug(false);
                    }

                    notifyHandler(SdkRegistry.this);

                    // With no engine or a direct-submit response the flow ends with a completion
                    // event; otherwise the next challenge screen starts with request code 1 and
                    // this one closes.
                    if(smObj.engine == null || smObj.engine.response.directSubmit) {
                        postResult(smObj.getBuildText(), smObj.engine == null ? "" : smObj.engine.response.result.getValue());
                    }
                    else {
                        Intent intent = AppHelpers.createChallengeIntent(activity);
                        if(isOOB) {
                            // Only out-of-band flows add this boolean extra to the next screen's
                            // intent.
                            intent.putExtra(AppHelpers.decodeSecond2(155, 21, 17), true);
                        }

                        activity.startActivityForResult(intent, 1);
                    }

                    activity.finish();
                }
                catch(Exception ex) {
                    SecurityClient client = SecurityClient.instance;
                    client.getCallbackDelegate().runtimeError(new ApiError(AppHelpers.decodeSecond2(176, 4, 62),
                            AppHelpers.getStackTraceText(ex)));
                }


            }
        };
        thread.start();
    }

    public void postResult(String txnId, String resultStatus) {
        SecurityClient.instance.getCallbackDelegate().completed(new CompletionEvent(txnId, resultStatus));
    }

    @Override
    public void onBackPressed() {
        // Back acts as cancel without calling super, so the activity closes only through
        // cancelChallenge's finish.
        cancelChallenge(this);
    }

    @Override
    public void onDestroy() {
        // Stops the polling so the Timer thread no longer calls into a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the exit message unless the challenge is already being submitted or cancelled
     */
    @Override
    public void onPause() {
        if(exitToastEnabled) {
            // The message comes from the client's stored context but the toast is shown on this
            // activity; an empty message shows nothing.
            Context ctx = SecurityClient.instance.context;
            if (ctx != null) {
                String exitMsg = ctx.getResources().getString(Strings.exitMessage);
                if (exitMsg.length() > 0) {
                    Toast.makeText(this, exitMsg, Toast.LENGTH_LONG).show();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Checking here catches a timeout that ran out while the screen was in the background.
        super.onResume();
        SessionManager sc = SecurityClient.instance.getConnection();
        this.checkTimeout(this, sc);
    }

    // Sends the pending challenge data; on failure reports the error to the callback and returns false
    public static boolean trySubmit(Handler handler) {
        SessionManager sc = SecurityClient.instance.getConnection();
        // Starts at 1 so a failed attempts query does not count as exhausted.
        int remainingAttempts = 1;
        try {
            PgpSession session = sc.engine;
            if(session != null) {
                // Without an engine there is nothing to send, and the call counts as success.
                session.flush();
            }
            return true;
        } catch (ChallengeException ex) {
            SecurityClient client = SecurityClient.instance;
            client.logError(AppHelpers.getStackTraceText(ex));
            // The message dismisses the caller's progress dialog before any callback runs.
            if(handler != null) {
                handler.sendEmptyMessage(0);
            }
            ChallengeCallback callback = client.getCallbackDelegate();
            if(callback == null) {
                return false;
            }
            // Codes above 1000 go to protocol handling: code 1402 with 0 attempts left calls
            // timedout, while 1402 with 2 left, or any other such code, sends a protocol error;
            // codes of 1000 and below become runtime errors.
            if(ex.code > 1000) {
                try {
                    remainingAttempts = Integer.parseInt(sc.query(AppHelpers.decodeSecond2(317, 22, 37)));
                } catch (ChallengeException ignored) { }
                if(remainingAttempts <= 0 && ex.code == 1402) {
                    callback.timedout();
                }
                else {
                    String errorCode;
                    String errorDescription = "";
                    String errorDetail;
                    // If the code query fails, code and detail are blank; if a later query fails,
                    // detail is blank but the description may already be filled.
                    try {
                        errorCode = sc.query(AppHelpers.decodeSecond2(339, 9, 15));
                        try {
                            errorDescription = sc.query(AppHelpers.decodeSecond2(348, 16, 17));
                            errorDetail = sc.query(AppHelpers.decodeSecond2(364, 11, 107));
                        } catch (ChallengeException ignored) {
                            errorDetail = "";
                        }
                    } catch (ChallengeException ignored) {
                        errorCode = "";
                        errorDetail = "";
                    }
                    // A blank queried code falls back to the exception's own code, so code 1203
                    // becomes "1203", and the stack trace is appended to the detail.
                    if(errorCode.length() == 0) {
                        errorCode = StringUtils.builderOf("").append(ex.code).toString();
                        errorDetail = StringUtils.builderOf(errorDetail).append(AppHelpers.getStackTraceText(ex)).toString();
                    }
                    ErrorMessage message = new ErrorMessage(sc.getBuildText(), errorCode, errorDescription, errorDetail);
                    callback.protocolError(new ProtocolErrorEvent(sc.getBuildText(), message));
                }
            }
            else {
                callback.runtimeError(new ApiError(ex));
            }
            return false;
        }
    }


    /**
     * Posts an empty message so the activity's handler dismisses its progress dialog on the
     * handler's thread.
     */
    public static void notifyHandler(SdkRegistry activity) {
        activity.handler.sendEmptyMessage(0);
    }

    public final void showProgress(AppCompatActivity act) {
        // Each call makes a new dialog and replaces the field, so an earlier dialog is no longer
        // tracked by the handler.
        LoadingDialog freezeTreeNode = new LoadingDialog(act);
        freezeTreeNode.setMinShowSeconds(1);
        progressDialog = freezeTreeNode;
        progressDialog.show();
    }

    public void disableButtons(AppCompatActivity act) {
        LinearLayout header = (LinearLayout) act.findViewById(ViewIds.headerLayout);
        // Returns quietly when the header is missing; resend is disabled only for text prompts,
        // the only type that keeps that button.
        if(header == null) { return; }

        Button submitButton = (Button) header.findViewById(ViewIds.submitButton);
        if(submitButton != null) {
            submitButton.setEnabled(false);
            submitButton.setClickable(false);
        }

        PromptType pt = PromptSession.getPromptType();
        if(PromptType.TEXT == pt) {
            Button resendButton = (Button) header.findViewById(ViewIds.resendButton);
            if (resendButton != null) {
                resendButton.setEnabled(false);
                resendButton.setClickable(false);
            }
        }
    }

    public void startTimer(final AppCompatActivity act, final SessionManager smGlob) {
        // Only the first call schedules; the first check runs after the session timeout in
        // seconds, so 300 gives 300000 ms, then every 1000 ms. A negative timeout makes schedule
        // throw IllegalArgumentException.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkTimeout(act, smGlob);
                }
            }, smGlob.getTimeout() * 1000L, 1000L);
        }
    }

    public void bindCancelButton(final AppCompatActivity activity1) {
        // The button comes from a static accessor, so each call replaces its listener with one
        // bound to the newest activity.
        SDKToolbarLayout.getCancelButton().setOnClickListener(new View.OnClickListener(){

            // Cancels the challenge when the toolbar's cancel button is pressed
            @Override
            public void onClick(View v) {
                cancelChallenge(activity1);
            }
        });
    }

}
