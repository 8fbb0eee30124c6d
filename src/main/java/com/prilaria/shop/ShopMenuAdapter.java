/*
 * Feeds a RecyclerView with one image row per MenuItemsBean in the list given to the constructor.
 * Each bind makes the row visible. If the item has a non-empty image path, it waits through the
 * holder's ViewLayoutWaiter for the row to be laid out and then hands the path to ImageLoader;
 * otherwise it hides the spinner at once. The request listener hides the spinner when the image is
 * ready, or on failure if the activity is not finishing. Taps on the image go to the listener set
 * through setOnItemClickListener, with the bound position.
 */
package com.prilaria.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilaria.R;
import com.prilaria.bean.MenuItemsBean;

import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.ViewLayoutWaiter;

import java.util.List;

public class ShopMenuAdapter extends RecyclerView.Adapter<ShopMenuAdapter.MenuViewHolder> {

    // Listener
    public OnMenuItemClickListener itemClickListener;
    /**
     * Set in the constructor to the list size capped at 3: 5 items give 3, 2 items give 2.
     * getItemCount does not use it.
     */
    public int maxVisibleItems = 0;
    /**
     * Held by reference from the constructor; getItemCount and every bind read it directly.
     */
    private List<MenuItemsBean> items;
    private Context context;

    public ShopMenuAdapter(Context context, List<MenuItemsBean> objects) {
        this.items = objects;
        this.context = context;
        maxVisibleItems = objects.size() <= 3 ? objects.size() : 3;
    }

    @Override
    public ShopMenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shop_menu, parent, false);
        return new ShopMenuAdapter.MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {

        final MenuViewHolder viewHolder = holder;

        viewHolder.itemView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(items.get(position).getImage())) {
            // The load is deferred until the row has been laid out; the lambda captures this
            // bind's position and reads the item at that index only when it runs.
            viewHolder.imageLoader.whenLaidOut(() -> bindMenuImage(position, viewHolder));
        } else {
            // With no path there is no load and so no listener callback, so the spinner must be
            // hidden here.
            viewHolder.progressBar.setVisibility(View.GONE);
        }

        // Describe the image for accessibility services
        viewHolder.imageView.setContentDescription(viewHolder.imageView.getContext().getString(R.string.lbl_menu_photo));
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; itemClickListener must be set before
                // the first tap, because it is called without a null check.
                itemClickListener.onItemClick(position);
            }
        });

    }

    private void bindMenuImage(int postion, MenuViewHolder holder) {
        loadImage(items.get(postion).getImage(), holder.imageView, holder.progressBar);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void loadImage(final String imagepath, final ImageView imageView, final View progressBar) {

        ImageLoader.with(context)
                .dataToLoad(imagepath)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(imageView)
                .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                .addRequestListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // The spinner is hidden only when neither the image view's context nor the
                        // adapter's context is a finishing Activity; both are cast to Activity.
                        // Returning false leaves Glide's own failure handling of the target in
                        // place.
                        if (!((Activity) imageView.getContext()).isFinishing()) {
                            if (((Activity) context).isFinishing()) {
                                return false;
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still put the drawable into the target; this
                        // callback only hides the spinner.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .build()
                .loadWithoutAnimation();
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // CallBack
    public interface OnMenuItemClickListener {
        void onItemClick(int position);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ProgressBar progressBar;
        /**
         * One per holder and reused across binds; it runs the image load once this row's view has
         * been laid out.
         */
        private final ViewLayoutWaiter imageLoader;

        public MenuViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivMenu);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            imageLoader = new ViewLayoutWaiter(view);
        }
    }
}
