package com.prilaria.createorder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class MarkerImageTarget extends CustomTarget<Bitmap> {
    final BranchesActivity activity;
    final boolean fitCamera;

    MarkerImageTarget(BranchesActivity activity, boolean fitCamera) {
        this.activity = activity;
        this.fitCamera = fitCamera;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (activity.isFinishing()) {
            return;
        }
        activity.markerBitmap = resource;
        activity.addMarkers(activity.markerBitmap, fitCamera);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        activity.markerBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(errorDrawable, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight(), null);
        activity.addMarkers(activity.markerBitmap, fitCamera);
    }
}
