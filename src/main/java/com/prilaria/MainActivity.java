/*
 * Drives the login screen: a card offering phone, social (Google) or guest entry, plus a
 * social-login panel that slides in over it. onCreate sets the locale, binds views and may jump
 * straight to the home screen; otherwise initViews wires click handlers, styles the terms text and
 * posts measurement of the two cards. Tapping the social option fades the phone layout and then
 * animates the social card and the shared frame to the social height; back reverses this. The two
 * cards and their container share the heights stored in loginCardHeight and socialCardOffset, so
 * measurement must finish before either animation runs.
 */
package com.prilaria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.auth.GplusLoginActivity;
import com.prilaria.auth.LoginWithPhoneActivity;
import com.prilaria.support.IntercomHelper;
import com.prilaria.support.SupportActivity;
import com.prilaria.utils.ApiAvailabilityHelper;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.webservice.CustomTypefaceSpan;
import com.prilaria.utils.FormatUtils;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.PermissionRequester;

import app.common.AppConstants;
import app.common.Utils;

import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;

import app.dialog.DialogUtils;

import app.graphql.DefaultActivity;
import app.graphql.GuestUserViewModel;
import app.graphql.OneTimeEvent;

import app.model.ItemInfo;

import featureflags.FeatureFlags;

import android.transition.TransitionListenerAdapter;

import links.LinkType;
import links.TermsLinks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;

import util.CountryCodeHelper;

/**
 * All views and helpers are bound in onCreate; many fields stay null if onCreate returns early to
 * go home.
 */
public class MainActivity extends DefaultActivity implements View.OnClickListener {

    private TextView termsText;
    private TextView termsSocialText;
    private TextView mobileNumberHint;
    private TextView skipNowText;
    private TextView skipNowSocialText;
    private TextView socialLoginText;
    private LinearLayout mobileNumberLayout;
    private TextView countryCodeText;
    private ImageView countryFlagImage;
    private CountryCodeHelper countryResolver;
    public static Activity currentActivity;
    private PermissionRequester permissionHelper;
    /**
     * Used by every slide, fade and frame-height animation and by the shared-element transition;
     * fadeDuration is not read in this class.
     */
    private final int slideDuration = 500;
    private final int fadeDuration = 500;
    private final int signInRequestCode = 333;
    private final int googleLoginRequestCode = 444;
    private MaterialCardView loginSocialCard;

    /**
     * Step ids passed to onLoginOptionSelected; phoneStep is also written to
     * AppConstants.currentStepIndex before the phone login screen opens.
     */
    private final int phoneStep = 3, socialStep = 2;

    /**
     * Laid-out height of the login card, captured by measureLoginCard; 0 until a layout pass has
     * happened, and every user of it checks for a positive value first.
     */
    private float loginCardHeight;
    private TextView baseUrlText;
    private View loginMobileLayout;
    /**
     * Set in onStop and cleared in onResume, so the restore logic in onResume runs only on a
     * return from the background and not on first start.
     */
    private boolean wasStopped;
    private MaterialCardView twitterCard;
    private MaterialCardView googleCard;
    private View backButton;
    private View logoImage;
    private View termsLayout;
    private MaterialCardView loginCard;

    /**
     * True while the social panel is shown; onBackPressed reads it to decide between closing the
     * panel and leaving the app.
     */
    private boolean socialOptionsOpen = false;

    /**
     * Laid-out height of the social card, used both as the distance it slides and as the frame
     * height while the social panel is open.
     */
    private float socialCardOffset;
    private final Handler mainHandler = new Handler();
    private FrameLayout loginOptionsFrame;
    private GuestUserViewModel loginViewModel;
    private IntercomHelper supportHelper;
    private Utils localeManager;

