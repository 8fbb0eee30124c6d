package com.prilaria.stores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.newBean.StoreCategoryBean;
import com.prilaria.utils.AppPrefs;

import app.common.ImageLoader;
import app.common.ViewSizeHelper;

import io.sentry.Sentry;

import java.util.List;

/**
 * RecyclerView list of store categories; diffs submitted lists by id, so only changed rows rebind.
 */
public class CategoryAdapter extends ListAdapter<StoreCategoryBean,
        CategoryAdapter.CategoryViewHolder> {

    private final OnCategoryClickListener listener;
    private final ViewSizeHelper imageLoader;

    public CategoryAdapter(OnCategoryClickListener listener) {
        super(new CategoryDiffCallback());
        this.listener = listener;
        // One size helper shared by every row this adapter creates.
        imageLoader = new ViewSizeHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.CategoryViewHolder holder, int position) {
        // Image loading waits for the view's measured size, so rebinding before layout only queues
        // the load.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category_3_items, parent, false);

        return new CategoryAdapter.CategoryViewHolder(view, listener);
    }

    /**
     * Replaces the whole list; DiffUtil computes row changes off the main thread.
     */
    public void setCategories(List<StoreCategoryBean> categories) {
        submitList(categories);
    }


    public interface OnCategoryClickListener {
        void onCategoryClick(StoreCategoryBean category, int position);
    }

    private static class CategoryDiffCallback extends DiffUtil.ItemCallback<StoreCategoryBean> {
        @Override
        public boolean areItemsTheSame(@NonNull StoreCategoryBean oldItem, @NonNull StoreCategoryBean newItem) {
            // Ids compare with ==, so two categories with the same id are treated as one moving
            // row.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull StoreCategoryBean oldItem, @NonNull StoreCategoryBean newItem) {
            // Contents compare by toString, so any field it leaves out will not trigger a rebind.
            return oldItem.toString().equals(newItem.toString());
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final OnCategoryClickListener listener;

        private final ImageView imageView;
        private final TextView labelView;
        private final ImageLoader.Builder imageRequest;

        /**
         * The holder is registered as click handler for the whole row.
         */
        CategoryViewHolder(View itemView, OnCategoryClickListener clickListener) {
            super(itemView);
            listener = clickListener;
            itemView.setOnClickListener(this);

            imageView = itemView.findViewById(R.id.ivCategory);
            labelView = itemView.findViewById(R.id.tvCategoryLabel);

            imageRequest = ImageLoader.with(imageView);
        }


        public void bind(StoreCategoryBean category) {
            // Any failure while binding is printed and swallowed, leaving the row partly bound.
            try {
                imageLoader.waitForLayoutSize(imageView,
                        size -> loadCategoryImage(category, size));
                // Arabic locale shows the Arabic name, every other locale the English name.
                labelView.setText(AppPrefs.isArabic() ? category.getName()
                        : category.getNameENG());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void loadCategoryImage(StoreCategoryBean category, ViewSizeHelper.Size size) {
            imageRequest
                    .dataToLoad(category.getImage())
                    .requestSize(size)
                    .build()
                    .load();
        }

        @Override
        public void onClick(View v) {
            // Position can be NO_POSITION while the row is being removed or the list is still
            // diffing.
            int position = getAbsoluteAdapterPosition();
            Sentry.addBreadcrumb("CategoriesAdapter - onClick: " + position);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            StoreCategoryBean category = getItem(position);
            // The callback fires only when the clicked view is cvMain; clicks on other ids are
            // ignored.
            if (v.getId() == R.id.cvMain) {
                listener.onCategoryClick(category, position);
            }
        }
    }
}
