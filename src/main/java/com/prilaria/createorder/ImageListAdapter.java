/*
 * Shows image thumbnails from a list of UploadImageBean entries, with an optional trailing add
 * cell, and reports add, open, remove and loaded events to a listener. getItemCount adds one extra
 * slot while the image count is below maxCount (never in SHOW_IMAGE mode), and onBindViewHolder
 * treats any position at or past the list size as that add cell. Beans with a file load straight
 * from it. In SHOW_IMAGE mode, paths also load directly. Otherwise the adapter waits for the
 * view's laid-out size, then loadThumbnail and loadInto request a sized bitmap, store it on the
 * bean and report onImageLoaded. setMode changes the row layout read in onCreateViewHolder, so it
 * takes effect for holders created after the call.
 */
package com.prilaria.createorder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.newBean.UploadImageBean;

import app.common.AppConstants;
import app.common.Utils;
import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.UiExtensionsKt;
import app.common.ViewSizeHelper;

import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image list adapter
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    private final Utils viewHelper;
    private final List<UploadImageBean> images;
    private final ItemClickListener listener;
    /**
     * Used only to wait for an image view's measured size before a path-based load.
     */
    private final ViewSizeHelper imageLoader;
    /**
     * Corner radius in pixels applied to all four thumbnail corners, converted from 4dp once in
     * the constructor.
     */
    private int thumbnailSize;
    /**
     * The add cell is shown only while the image count is below this cap; setMode has no
     * CREATE_ORDER branch, so that mode keeps these initial values.
     */
    private int maxCount = AppConstants.gridColumnCount;
    private int layoutId = R.layout.row_order_image;
    private ImageListMode mode = ImageListMode.CREATE_ORDER;

    public ImageListAdapter(Context context, List<UploadImageBean> images, ItemClickListener listener) {
        this.viewHelper = new Utils(context);
        this.images = images;
        this.listener = listener;
        this.imageLoader = new ViewSizeHelper();
        this.thumbnailSize = UiExtensionsKt.dpToPx(4f);
    }

    /**
     * Wraps each path in a new bean with only the image path set, keeping order; an empty list
     * gives an empty result.
     */
    public static List<UploadImageBean> fromPaths(List<String> uris) {
        List<UploadImageBean> images = new ArrayList<>();
        for (String uri : uris) {
            UploadImageBean image = new UploadImageBean();
            image.setImagePath(uri);
            images.add(image);
        }
        return images;
    }

    /**
     * Either condition is enough: a view in an Activity that is not finishing passes even when
     * detached, and an attached view passes whatever its context.
     */
    private boolean isViewAttached(ImageView imageView) {
        return (imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isFinishing()) ||
                imageView.isAttachedToWindow();
    }

    /**
     * Reads the bean at the holder's current position and reports that same position to the
     * callbacks; a holder no longer bound to an image loads nothing.
     */
    private void loadThumbnail(ImageViewHolder holder, int position, @Nullable ViewSizeHelper.Size size) {
        // Re-read because the size callback can run after the list changed; the bounds check keeps
        // a removed or shifted row from indexing past the end.
        int current = holder.getBindingAdapterPosition();
        if (current == RecyclerView.NO_POSITION || current >= images.size()) {
            return;
        }
        UploadImageBean image = images.get(current);
        loadInto(
                holder.imageRequest,
                holder.imageView,
                image.getImagePath(),
                current,
                holder.progressBar,
                true,
                size
        );
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        // Reset on every bind so a recycled holder does not keep a spinner from an earlier load.
        holder.progressBar.setVisibility(View.GONE);

        // Example: with maxCount 4 and 2 images, getItemCount is 3, positions 0 and 1 bind images
        // and position 2 binds the add cell.
        if (position < images.size()) {
            // Image
            holder.imageView.setShapeAppearanceModel(
                    holder.imageView.getShapeAppearanceModel()
                            .toBuilder()
                            .setAllCorners(0, thumbnailSize)
                            .build()
            );
            holder.addSubButton.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            if (mode == ImageListMode.SHOW_IMAGE) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }


            // Order of precedence: a local file, then the path in read-only mode, then a sized
            // path load with a spinner.
            if (images.get(position).getImageFile() != null) {
                ImageLoader.with(holder.imageView)
                        .dataToLoad(images.get(position).getImageFile())
                        .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                        .build().load();
            } else if (mode == ImageListMode.SHOW_IMAGE) {
                ImageLoader.with(holder.imageView)
                        .dataToLoad(images.get(position).getImagePath())
                        .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                        .build().load();
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                // The spinner is hidden again in loadInto, on success only while the view passes
                // isViewAttached, and on failure always.
                imageLoader.waitForLayoutSize(
                        holder.imageView,
                        size -> loadThumbnail(holder, position, size)
                );
            }

            // Both callbacks report the position captured at bind time.
            holder.deleteButton.setOnClickListener(v -> onRemoveClick(position, v));
            holder.imageView.setOnClickListener(v -> onImageClick(position, v));

        } else {
            // Add Button
            holder.addSubButton.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Add Button
        holder.addButton.setOnClickListener(v -> onAddClick(position, v));
    }

    /**
     * The three click handlers share one gate: a click is dropped when no listener is set or
     * Utils.isClickAllowed returns false.
     */
    private void onAddClick(int position, View v) {
        if ((listener != null) && (viewHelper.isClickAllowed())) {
            listener.onAddClick(position);
        }
    }

    private void onImageClick(int position, View v) {
        if ((listener != null) && (viewHelper.isClickAllowed())) {
            listener.onImageClick(position);
        }
    }

    private void onRemoveClick(int position, View v) {
        if ((listener != null) && (viewHelper.isClickAllowed())) {
            listener.onRemoveClick(position);
        }
    }

    private void loadInto(
            ImageLoader.Builder imageRequest,
            ImageView imageView,
            String imagePath,
            int position,
            View progressBar,
            boolean cropCenter,
            @Nullable ViewSizeHelper.Size size
    ) {
        // A missing size becomes 0×0, so requestSize always receives an object.
        if (size == null) {
            size = new ViewSizeHelper.Size(0, 0);
        }

        // The holder's builder, created with a placeholder and center crop, is reused; each load
        // sets data, size and target on it before building.
        imageRequest
                .dataToLoad(imagePath)
                .requestSize(size)
                .addCustomTarget(
                        new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(
                                    @NonNull Bitmap resource,
                                    @Nullable Transition<? super Bitmap> transition
                            ) {
                                // When the check fails, the bitmap is neither shown nor stored, no
                                // callback fires, and the spinner is left as it was.
                                if (isViewAttached(imageView)) {
                                    // Cache the bitmap on the image bean
                                    setBitmapRes2(resource, position);
                                    progressBar.setVisibility(View.GONE);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setImageBitmap(resource);
                                    if (listener != null) {
                                        listener.onImageLoaded(position);
                                    }
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // A cleared load only means this target is no longer in use; the
                                // image stays in the list and the next load replaces the view.
                            }
                        }
                )
                .build()
                .load();
    }

    /**
     * Set the resource
     *
     * @param imageBitmap Selected bitmap
     */
    private void setBitmapRes2(Bitmap imageBitmap, int position) {
        // Stored only while the index is in range and the bean has no file, since file-backed
        // beans are always rebound from the file.
        if ((images.size() > position) &&
                (images.get(position).getImageFile() == null)) {
            images.get(position).setBitmapRes(imageBitmap);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutId is whatever setMode last chose; existing holders keep the layout they were
        // inflated with.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ImageViewHolder(v);
    }

    /**
     * Example: BOOKMARK caps at listSpanCount with row_image_new, SHOW_IMAGE caps at 0 with
     * row_image_show, and CREATE_ORDER leaves the current cap and layout untouched.
     */
    public void setMode(ImageListMode mode) {
        this.mode = mode;
        if (this.mode == ImageListMode.BOOKMARK) {
            this.maxCount = AppConstants.listSpanCount;
            this.layoutId = R.layout.row_image_new;
        } else if (this.mode == ImageListMode.BILL_ATTACHMENT) {
            this.maxCount = AppConstants.minSelectionCount;
            this.layoutId = R.layout.row_image_new;
        } else if (this.mode == ImageListMode.SHOW_IMAGE) {
            this.maxCount = 0;
            this.layoutId = R.layout.row_image_show;
        } else if (this.mode == ImageListMode.CREATE_ORDER_NEW) {
            this.maxCount = AppConstants.gridColumnCount;
            this.layoutId = R.layout.row_order_menu_image;
        }
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 3, two images give 3 items and three images give 3; in SHOW_IMAGE
        // mode the count is always the image count.
        return (mode == ImageListMode.SHOW_IMAGE)
                ? images.size()
                : (images.size() < maxCount) ? (images.size() + 1) : images.size();
    }

    public enum ImageListMode {
        CREATE_ORDER,
        BOOKMARK,
        BILL_ATTACHMENT,
        SHOW_IMAGE,
        CREATE_ORDER_NEW
    }

    /**
     * Inner class; each holder owns one loader builder that loadInto reuses for every thumbnail
     * bound to it.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageLoader.Builder imageRequest;
        ImageView deleteButton;
        ShapeableImageView imageView;
        FrameLayout addButton;
        FrameLayout addSubButton;
        ProgressBar progressBar;

        public ImageViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            imageView = itemView.findViewById(R.id.ivImage);
            addButton = itemView.findViewById(R.id.flAddImage);
            addSubButton = itemView.findViewById(R.id.flAddImageSub);
            progressBar = itemView.findViewById(R.id.pgBillImage);

            imageRequest = ImageLoader
                    .with(imageView.getContext())
                    .placeholder(R.drawable.ic_image_placeholder)
                    .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP);
        }
    }
}
