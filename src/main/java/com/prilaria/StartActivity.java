/*
 * Runs the onboarding walkthrough. onCreate reads the isFromSplash extra, loads the Lottie
 * animations, requests static labels from the server and posts a two-second delay. setupPager
 * builds the pager only after both the delay (isReady) and the label request (labelsLoaded) have
 * finished, then fades the waiting layout out and the walkthrough in. The pager animation's
 * progress pauses it at fixed bands, and each Next press moves one page and resumes it. Page texts
 * come from the server tooltips when there are any, else from string arrays, and leaving goes Home
 * when opened from the splash, otherwise it just finishes.
 */
package com.prilaria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilaria.bean.StaticLabelBean;
import com.prilaria.bean.StaticTooltipBean;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.webservice.CustomTypefaceSpan;
import com.prilaria.utils.currency.CurrencyFormatter;

import network.ApiClient;

import app.graphql.BaseActivity;

import app.common.AppConstants;
import app.common.Utils;
import app.common.UiExtensionsKt;

import app.dialog.DialogUtils;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager2 pager;
    private TabLayout tabLayout;
    private MaterialButton nextButton;
    private TextView skipText, loadingText;
    private LinearLayout skipContainer, pagerTextContainer;
    private RelativeLayout waitingLayout;
    private LottieAnimationView cloudAnimation, pagerAnimation;
    private CoordinatorLayout rootLayout;
    private FrameLayout walkThroughRoot;
    private ImageView logoView;
    private View dummyView;
    private boolean isFromSplash;
    private Bundle extras;
    private final int defaultCode = 556;
    private final int defaultIndex = 0;

    /**
     * Onboarding labels from the server; when non-null and non-empty they replace introTexts as
     * both the page content and the page count, in the adapter and in onClick alike.
     */
    private List<StaticTooltipBean> tooltips = new ArrayList<>();
    private IntroPagerAdapter adapter;
    /**
     * Parallel arrays filled in initViews from resources, so introHighlights[i] is the phrase to
     * bold inside introTexts[i].
     */
    private String[] introTexts = null;
    private String[] introHighlights = null;
    /**
     * Progress value that last triggered a band in onLottieProgress; comparing against it makes
     * each band act only on its first frame.
     */
    private float lastProgress = 0;

    /**
     * Two gates for setupPager: labelsLoaded is set by every outcome of the label request, and
     * isReady is set when the splash delay ends.
     */
    private boolean labelsLoaded = false;
    private boolean isReady = false;

    /**
     * Created with the activity, so it posts to the main thread's looper; it only runs
     * showRunnable.
     */
    private final Handler handler = new Handler();
    private final int delayMillis = 2000; // 2 seconds

    private final Runnable showRunnable = this::onSplashReady;

    /**
     * Toggles the bottom bar between its skip form and its done form. On page 2 while dummyView is
     * still visible it switches to Done after 500 ms. If dummyView is already gone it restores
     * Skip. Example: page 1 with dummyView visible matches neither branch, so nothing changes.
     */
    private void updateNextButton(int page) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nextButton.getLayoutParams();

        if (page == 2 && dummyView.getVisibility() == View.VISIBLE) {
            // Delay showing "Done" button and removing skip elements
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    skipContainer.setPadding(UiExtensionsKt.dpToPx(24), 0, UiExtensionsKt.dpToPx(24), 0);
                    dummyView.setVisibility(View.GONE);
                    skipText.setVisibility(View.GONE);

                    // The same LayoutParams object is changed and set again so the button is laid
                    // out anew at full width.
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    nextButton.setLayoutParams(params);

                    nextButton.setText(getString(R.string.lbl_done));
                }
            }, 500);
        } else if (dummyView.getVisibility() == View.GONE) {
            // Restore skip elements
            skipContainer.setPadding(UiExtensionsKt.dpToPx(8), 0, UiExtensionsKt.dpToPx(24), 0);
            dummyView.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.VISIBLE);

            nextButton.setText(getString(R.string.lbl_skip_only));

            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            nextButton.setLayoutParams(params);
        }
    }

    /**
     * Opened from the splash, the walkthrough ends by replacing the task with Home; otherwise it
     * just closes and returns to the caller.
     */
    private void finishOrGoHome() {
        if (isFromSplash) {
            goHome();
        } else {
            finish();
        }
    }
    /**
     * Fades the walkthrough in over 500 ms and keeps it opaque with fillAfter. The pager Lottie
     * starts only when the fade ends, so its progress bands begin after the screen is visible.
     */
    private void fadeInWalkThrough() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pagerAnimation.playAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        walkThroughRoot.startAnimation(fadeIn);
    }

    /**
     * Every outcome sets labelsLoaded and then tries setupPager: success, an HTTP error, a
     * failure, or no network. The pager is therefore always built, falling back to the local
     * arrays when tooltips stays empty.
     */
    private void loadStaticLabels() {
        if (isFinishing()) return;

        if (Utils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<>();
            // The labels are requested in the language stored in AppPrefs.
            params.put("language", AppPrefs.getLanguage());
            ApiClient.getService().getStaticLabels(params)
                    .enqueue(new Callback<StaticLabelBean>() {
                        @Override
                        public void onResponse(Call<StaticLabelBean> call, Response<StaticLabelBean> response) {
                            labelsLoaded = true;
                            // Skip UI work when the activity is finishing or objUtils is
                            // gone, because the callback can arrive after the screen is closed.
                            if (!isFinishing() && objUtils != null) {
                                hideLoader();
                                if (response.isSuccessful()) {
                                    // A body code of 300 or less counts as success: the currencies
                                    // are stored and the onboarding labels replace tooltips. A
                                    // higher code shows the server message and keeps the local
                                    // texts.
                                    if (response.body().getCode() <= 300) {
                                        CurrencyFormatter.saveCurrencies(response.body().getCurrency());
                                        tooltips = response.body().getOnboardingLabels();
                                    } else {
                                        DialogUtils.showWarningToast(StartActivity.this, response.body().getMessage());
                                    }
                                }
                                // Called whatever the response was, so a rejected or unsuccessful
                                // response still falls back to introTexts.
                                setupPager();
                            }
                        }

                        @Override
                        public void onFailure(Call<StaticLabelBean> call, Throwable t) {
                            // The same gate as onResponse: a late failure on a closed screen does
                            // no UI work.
                            labelsLoaded = true;
                            try {
                                if (objUtils != null && !isFinishing()) {
                                    hideLoader();
                                    setupPager();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Offline, the request is skipped and the pager is set up at once with the local
            // texts, as soon as the splash delay allows.
            labelsLoaded = true;
            setupPager();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RTL setup for the skip container runs before initViews, which starts the animations
        // and the label request.
        setContentView(R.layout.activity_start);
        setupSkipContainer();
        initViews();
    }

    private void setupAnimations() {

        // The animation files are loaded by name from the app's assets.
        pagerAnimation.setAnimation("main_page.lottie");
        cloudAnimation.setAnimation("cloud.lottie");

        // Every frame of the pager animation goes through onLottieProgress, which pauses it at
        // band boundaries.
        pagerAnimation.addAnimatorUpdateListener(this::onLottieProgress);

        // The label request starts here, at the same time as the two-second delay posted in
        // initViews.
        loadStaticLabels();

        cloudAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        pagerAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                SentryLogcatAdapter.d("Animation:", "start");
                // The pager animation view becomes visible when playback starts.
                pagerAnimation.setVisibility(View.VISIBLE);
            }
        });

        // The cloud animation starts at pre-draw, once the views have been laid out; returning
        // true lets that frame draw.
        rootLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (cloudAnimation.getViewTreeObserver().isAlive()) {
                    cloudAnimation.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                cloudAnimation.playAnimation();
                return true;
            }
        });
    }

    /**
     * Marks the splash delay as elapsed and sets up the pager once the labels are loaded
     */
    private void onSplashReady() {
        isReady = true;
        // When the labels are not in yet, the label callback calls setupPager later, because
        // isReady is now true.
        if (labelsLoaded) {
            setupPager();
        }
    }

    /**
     * Sets up the pager with its adapter, indicator and transformer, then hides the waiting layout
     */
    private void setupPager() {
        // Runs only after both the splash delay and the label request are done: onSplashReady
        // calls it once labels are in, the label callback once the delay is over.
        if (!isReady) return;

        // Only the local arrays are passed in; the adapter reads tooltips from this activity each
        // time it binds.
        adapter = new IntroPagerAdapter(this, introTexts, introHighlights);
        pager.setAdapter(adapter);
        // Each tab is disabled, so the indicator dots show the position but cannot be tapped to
        // change pages.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> disableTab(tab, position)).attach();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page after the first resumes the paused Lottie animation, which
                // onLottieProgress pauses again at the next band. Page 0 relies on the playback
                // started by fadeInWalkThrough.
                if (position != 0) {
                    pagerAnimation.resumeAnimation();
                    updateNextButton(position);
                }
            }
        });
        // Swiping is off, so pages change only through the Next button.
        pager.setUserInputEnabled(false);
        pager.setPageTransformer(new DepthPageTransformer());
        // Hiding the waiting layout also triggers fadeInWalkThrough from that animation's start.
        hideWaitingLayout();
    }

    private void goHome() {
        // Does nothing when objUtils refuses navigation, so this screen stays open.
        if (objUtils.isClickAllowed()) {
            Intent intent = new Intent(StartActivity.this, HomeActivity.class);
            // Resets the is_skip preference to false before leaving for Home.
            objUtils.getPrefs().putBoolean("is_skip", false);
            intent.putExtra(AppConstants.isFromKey, StartActivity.class.getSimpleName());
            // CLEAR_TASK together with NEW_TASK starts Home in a fresh task, so Back from Home
            // cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    void initViews() {
        // Records the splash as shown before anything else.
        objUtils.getPrefs().saveBoolean("is_splash_shown", true);
        readIntentExtras();
        introTexts = getResources().getStringArray(R.array.intro_text);
        introHighlights = getResources().getStringArray(R.array.intro_text_highlight);

        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.pagerIndicator);
        loadingText = findViewById(R.id.tvLoadingText);
        skipText = findViewById(R.id.txtSkip);
        nextButton = findViewById(R.id.btnNext);
        rootLayout = findViewById(R.id.llContainerMain);
        waitingLayout = findViewById(R.id.rlWaiting);
        cloudAnimation = findViewById(R.id.lvCloud);
        pagerAnimation = findViewById(R.id.lvPagerAnimation);
        dummyView = findViewById(R.id.viewDummy);
        logoView = findViewById(R.id.ivLogo);
        walkThroughRoot = findViewById(R.id.flWalkThroughRoot);
        skipContainer = findViewById(R.id.llSkipContainer);
        pagerTextContainer = findViewById(R.id.llPagerText);
        // Both buttons go through onClick, which tells them apart by view id.
        skipText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        setupAnimations();
        // After two seconds showRunnable marks the activity ready, so the walkthrough never
        // appears before the delay even when the labels arrive first.
        handler.postDelayed(showRunnable, delayMillis);
        startLoadingBlink();
    }

    /**
     * In Arabic the activity layout and the skip container are switched to RTL.
     */
    private void setupSkipContainer() {
        skipContainer = findViewById(R.id.llSkipContainer);
        if (AppPrefs.isArabic()) {
            applyRtlLayout();
            setRtl(skipContainer);
        }
    }

    private void readIntentExtras() {
        extras = getIntent().getExtras();
        // isFromSplash stays false when the extra is absent or there are no extras.
        if (extras != null && extras.containsKey("isFromSplash")) {
            isFromSplash = extras.getBoolean("isFromSplash");
        }
    }

    /**
     * Slides the waiting layout left by a ninth of its width, using integer division (width 905 px
     * gives -100 px), while it fades to 0.2 alpha over 600 ms.
     */
    private void hideWaitingLayout() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                -(waitingLayout.getWidth() / 9),
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f
        );

        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.2f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The walkthrough fade-in starts with this animation, not after it.
                fadeInWalkThrough();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        waitingLayout.startAnimation(animationSet);
        waitingLayout.setVisibility(View.GONE);
    }

    /**
     * Both animations have zero duration, so the pager text appears at once at its resting
     * position and full opacity. The skip bar is shown when the set ends. It is triggered when the
     * Lottie progress first enters its first band.
     */
    private void showPagerText() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                pagerTextContainer.getWidth() / 4,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f
        );

        translateAnimation.setDuration(0);
        translateAnimation.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                skipContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        pagerTextContainer.startAnimation(animationSet);
        pagerTextContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Loops the loading text's alpha between 0.2 and 1 with no end, 800 ms each way.
     */
    public void startLoadingBlink() {
        AlphaAnimation blink = new AlphaAnimation(0.2f, 1);
        blink.setDuration(800);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        loadingText.startAnimation(blink);
    }

    /**
     * Colors the whole text with R.color.primary_color, then gives each listed word the bold
     * typeface wherever it is found. After a match at position p the search resumes at p + 2.
     * Example: "ab" in "abab ab" matches at 0, 2 and 5.
     */
    public CharSequence buildHighlightedText(String fullText, List<String> words, int colorResId, Typeface typeFace) {

        SpannableString spannable = new SpannableString(fullText);

        // Full text color from resources
        int fullTextColor = ContextCompat.getColor(this, R.color.primary_color);

        spannable.setSpan(
                new ForegroundColorSpan(fullTextColor),
                0,
                fullText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        for (int j = 0; j < words.size(); j++) {
            int start = -1;
            // The loop condition adds one to start, and the step below adds another.
            while ((start = fullText.indexOf(words.get(j), start + 1)) != -1) {
                System.out.println(start);
                spannable.setSpan(
                        new CustomTypefaceSpan("", typeFace),
                        start,
                        start + words.get(j).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                start = start + 1;
            }
        }

        return TextUtils.concat(spannable);
    }

    /**
     * tab.view is disabled, so taps on the indicator do nothing.
     */
    private static void disableTab(TabLayout.Tab tab, int position) {
        tab.view.setEnabled(false);
    }

    /**
     * Four progress bands, each acting only on the first frame that enters it. The first band
     * shows the pager text, the second and third pause the animation until the next page is
     * selected, and the last only records progress. Example: a frame at 0.27 pauses and sets
     * lastProgress to 0.27, Next resumes, and frames up to 0.628 do nothing until 0.629 pauses
     * again.
     */
    private void onLottieProgress(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        if (progress >= 0.1 && progress <= 0.268f &&
                !(lastProgress >= 0.1 && lastProgress <= 0.268f)) {
            lastProgress = progress;
            showPagerText();
        } else if (progress >= 0.269f && progress <= 0.628 &&
                !(lastProgress >= 0.269f && lastProgress <= 0.628f)) {
            lastProgress = progress;
            pagerAnimation.pauseAnimation();
        } else if (progress >= 0.629f && progress <= 0.884f &&
                !(lastProgress >= 0.629f && lastProgress <= 0.884f)) {
            lastProgress = progress;
            pagerAnimation.pauseAnimation();
        } else if (progress >= 0.885f && progress <= 1.0f &&
                !(lastProgress >= 0.885f && lastProgress <= 1.0f)) {
            lastProgress = progress;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored when opened from the splash, so the walkthrough can only be left through
        // Skip or Done.
        if (!isFromSplash) {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            // Next is ignored while the Lottie is playing, so a page cannot advance in the middle
            // of an animation segment.
            if (pagerAnimation.isAnimating()) {
                return;
            }
            int currentItem = pager.getCurrentItem();
            // From the last page, Next finishes the walkthrough. Any earlier page moves forward
            // one. The page count is the adapter's: the server's tooltips, else introTexts.
            int lastPage = (tooltips != null && tooltips.size() > 0 ? tooltips.size() : introTexts.length) - 1;
            // Example with three tooltips: lastPage is 2, so from page 1 Next moves to page 2 and
            // from page 2 it ends the walkthrough.
            if (currentItem != -1 && currentItem != lastPage) {
                pager.setCurrentItem(currentItem + 1);
            } else if (currentItem == lastPage) {
                finishOrGoHome();
            }
        } else if (id == R.id.txtSkip) {
            finishOrGoHome();
        }
    }

    /**
     * An inner, non-static class, so it reads the activity's current tooltips on each bind and on
     * each count. Its own introTexts and introHighlights hold the arrays passed in by setupPager.
     */
    public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.IntroViewHolder> {

        public class IntroViewHolder extends RecyclerView.ViewHolder {
            final TextView titleView;

            public IntroViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tvTitle);
            }
        }

        private final String[] introTexts;
        private final String[] introHighlights;
        private final LayoutInflater inflater;
        private final Typeface typeface;

        public IntroPagerAdapter(Context context, String[] texts, String[] highlights) {
            introTexts = texts;
            introHighlights = highlights;
            inflater = LayoutInflater.from(context);
            // Bold sans-serif is the typeface used for the highlighted phrases.
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        /**
         * setAnimation only attaches the fade; it runs when the view is next drawn, over 600 ms,
         * and stays opaque afterwards.
         */
        private void fadeInText(TextView v) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(600);
            animation.setFillAfter(true);
            v.setAnimation(animation);
        }

        /**
         * Bolds only the first occurrence of the highlight and adds no color. When the highlight
         * is not found, the text is set plainly.
         */
        private void setHighlightedText(
                TextView textView,
                String fullText,
                String highlightText,
                Typeface typeface
        ) {
            int start = fullText.indexOf(highlightText);
            if (start == -1) {
                textView.setText(fullText);
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            builder.setSpan(
                    new CustomTypefaceSpan("", typeface),
                    start,
                    start + highlightText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            textView.setText(builder);
        }

        @Override
        public void onBindViewHolder(IntroViewHolder holder, int position) {
            // Server labels take precedence; getItemCount uses the same test, so the position
            // stays within tooltips.
            if (tooltips != null && tooltips.size() > 0) {
                holder.titleView.setText(
                        buildHighlightedText(
                                tooltips.get(position).getLabel(),
                                tooltips.get(position).getHighlight(),
                                R.color.primary_color,
                                typeface
                        )
                );
            } else {
                // setHighlightedText sets the text again, adding the bold span when the highlight
                // is found.
                holder.titleView.setText(introTexts[position]);
                setHighlightedText(
                        holder.titleView,
                        introTexts[position],
                        introHighlights[position],
                        typeface
                );
            }

            // Only the first page fades its title in.
            if (position == 0) {
                fadeInText(holder.titleView);
            }
            // Long titles scroll inside their TextView rather than being cut off.
            holder.titleView.setMovementMethod(new ScrollingMovementMethod());
        }

        @Override
        public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every page inflates the same layout; only the text differs.
            View view = inflater.inflate(R.layout.content_introduction_1, parent, false);
            return new IntroViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return tooltips != null && tooltips.size() > 0 ? tooltips.size() : introTexts.length;
        }
    }

    /**
     * The position is the page's offset from the centered page, in page widths. Pages a full width
     * or more away are hidden. A page in between is translated against the scroll so it stays in
     * place and crossfades. Example: width 1000 and position 0.25 give -250 px and 0.75 alpha,
     * while position -0.25 gives 250 - 30 = 220 px.
     */
    public class DepthPageTransformer implements ViewPager2.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position <= -1 || position >= 1) {
                view.setTranslationX(view.getWidth() * position);
                view.setAlpha(0);
            } else if (position == 0) {
                view.setTranslationX(view.getWidth() * position);
                view.setAlpha(1f);
            } else {
                float translation = view.getWidth() * -position;

                if (translation > 0) {
                    view.setTranslationX(view.getWidth() * -position - 30);
                } else {
                    view.setTranslationX(translation);
                }
                view.setAlpha(1 - Math.abs(position));
            }
        }
    }
}