    /**
     * Needs bindViews to have run (mobileNumberHint, loginCard, loginSocialCard, termsLayout) and
     * supportHelper and localeManager to be set, which is why onCreate calls it last.
     */
    private void initViews() {
        termsText = findViewById(R.id.txtTerms);
        termsSocialText = findViewById(R.id.txtTermsSocial);

        skipNowText = findViewById(R.id.tvSkipNow);
        skipNowSocialText = findViewById(R.id.tvSkipNowSocial);

        mobileNumberLayout = findViewById(R.id.llMobileNumber);
        socialLoginText = findViewById(R.id.tvLoginWithSocialMedia);

        countryFlagImage = findViewById(R.id.ivCountryFlag);
        countryCodeText = findViewById(R.id.tvCountryCode);

        loginOptionsFrame = findViewById(R.id.flLoginOptions);
        loginMobileLayout = findViewById(R.id.llLoginMobile);

        backButton = findViewById(R.id.ivBack);
        twitterCard = findViewById(R.id.cvTwitter);
        googleCard = findViewById(R.id.cvGoogle);

        twitterCard.setOnClickListener(this);
        googleCard.setOnClickListener(this);
        skipNowText.setOnClickListener(this);
        skipNowSocialText.setOnClickListener(this);
        mobileNumberLayout.setOnClickListener(this);
        socialLoginText.setOnClickListener(this);
        backButton.setOnClickListener(this);

        baseUrlText = findViewById(R.id.tvBaseUrl);
        // Only staging builds show the base URL label and give it a click listener; elsewhere the
        // tvBaseUrl case in onClick cannot be reached.
        setupBaseUrl();
        setupTermsText();
        observeTextLayouts();
        updateSkipVisibility();
        countryResolver = new CountryCodeHelper(this);
        // Measurement is posted rather than run here because the cards have no height until the
        // first layout pass.
        measurePanels();

        if (AppPrefs.isArabic()) flipHorizontally((ImageView) backButton);

        // The support icon is shown or hidden here, and onResume checks this again after the
        // activity comes back from being stopped.
        if (supportHelper.isSupportEnabled()) showSupportButton();
        else findViewById(R.id.ivSupport).setVisibility(View.GONE);

        if (ApiAvailabilityHelper.isHmsOnly()) {
            // Hide google login
            googleCard.setVisibility(View.GONE);
            socialLoginText.setVisibility(View.GONE);
        }

        // Starts app-wide initialization only when it has not run yet and an application instance
        // exists.
        initAppIfNeeded();
    }

