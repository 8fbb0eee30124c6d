package com.prilaria.shop;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaria.R;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;

import app.common.Utils;
import app.common.ViewUtils;

/**
 * Shows the current promotional offer.
 */
public class PromotionalOfferActivity extends AppCompatActivity implements View.OnClickListener {

    private int envelopHeight;
    private int envelopWidth;
    private PrilariaApp app;
    private Utils offerTracker;
    private LottieAnimationView envelopAnimation;
    private TextView okButton;
    private TextView contentView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOk) {
            onBackPressed();
        }
    }


    // overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotional_offer2);
        setupViews();
    }

    // call when initialize activity
    private void setupViews() {
        offerTracker = new Utils(this);
        app = PrilariaApp.getInstance();
        okButton = findViewById(R.id.tvOk);
        okButton.setOnClickListener(this);
        contentView = findViewById(R.id.tvContent);
        envelopAnimation = findViewById(R.id.laEnvelop);
        // The content stays invisible until the envelope animation has been measured, so it never
        // shows at the wrong size.
        contentView.setVisibility(View.INVISIBLE);
        contentView.setMovementMethod(new ScrollingMovementMethod());

        try {
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        envelopHeight = envelopAnimation.getHeight();
                        envelopWidth = envelopAnimation.getWidth();
                        // Padding and height are fractions of the envelope size: a 1000×800
                        // envelope gives 160 left, 80 top, 300 right, and a height of 400.
                        contentView.setPadding((int) (envelopWidth * 0.16), (int) (envelopHeight * 0.1), (int) (envelopWidth * 0.3), 0);

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (envelopHeight * 0.5));
                        contentView.setLayoutParams(layoutParams);
                        ViewUtils.fadeViews(true, contentView);
                    } catch (Exception ignored) {
                    }
                }
            };
            // The one-second delay stands in for waiting on layout. If the envelope is still
            // unmeasured, its size reads 0 and the content gets zero padding and zero height.
            handler.postDelayed(runnable, 1000);
            // Any null in the promotion config is swallowed, which leaves the text empty while the
            // fade-in still runs.
            contentView.setText(app.shopDetails.getPromotion().getContent());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            // Skipped users are not tracked; the promotion id comes from the same shop promotion as
            // the content.
            if (!AppPrefs.isSkip()) {
                app.getAnalytics().trackEvent("promotion_viewed", java.util.Collections.singletonMap("promotion_id", app.shopDetails.getPromotion().getPromotionId()));
            }
        } catch (Exception ignored) {
        }

        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
