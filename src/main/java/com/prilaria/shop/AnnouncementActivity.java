/*
 * Shows one announcement (banner image, title, scrollable text and an optional action button) and
 * carries out the button's action. onCreate inflates the layout and calls initViews. When the
 * caller is the notification screen, the home screen or a push, initViews fetches the announcement
 * from the server; otherwise it reads it from the intent extras. Both paths fill the same fields
 * and end in updateActionButton, and onClick later reads those fields to open a shop, a URL or a
 * service screen, copy a coupon, or return a category to the caller. While the screen exists it
 * holds AppConstants.isPaused at true, and when extras are present it reports the view to the
 * server.
 */
package com.prilaria.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.common.AppConstants;
import app.common.Utils;
import app.common.ImageLoader;
import app.common.Logger;
import app.dialog.DialogUtils;
import app.graphql.BaseActivity;
import app.menu.ServiceIntents;
import app.payment3.BannerActionType;

import network.ApiClient;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilaria.R;
import com.prilaria.bean.AnnouncementBean;
import com.prilaria.bean.AnnouncementMainBean;
import com.prilaria.bean.CTEventBean;
import com.prilaria.bean.DefaultBean;
import com.prilaria.chat.ViewPhotoFullActivity;
import com.prilaria.utils.AppPrefs;
import com.prilaria.service.ServiceDetailActivity;
import com.prilaria.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows an announcement with an optional action button.
 */