    /**
     * Builds one string with the terms title embedded and makes that substring tappable and medium
     * weight; the same SpannableString is set on both the phone and the social terms views.
     */
    private void setupTermsText() {
        String fullString = String.format(getString(R.string.lbl_by_using_this_app_s), getString(R.string.lbl_terms_and_agreements));
        final int index = fullString.indexOf(getString(R.string.lbl_terms_and_agreements));
        SpannableString spannableString = new SpannableString(fullString);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The tap opens the terms page only when the shared click gate allows it, the same
                // gate onClick uses.
                if (localeManager.isClickAllowed()) openTermsPage();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color but drops the default underline.
                ds.setUnderlineText(false);
            }
        }, index, index + getString(R.string.lbl_terms_and_agreements).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new CustomTypefaceSpan("", AppConstants.mediumTypeface), index, index + getString(R.string.lbl_terms_and_agreements).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod would otherwise paint a highlight behind the tapped span.
        termsText.setHighlightColor(Color.TRANSPARENT);
        termsText.setText(spannableString);
        
        termsSocialText.setMovementMethod(LinkMovementMethod.getInstance());
        termsSocialText.setHighlightColor(Color.TRANSPARENT);
        termsSocialText.setText(spannableString);
    }

    /**
     * Returns null to satisfy the Function1<Boolean, Unit> shape expected by ResultInfo.onSuccess.
     */
    private Unit onSupportSelected(Boolean openSupport) {
        openSupport(openSupport);
        return null;
    }

    /**
     * Shows a toast only for a failure that carries a non-empty message; other failures are
     * silently ignored.
     */
    private Unit openErrorLink(ResultInfo.Failure failure) {
        if (failure != null && !TextUtils.isEmpty(failure.getMessage())) {
            DialogUtils.showErrorToast(this, failure.getMessage());
        }
        return null;
    }

    /**
     * peekContent sets the loader on every emission, while the success and failure handlers run
     * only when consume returns a result.
     */
    private void onLoginStateChanged(OneTimeEvent result) {
        if (result == null) {
            return;
        }
        // Handle progress
        if (((ResultInfo) result.peekContent()).isProgress()) {
            showLoader();
        } else {
            hideLoader();
        }
        // Handle result
        ResultInfo resultInfo = (ResultInfo) result.consume();
        if (resultInfo != null) {
            // On success the Boolean payload decides whether the support screen opens; see
            // openSupport.
            resultInfo.onSuccess((Function1<Boolean, Unit>) openSupport -> onSupportSelected(openSupport));
            // Handle failure
            resultInfo.onFailure((Function1<ResultInfo.Failure, Unit>) failure -> openErrorLink(failure));
        }
    }

    /**
     * Clicking support loads the guest user; the screen opens later through onLoginStateChanged
     * when that result arrives.
     */
    private void onSupportClicked(View supportButton) {
        if (supportHelper.isSupportEnabled()) {
            loginViewModel.loadGuestUser();
        }
    }

    /**
     * The width spec is built from the passed value with UNSPECIFIED mode. loginCardHeight comes
     * from the card's current laid-out height, and the options frame is pinned to it only when it
     * is positive.
     */
    private void measureLoginCard(int moveDistance) {

        int widthSpec, heightSpec;


        widthSpec = View.MeasureSpec.makeMeasureSpec(moveDistance, View.MeasureSpec.UNSPECIFIED);
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        loginCard.measure(widthSpec, heightSpec);
        loginCardHeight = loginCard.getHeight();

        if (loginCardHeight > 0) {
            ViewGroup.LayoutParams layoutParamsFrame = loginOptionsFrame.getLayoutParams();
            layoutParamsFrame.height = (int) loginCardHeight;
            loginOptionsFrame.requestLayout();
        }
    }

    // Measures the social card and moves it down out of view
    private void measureSocialCard() {
        // Runs after measureLoginCard because both are posted to the same view in that order, so
        // loginCardHeight is already known when the social card is resized below.
        loginSocialCard.measure(0, 0);
        socialCardOffset = loginSocialCard.getHeight();
        // With a zero height nothing is hidden, and showSocialPanel and hideSocialPanel then skip
        // their slide animations.
        if (socialCardOffset > 0.0F) {
            loginSocialCard.setTranslationY(socialCardOffset);
            // Match the social card height to the login card height
            if (loginCardHeight > 0) {
                ViewGroup.LayoutParams layoutParamsSocial = loginSocialCard.getLayoutParams();
                layoutParamsSocial.height = (int) loginCardHeight;
                loginSocialCard.requestLayout();
            }
        }
    }


    /**
     * Sends the sign-in launch analytics event with no properties; the JSONException is handled by
     * Utils.runSafely in sendSignInEventOnce.
     */
    private void sendSignInLaunchEvent() throws JSONException {
        new AnalyticsTracker(this).
                trackEvent(getString(R.string.ct_event_signin_launch), null);
    }

    private void openPhoneLoginFromEvent() {
        startPhoneLogin();
    }

    /**
     * Posted from showSocialPanel; zeroes the shared AppConstants.lastSyncTime.
     */
    private static void resetThrottle() {
        AppConstants.lastSyncTime = 0L;
    }

    /**
     * Applies one animated height to both the options frame and the social card so they resize
     * together; used by hideSocialPanel.
     */
    private void applyAnimatedHeight(ValueAnimator animation) {
        int animatedHeight = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = loginOptionsFrame.getLayoutParams();
        layoutParams.height = animatedHeight;
        loginOptionsFrame.setLayoutParams(layoutParams);
        loginOptionsFrame.requestLayout();

        ViewGroup.LayoutParams layoutParamsSocial = loginSocialCard.getLayoutParams();
        layoutParamsSocial.height = animatedHeight;
        loginSocialCard.setLayoutParams(layoutParamsSocial);
        loginSocialCard.requestLayout();
    }

    private void trackLoginScreenView() {
        Analytics.getInstance().trackScreen("Login Screen View");
    }

    private void sendSignInEventOnce() {
        Utils.runSafely(this::sendSignInLaunchEvent);
    }

    /**
     * Both the launch event and the screen view are sent only while the login-screen logging flag
     * is on.
     */
    private void trackScreenIfEnabled() {
        if (FeatureFlags.enableLoginScreenViewEventLogging.isEnabled()) {
            sendSignInEventOnce();
            trackLoginScreenView();
        }
    }

    private void initAppIfNeeded() {
        if (!PrilariaApp.initialized && PrilariaApp.getInstance() != null) {
            PrilariaApp.initialize();
        }
    }

    /**
     * The result returns to onActivityResult under googleLoginRequestCode, where the stored login
     * flag and email are checked.
     */
    private void startGoogleLogin() {
        Analytics.getInstance().trackLoginMethod("Google");
        startActivityForResult(new Intent(MainActivity.this,
                        GplusLoginActivity.class)
                        .putExtra("isGPlusLogin", false),
                googleLoginRequestCode);
    }

    /**
     * Does nothing without a network. Clears the stored Google-login and profile-complete flags
     * before opening the phone login screen with the "simple" origin extra.
     */
    private void startPhoneLogin() {
        if (Utils.isNetworkAvailable(this)) {
            AppConstants.currentStepIndex = phoneStep;
            localeManager.getPrefs().putBoolean("isGPlusLogin", false);
            localeManager.getPrefs().putBoolean("is_profile_complete", false);
            Intent intent = new Intent(MainActivity.this, LoginWithPhoneActivity.class);
            intent.putExtra(AppConstants.fromKey, "simple");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up_activity_new, R.anim.slide_no_change);
        }
    }

    /**
     * Stores the skip flag, then clears the task so the home screen becomes its root and this
     * activity finishes; without a network nothing happens.
     */
    private void goToHome() {
        if (Utils.isNetworkAvailable(this)) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            localeManager.getPrefs().putBoolean("is_skip", true);
            homeIntent.putExtra(AppConstants.isReloginKey, true);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            finish();
        }
    }

    /**
     * Marks the panel open before the fade starts, so back pressed during the animation already
     * routes to the close path.
     */
    private void showSocialOptions() {
        if (Utils.isNetworkAvailable(this)) {
            socialOptionsOpen = true;
            fadeOutMobileLayout();
        }
    }

    private void openTermsPage() {
        String title = getString(R.string.lbl_terms_and_agreements);
        com.prilaria.utils.AppUtils.openTermsOfService(this, title, TermsLinks.INSTANCE.urlFor(LinkType.TERMS_AND_CONDITION));
    }

    /**
     * Opens support only for a non-null true; false and null do nothing.
     */
    private void openSupport(Boolean openSupport) {
        if (openSupport != null && openSupport) {
            Intent supportIntent = SupportActivity.createIntent(this, 3);
            startActivity(supportIntent);
        }
    }

    /**
     * The social step animates in place, while the phone step opens its screen after a 100 ms
     * delay on mainHandler.
     */
    private void onLoginOptionSelected(int stepIndex) {
        if (stepIndex == socialStep) {
            Analytics.getInstance().trackSocialLoginClicked();
            showSocialOptions();
        } else if (stepIndex == phoneStep) {
            mainHandler.postDelayed(this::openPhoneLoginFromEvent, 100L);
        }
    }


    private void setupBaseUrl() {
        if (com.prilaria.utils.AppUtils.isStagingBuild()) {
            baseUrlText.setVisibility(View.VISIBLE);

            baseUrlText.setText(localeManager.getUrlBuilder().getCustomBaseUrlLabel());
            baseUrlText.setOnClickListener(this);
        } else baseUrlText.setVisibility(View.GONE);
    }

    /**
     * Country code and phone mask use Arabic digits when the Arabic locale is set; the flag comes
     * from the item's drawable id stored in its count field.
     */
    private void updateCountry() {
        ItemInfo itemInfo = getCountryInfo();

        if (AppPrefs.isArabic())
            countryCodeText.setText(FormatUtils.INSTANCE.toArabicDigits(itemInfo.getUrl()));
        else countryCodeText.setText(itemInfo.getUrl());

        mobileNumberHint.setHint(FormatUtils.INSTANCE.buildPhoneMask(itemInfo.getUrl(), AppPrefs.isArabic()));
        countryFlagImage.setImageResource(itemInfo.getCount());
    }

    /**
     * Both skip links follow the guest-mode flag together.
     */
    private void updateSkipVisibility() {
        final int visibility = FeatureFlags.enableGuestMode.isEnabled() ? View.VISIBLE : View.GONE;
        skipNowText.setVisibility(visibility);
        skipNowSocialText.setVisibility(visibility);
    }

    /**
     * Closes the social panel: slides the social card down by socialCardOffset and makes the phone
     * layout visible again at full alpha when the slide starts. At the same time the frame grows
     * from the social height back to the login card height, e.g. from 300 to 520 px over 500 ms.
     */
    private void showSocialPanel() {
        if (socialCardOffset > 0) {
            loginSocialCard.setVisibility(View.VISIBLE);

            loginSocialCard.animate()
                    .translationYBy(socialCardOffset)
                    .setDuration(slideDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            loginMobileLayout.setVisibility(View.VISIBLE);
                            loginMobileLayout.setAlpha(1F);
                        }
                    });
        }

        // Runs even when socialCardOffset is 0, in which case the frame animates from 0 up to
        // loginCardHeight.
        ValueAnimator frameAnimator = ValueAnimator.ofInt((int) socialCardOffset, (int) loginCardHeight);
        frameAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedHeight = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = loginOptionsFrame.getLayoutParams();
                layoutParams.height = animatedHeight;
                loginOptionsFrame.setLayoutParams(layoutParams);
                loginOptionsFrame.requestLayout();

                ViewGroup.LayoutParams layoutParamsSocial = loginSocialCard.getLayoutParams();
                layoutParamsSocial.height = animatedHeight;
                loginSocialCard.setLayoutParams(layoutParamsSocial);
                loginSocialCard.requestLayout();
            }
        });
        frameAnimator.setStartDelay(0);
        frameAnimator.setDuration(slideDuration);
        frameAnimator.start();


        // Fires at 450 ms, shortly before the 500 ms animations end.
        mainHandler.postDelayed(MainActivity::resetThrottle, 450L);
    }

    /**
     * Opens the social panel: hides the phone layout, slides the social card up by
     * socialCardOffset into view and shrinks the frame from the login card height to the social
     * card height.
     */
    private void hideSocialPanel() {
        if (socialCardOffset > 0) {
            loginMobileLayout.setVisibility(View.INVISIBLE);

            loginSocialCard.animate()
                    .translationYBy(-socialCardOffset)
                    .setDuration(slideDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }

        // Reverse of the range in showSocialPanel, so opening and closing are mirror images when
        // both heights are positive.
        ValueAnimator frameAnimator = ValueAnimator.ofInt((int) loginCardHeight, (int) socialCardOffset);
        frameAnimator.addUpdateListener(animation -> applyAnimatedHeight(animation));

        frameAnimator.setStartDelay(0);
        frameAnimator.setDuration(slideDuration);
        frameAnimator.start();
    }

    /**
     * Moves the card down by its height and fades it to 0, then slides it up by its measured
     * height while fading in. If the height is still 0 it only fades in.
     */
    private void animateLoginCardIn() {
        if (loginCard.getHeight() > 0) loginCard.setTranslationY(loginCard.getHeight());

        loginCard.setAlpha(0);

        loginCard.animate()
                .translationYBy(-loginCard.getMeasuredHeight())
                .alpha(1F)
                .setDuration(slideDuration)
                .setListener(null);
    }

    /**
     * Each listener removes itself after the first layout, then fitTextSize registers another
     * one-shot listener, so fitting happens on a later layout pass once the view has a width.
     */
    private void observeTextLayouts() {
        termsText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                termsText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fitTextSize(termsText, 0);
            }
        });

        termsSocialText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                termsSocialText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fitTextSize(termsSocialText, 0);
            }
        });

        mobileNumberHint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mobileNumberHint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fitTextSize(mobileNumberHint, 0);
            }
        });
    }

    /**
     * Shrinks the font 1 px at a time until the text, or the hint when the text is empty, fits
     * across maxLines lines. Example: 700 px of text, 2 lines and a 300 px view give 350 > 300, so
     * it shrinks. It stops once the size before a step is below 8 sp, and does nothing for a zero
     * width.
     */
    private void fitTextSize(final TextView textView, final int letterSpace) {

        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Paint paint = new Paint(textView.getPaint());
                float textWidth = !textView.getText().toString().isEmpty() ? paint.measureText(textView.getText().toString()) : paint.measureText(textView.getHint().toString());
                float availableWidth = textView.getWidth();
                int lines = textView.getMaxLines();


                // The usable width is reduced by the compound drawable padding plus the caller's
                // letterSpace; every caller here passes 0.
                while (availableWidth > 0 && (textWidth / (float) lines) > availableWidth -  (textView.getCompoundDrawablePadding()+(letterSpace))) {
                    float curSize = paint.getTextSize();
                    paint.setTextSize(curSize - 1);
                    textWidth = !textView.getText().toString().isEmpty() ? paint.measureText(textView.getText().toString()) : paint.measureText(textView.getHint().toString());

                    if (curSize < TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics())) {
                        break;
                    }
                }

                // The size is applied in pixels because the Paint size is already in pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
            }
        });

    }

    /**
     * The transition name must match the one set by the launching screen for the logo to animate
     * across.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransition() {
        logoImage = findViewById(R.id.imgLogo);

        logoImage.setTransitionName(getString(R.string.lbl_transition_logo));

        Window window = getWindow();
        if (window != null) {
            Transition shareElementTransition = window.getSharedElementEnterTransition();
            if (shareElementTransition != null) {
                shareElementTransition.setDuration(slideDuration);
                shareElementTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        // The login card starts its slide-in when the shared logo transition
                        // begins, so both animations run together.
                        animateLoginCardIn();
                    }
                });
            }
        }
    }

    /**
     * Only observes guest-user results while support is enabled, matching the only trigger in
     * onSupportClicked.
     */
    private void observeLoginState() {
        if (supportHelper.isSupportEnabled()) {
            loginViewModel.getGuestUser().observe(this, this::onLoginStateChanged);
        }
    }

    private void showSupportButton() {
        View supportButton = findViewById(R.id.ivSupport);
        supportButton.setVisibility(View.VISIBLE);
        supportButton.setOnClickListener(this::onSupportClicked);
    }

    /**
     * Fades the phone layout out. Its start sizes the social card to the login card height, and
     * its end makes the social card opaque and starts hideSocialPanel, so the panel swap happens
     * only after the fade.
     */
    private void fadeOutMobileLayout() {
        ViewPropertyAnimator loginPanelAnimator = loginMobileLayout.animate()
                .alpha(0F)
                .setDuration(slideDuration);

        loginPanelAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                loginSocialCard.setAlpha(1F);
                hideSocialPanel();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                if (loginCardHeight > 0) {
                    ViewGroup.LayoutParams layoutParamsSocial = loginSocialCard.getLayoutParams();
                    layoutParamsSocial.height = (int) loginCardHeight;
                    loginSocialCard.requestLayout();
                }


            }
        });
        loginPanelAnimator.start();
    }

    /**
     * Both measurements are posted to loginSocialCard so they run after layout and in this order.
     * Called again from onResume when the card had to be restored.
     */
    private void measurePanels() {
        int baseDelta = AppConstants.badgeCount;
        loginSocialCard.post(() -> measureLoginCard(baseDelta));
        loginSocialCard.post(this::measureSocialCard);
    }

    /**
     * Must run before showLoginCard or setupSharedElementTransition in onCreate, since both use
     * these views.
     */
    private void bindViews() {
        loginCard = findViewById(R.id.cvLogin);
        loginSocialCard = findViewById(R.id.cvLoginSocial);
        termsLayout = findViewById(R.id.llTerms);
        mobileNumberHint = findViewById(R.id.tvEnterMobileNumber);
    }

    /**
     * Shows the card at full opacity without animation and sets the terms row to the given
     * visibility.
     */
    public void showLoginCard(int termsVisibility) {
        loginCard.setAlpha(1F);
        termsLayout.setVisibility(termsVisibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful Google login result is checked. A dialog appears when the stored
        // Google flag is false or no email was saved.
        if (resultCode == RESULT_OK) {
            if (requestCode == googleLoginRequestCode) {
                boolean isGmailLogin = localeManager.getPrefs().getBoolean("isGPlusLogin");
                if (!isGmailLogin || localeManager.getPrefs().getString("gplus_email") == null) {
                    showTitledDialog(getString(R.string.msg_error_email_address_not_found), getString(R.string.lbl_dt_login_failed));
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // performClick sends back through onClick, so the click gate applies and the social panel
        // closes with its animation. Otherwise finishAffinity closes this task's activities.
        if (socialOptionsOpen) {
            backButton.performClick();
        } else finishAffinity();
    }

    @Override
    public void onClick(View view) {
        // Every click is dropped while the shared click gate refuses it.
        if (!localeManager.isClickAllowed()) return;

        switch (view.getId()) {
            case R.id.llMobileNumber:
                if (Utils.isNetworkAvailable(this)) {
                    onLoginOptionSelected(phoneStep);
                }
                break;
            case R.id.tvLoginWithSocialMedia:
                if (Utils.isNetworkAvailable(this)) {
                    onLoginOptionSelected(socialStep);
                }
                break;
            case R.id.cvGoogle:
                startGoogleLogin();
                break;
            case R.id.tvSkipNow:
            case R.id.tvSkipNowSocial:
                goToHome();
                break;
            // Clears the open flag before animating the social panel closed.
            case R.id.ivBack:
                socialOptionsOpen = false;
                showSocialPanel();
                break;
            case R.id.tvBaseUrl:
                localeManager.getUrlBuilder().changeBaseUrl();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout inflates with the chosen
        // language.
        localeManager = new Utils(this);
        localeManager.setAppLocale(getPreferences().getUniLanguage("language"));

        permissionHelper = new PermissionRequester(this);
        // Stores that the user has not yet passed the login screen.
        getPreferences().putBoolean("is_past_login_screen", false);
        setContentView(R.layout.activity_main);

        bindViews();

        // Disables the window enter transition; the login card is animated by hand instead.
        getWindow().setEnterTransition(null);
        // With the animation extra the card stays hidden until the shared-element transition
        // starts; otherwise it is shown at once with the terms row visible.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean(AppConstants.hasAnimationKey, false)) {
            setupSharedElementTransition();
        } else showLoginCard(View.VISIBLE);


        if (AppPrefs.isArabic()) applyRtlLayout();
        // A returning guest goes straight home when guest mode is on, skipping view-model, support
        // and view setup; onResume checks supportHelper for null because of this.
        if (AppPrefs.isSkip() && FeatureFlags.enableGuestMode.isEnabled()) {
            goToHome();
            return;
        }

        loginViewModel = new ViewModelProvider(this).get(GuestUserViewModel.class);
        supportHelper = IntercomHelper.Companion.getInstance(getApplication());

        // Must follow the view-model and support-helper assignments above, since it reads both.
        observeLoginState();

        // This static field holds a reference to the activity until onDestroy clears it or another
        // instance overwrites it.
        currentActivity = this;
        // Country info is applied after initViews because updateCountry needs countryResolver,
        // which initViews creates.
        initViews();
        updateCountry();
        trackScreenIfEnabled();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance is left in
        // place.
        if (currentActivity == this) currentActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Forwards results to the permission helper; any exception it throws is printed and swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            if (permissionHelper != null) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After state restore the card is shown directly, since the entry animation will not run
        // again.
        showLoginCard(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a stop the logo and card may still be at alpha 0 from an unfinished entry
        // animation. They are restored, the panels measured again and the support icon refreshed.
        if (wasStopped) {
            if (logoImage != null) {
                if (logoImage.getAlpha() == 0f) {
                    logoImage.setAlpha(1f);
                }
            }

            if (loginCard != null) {
                if (loginCard.getAlpha() == 0f) {
                    showLoginCard(View.VISIBLE);
                    measurePanels();
                }
            }

            wasStopped = false;
            if (supportHelper != null && supportHelper.isSupportEnabled()) showSupportButton();
            else findViewById(R.id.ivSupport).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }

    /**
     * When the resolved country's label equals "AF", ignoring case, a fixed item with label "SAR",
     * code "+966", the localized country name and flag_sa is returned instead.
     */
    public ItemInfo getCountryInfo() {
        ItemInfo info = countryResolver.getCurrentCountry(this);
        if (info.getLabel().equalsIgnoreCase("AF")) {
            info = new ItemInfo();
            info.setLabel("SAR");
            info.setText(getString(R.string.lbl_country_saudi_arabia));
            info.setUrl("+966");
            info.setCount(R.drawable.flag_sa);
        }

        return info;
    }

}
