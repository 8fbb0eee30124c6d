package com.prilaria.createorder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.CustomTarget;
import transition.ImageTransition;

class MarkerImageTarget extends CustomTarget<Bitmap> {
    final BranchesActivity activity;
    final boolean fitCamera;

    MarkerImageTarget(BranchesActivity activity, boolean fitCamera) {
        this.activity = activity;
        this.fitCamera = fitCamera;
    }

    @Override
    public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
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
        activity.markerBitmap = activity.localeManager.drawableToBitmap(errorDrawable);
        activity.addMarkers(activity.markerBitmap, fitCamera);
    }
}