public class AnnouncementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Numeric action code from the extras or the server. onClick maps it through
     * BannerActionType.fromType, and updateActionButton hides the button when it is 1.
     */
    private int actionType;
    private RelativeLayout closeLayout;
    private ProgressBar progressBar;
    private String actionName;
    /**
     * Its meaning depends on actionType: a shop id, URL, service id, coupon text or category data.
     */
    private String actionValue;
    /**
     * Only the server path sets serviceType and menuType; on the extras path both stay null when a
     * service action is opened.
     */
    private String serviceType;
    private String menuType;
    private TextView detailView;
    private TextView openButton;
    private ImageView bannerImage;
    private TextView titleView;
    /**
     * Intent extras captured in initViews; may be null.
     */
    private Bundle extras;
    /**
     * Empty until loadBanner accepts a URL. A banner tap opens the full-screen viewer only when it
     * is non-empty.
     */
    private String bannerUrl = "";

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llClose) {
            onBackPressed();
        } else if (id == R.id.tvOpen) {
            Logger.debug("clicked");
            // Analytics event handed to the target screen. It is labelled with the announcement id
            // from the extras, or an empty id when there are no extras.
            final CTEventBean ctEventBean = new CTEventBean(
                    getResources().getString(R.string.ct_event_param_value_announcement),
                    "Announcement - " + ((extras != null) ? extras.getString(AppConstants.shopIdKey) : ""));

            BannerActionType actionType = BannerActionType.fromType(this.actionType);
            switch (actionType) {
                case TYPE_SHOP: {
                    Intent intent1 = new Intent(this, ServiceDetailActivity.class);
                    // On this path call_from is set to the push-notification label.
                    intent1.putExtra("call_from", getString(R.string.lbl_push_notification));
                    intent1.putExtra(AppConstants.shopIdKey, actionValue);
                    intent1.putExtra("extras_ct_events", ctEventBean);
                    intent1.putExtra("extras_navigation_source", Analytics.NavigationSource.NAVIGATION_SOURCE_ANNOUNCEMENT);
                    startActivity(intent1);
                    break;
                }
                case TYPE_URL: {
                    // The link is handed off first, then the screen goes back through
                    // onBackPressed.
                    AppUtils.openUrl(this, actionValue);
                    onBackPressed();
                    break;
                }
                case TYPE_SERVICE: {
                    Intent intent = ServiceIntents.objectIntent(
                            this,
                            Analytics.NavigationSource.NAVIGATION_SOURCE_ANNOUNCEMENT,
                            ServiceIntents.serviceTypeOf(serviceType),
                            ServiceIntents.menuTypeOf(menuType),
                            "",
                            actionValue,
                            ctEventBean,
                            null,
                            null);
                    startActivity(intent);
                    break;
                }
                case TYPE_COUPON: {
                    // copy coupon
                    DialogUtils.showShortToast(getString(R.string.msg_copied));
                    AppUtils.copyToClipboard(this, actionValue, actionValue);
                    break;
                }
                case TYPE_CATEGORY: {
                    // Category actions are not opened here. The activity returns RESULT_OK with
                    // the action type and the category value so the caller can switch to that
                    // category.
                    Intent intent = new Intent();
                    intent.putExtra(AppConstants.actionTypeKey, BannerActionType.TYPE_CATEGORY);
                    intent.putExtra(AppConstants.dataKey, actionValue);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                default:
                    break;
            }
        } else if (id == R.id.ivBanner) {
            // Errors while opening the viewer are swallowed, so a failing banner tap leaves the
            // screen as it is.
            try {
                if (!TextUtils.isEmpty(bannerUrl)) {
                    Intent intent = new Intent(this, ViewPhotoFullActivity.class);
                    intent.putExtra(AppConstants.imagePathKey, bannerUrl);
                    startActivity(intent);
                }
            } catch (Exception ignored) {
            }
        }
    }

    // overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        // Raised here and lowered in onDestroy, so the flag is true for this screen's whole
        // lifetime.
        AppConstants.isPaused = true;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConstants.isPaused = false;
    }

    private void initViews() {
        // rtl
        if (AppPrefs.isArabic()) {
            applyRtlLayout();
        }
        extras = getIntent().getExtras();
        bannerImage = findViewById(R.id.ivBanner);
        // The banner's maximum height is 70 percent of AppConstants.unreadCount; for example, 2000
        // gives 1400 pixels. loadBanner reapplies the same cap.
        bannerImage.setMaxHeight((int) (AppConstants.unreadCount * 0.7));
        closeLayout = findViewById(R.id.llClose);
        progressBar = findViewById(R.id.pgProgressBar);
        titleView = findViewById(R.id.tvTitle);
        detailView = findViewById(R.id.tvDetail);
        // Lets long text scroll inside the fixed-size TextView.
        detailView.setMovementMethod(new ScrollingMovementMethod());
        openButton = findViewById(R.id.tvOpen);
        openButton.setOnClickListener(this);
        bannerImage.setOnClickListener(this);

        // getting offer data
        if (getCallFrom().equalsIgnoreCase(getString(R.string.lbl_frg_notification)) || getCallFrom().equalsIgnoreCase(getString(R.string.lbl_screen_home))) {
            // From the notification or home screen, the announcement is fetched by the id stored
            // under shopIdKey, the same key a push uses below.
            fetchAnnouncement(extras.getString(AppConstants.shopIdKey));

        } else {
            // if open activity from pn please hit API and get record by announcement ID
            if (getCallFrom().equalsIgnoreCase("push")) {
                fetchAnnouncement(extras.getString(AppConstants.shopIdKey));
            } else {
                // Any other caller supplies the content directly in the extras.
                loadFromBundle();
            }
        }

        // An update prompt is shown over the announcement, using the extras' message, when the
        // extras carry is_upgrade set to true.
        if (extras != null && extras.containsKey("is_upgrade") && extras.getBoolean("is_upgrade")) {
            DialogUtils.showUpdateDialog(this, extras.getString("message"));
        }

        // notify the server about this announcement
        if (extras != null) {
            // Sent on either loading path without waiting for the content.
            markAnnouncementRead(extras.getString(AppConstants.shopIdKey));
        }

        closeLayout.setOnClickListener(this);
    }

    // set offer content
    private void loadFromBundle() {
        // Each value is applied only when its key is present. Missing keys keep the layout's
        // defaults, and actionType stays 0.
        if (extras != null) {
            if (extras.containsKey(AppConstants.imagePathKey)) {
                loadBanner(extras.getString(AppConstants.imagePathKey));
            }
            if (extras.containsKey(AppConstants.titleKey)) {
                titleView.setText("" + extras.getString(AppConstants.titleKey));
            }

            if (extras.containsKey(AppConstants.offerMessageKey)) {
                detailView.setText("" + extras.getString(AppConstants.offerMessageKey));
            }
            if (extras.containsKey(AppConstants.actionTypeKey)) {
                actionType = extras.getInt(AppConstants.actionTypeKey);
            }
            if (extras.containsKey("name")) {
                actionName = extras.getString("name");
            }

            if (extras.containsKey("value")) {
                actionValue = extras.getString("value");
            }
            updateActionButton();
        }
    }

    // set offer announcement
    private void applyAnnouncement(AnnouncementBean announcementBean) {
        // Mirrors loadFromBundle, but also takes the service and menu types from the server
        // record.
        loadBanner(announcementBean.getImage());
        titleView.setText("" + announcementBean.getTitle());
        detailView.setText("" + announcementBean.getDescription());
        actionType = announcementBean.getAction_button_type();
        actionName = announcementBean.getAction_button_name();
        actionValue = announcementBean.getAction_button_value();
        serviceType = announcementBean.getServiceType();
        menuType = announcementBean.getMenuType();
        updateActionButton();
    }

    // load custom offer using api
    private void fetchAnnouncement(final String announcementId) {
        // Without a network the fetch is skipped silently, and the layout keeps its default
        // content.
        if (!Utils.isNetworkAvailable(this)) {
            return;
        }
        // Both callbacks close the loader opened here.
        showLoaderWithText(getResources().getString(R.string.app_name), getResources().getString(R.string.lbl_dg_loader_loading));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("current_user", AppPrefs.getUserId());
        hashMap.put("announcement_id", "" + announcementId);

        ApiClient.getService().getAnnouncementDetails(announcementId, hashMap).enqueue(new Callback<AnnouncementMainBean>() {
            @Override
            public void onResponse(@NonNull Call<AnnouncementMainBean> call, @NonNull Response<AnnouncementMainBean> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        // When the fetched id matches AppConstants.selectedTabIndex written as
                        // text, that index is reset. For example, id "7" with index 7 sets it to
                        // -1.
                        if (announcementId.equalsIgnoreCase("" + AppConstants.selectedTabIndex)) {
                            AppConstants.selectedTabIndex = -1;
                        }
                        // Response codes up to 250 count as success and fill the screen. Higher
                        // codes show the server's message in a dialog titled with the app name.
                        if (response.body().getCode() <= 250) {
                            applyAnnouncement(response.body().getAnnouncement());
                        } else {
                            showTitledDialog(response.body().getMessage(), getString(R.string.app_name));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AnnouncementMainBean> call, @NonNull Throwable t) {
                try {
                    // Errors while hiding the loader are only printed; no retry is made.
                    hideLoader();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // notify the server about this announcement
    private void markAnnouncementRead(final String announcementId) {
        // Both callbacks below are empty, so the outcome of this request is ignored.
        if (!Utils.isNetworkAvailable(this)) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("current_user", AppPrefs.getUserId());
        hashMap.put("announcement_id", "" + announcementId);

        ApiClient.getService().updateAnnouncementViewCount(announcementId, hashMap).enqueue(new Callback<DefaultBean>() {
            @Override
            public void onResponse(@NonNull Call<DefaultBean> call, @NonNull Response<DefaultBean> response) {
            }

            @Override
            public void onFailure(@NonNull Call<DefaultBean> call, @NonNull Throwable t) {
            }
        });
    }

    // load banner image
    private void loadBanner(String url) {
        // An empty or null URL leaves bannerUrl unchanged and the spinner untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Stored before the download finishes, so a tap opens the full image even while it loads.
        bannerUrl = url;
        progressBar.setVisibility(View.VISIBLE);
        ImageLoader.with(this)
                .dataToLoad(url)
                .addCustomTarget(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A bitmap that arrives after the activity began finishing is dropped.
                        if (isFinishing()) return;
                        final int height = resource.getHeight();
                        final int width = resource.getWidth();

                        // Scales the bitmap's height-to-width ratio by AppConstants.badgeCount. A
                        // 400 by 800 bitmap with badgeCount 1080 gives 800 × 1080 / 400 = 2160.
                        int calculatedHeight = (resource.getHeight() * AppConstants.badgeCount) / resource.getWidth();

                        // width / height is integer division, so this branch runs only for bitmaps
                        // narrower than they are tall.
                        if (((int) (resource.getWidth() / resource.getHeight())) < 1f) {
                            bannerImage.setMaxHeight((int) (AppConstants.unreadCount * 0.7));
                            // Continuing the example with unreadCount 2000, the cap is 1400. 2160
                            // exceeds it, so the image is centered inside and its height clamped
                            // to 1400; results under the cap stretch with FIT_XY.
                            if (calculatedHeight > AppConstants.unreadCount * 0.7) {
                                bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                calculatedHeight = (int) (AppConstants.unreadCount * 0.7);
                            } else {
                                bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                        }

                        // The cast requires the banner's layout parameters to be FrameLayout ones.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
                        params.height = calculatedHeight;
                        bannerImage.setLayoutParams(params);
                        // Fills the space around a centered image with the bitmap's averaged
                        // color.
                        bannerImage.setBackgroundColor(getDominantColor(resource));
                        bannerImage.setImageBitmap(resource);
                        bannerImage.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        progressBar.setVisibility(View.GONE);
                    }
                })
                .build()
                .load();
    }


    // show or hide the action button, 1 means no action
    private void updateActionButton() {
        // Any code other than 1 shows the button, labelled with actionName.
        if (actionType != 1) {
            openButton.setVisibility(View.VISIBLE);
            openButton.setText("" + actionName);
        } else {
            openButton.setVisibility(View.GONE);
        }
    }

    public int getDominantColor(Bitmap bitmap) {
        // Scaling to a single filtered pixel blends the whole image into one color; that pixel is
        // read, then the temporary bitmap is recycled.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        final int color = newBitmap.getPixel(0, 0);
        newBitmap.recycle();
        return color;
    }


    @Override
    public void onBackPressed() {
        // When opened from the home screen (by its label or as homeActivity), the activity reports
        // RESULT_OK with an empty intent before going back.
        if (extras != null && extras.containsKey("call_from") && (extras.getString("call_from").equalsIgnoreCase(getString(R.string.lbl_screen_home))
                || extras.getString("call_from").equalsIgnoreCase("homeActivity"))) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
