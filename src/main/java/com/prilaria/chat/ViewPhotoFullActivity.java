/*
 * Shows one photo full screen. onCreate inflates the layout and wires the close control, applying
 * the RTL layout first when the Arabic preference is set. It then reads the intent extras and
 * starts an asynchronous load whose custom target puts the decoded bitmap into the image view and
 * makes it visible. The extras decide whether the path is opened as a local file or passed to the
 * loader as a string.
 */
package com.prilaria.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.common.AppConstants;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper.ImageCropType;
import app.graphql.BaseActivity;
import com.prilaria.R;
import com.prilaria.utils.AppPrefs;
import gesture.ImageTouchListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ViewPhotoFullActivity extends BaseActivity implements View.OnClickListener {
    private Bundle extras;
    private ImageView imageView;
    private String imagePath;
    private boolean isFile;
    private boolean isZoomEnabled = false;

    private void setupClickListeners() {
        if (AppPrefs.isArabic()) {
            applyRtlLayout();
        }
        findViewById(R.id.llClose).setOnClickListener(this);
    }

    private void initContent() {
        loadPhoto();
    }

    private void loadPhoto() {
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnTouchListener(new ImageTouchListener(this));

        // Each extra is read only when its key is present, so absent keys keep the field defaults:
        // isFile false, imagePath null, isZoomEnabled false.
        extras = getIntent().getExtras();
        if(extras != null){
            if (extras.containsKey(AppConstants.isFileKey)) {
                isFile = extras.getBoolean(AppConstants.isFileKey);
            }
            if (extras.containsKey(AppConstants.imagePathKey)) {
                imagePath = extras.getString(AppConstants.imagePathKey);
            }
            if(extras.containsKey(AppConstants.placeHolderKey)) {
                isZoomEnabled = extras.getBoolean(AppConstants.placeHolderKey);
            }
        }


        // With isFile true the path is wrapped in a File; otherwise the raw string itself is
        // handed to the loader.
        ImageLoader.with(this)
                .dataToLoad(isFile ? new File(imagePath) : imagePath)
                .fitType(ImageCropType.FIT_CENTER)
                .addCustomTarget(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The load finishes asynchronously, so by then the activity may be
                        // closing; the update is skipped in that case so its views are not
                        // touched.
                        if (isFinishing())
                            return;
                        imageView.setImageBitmap(resource);
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Glide calls this when the bitmap is released, so the view must stop
                        // showing it and shows the placeholder instead.
                        imageView.setImageDrawable(placeholder);
                    }
                })
                .build()
                .load();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llClose: {
                // Closing behaves exactly like pressing the back button.
                onBackPressed();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the helpers below, because they look up views by id.
        setContentView(R.layout.activity_view_photo_full);
        setupClickListeners();
        initContent();
    }
}
