package app.common;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener implementation responsible for loading additional pages when the user scrolls to the end.
 */
public class EndlessScrollListener {

    // How many items before the end until we ask for the next page
    private static final int VISIBLE_THRESHOLD = 1;

    private final RecyclerView recyclerView;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Page numbers start at 1 and onLoadMore receives currentPage.
     */
    private final int startPage = 1;
    private final int pageStep = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int firstVisibleItem = 0;
    private int totalItems = 0;
    private int currentPage = startPage;
    private int maxPage = 1;

    private List<?> items;
    private NestedScrollView scrollView;

    public EndlessScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        attachScrollListener();
    }

    public EndlessScrollListener(RecyclerView recyclerView, ArrayList<?> items) {
        this.recyclerView = recyclerView;
        this.items = items;
        attachScrollListener();
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY,
                                 int oldScrollX, int oldScrollY) {
        int height = scrollView.getChildAt(0).getHeight();
        // Zero or less means the bottom of the scroll view's child is visible.
        int diff = (height - (scrollY + scrollView.getHeight()));
        if (!isLastPage && !isLoading) {
            if (diff <= 0) {
                loadNextPage();
            }
        }
    }

    private void notifyItemRemovedAtEnd() {
        // Runs after the item was removed, so the old last index equals the new size.
        recyclerView.getAdapter().notifyItemRemoved(items.size());
    }

    private void notifyItemInsertedAtEnd() {
        recyclerView.getAdapter().notifyItemInserted(items.size() - 1);
    }

    /**
     * Load next page of entries
     */
    public void loadNextPage() {
        isLoading = true;
        addLoadingItem();
        // Throws NullPointerException if no listener was set before scrolling reaches the end.
        loadMoreListener.onLoadMore(currentPage);
    }

    /**
     * Mark that there are no more pages
     */
    public void setLastPageReached() {
        isLastPage = true;
    }

    /**
     * Call on load finished
     */
    public void onLoadFinished() {
        if (items != null) {
            // Pages are counted only when items were supplied; otherwise only the loading flag is
            // cleared and setLastPageReached must stop paging.
            isLastPage = currentPage >= maxPage;
            currentPage++;
        }

        isLoading = false;

        if (null != loadMoreListener) {
            // Called on success as well as failure, so listeners treat it as "load ended".
            loadMoreListener.onLoadCancelled();
        }
    }

    /**
     * Call on Load Fail
     */
    public void onLoadError() {
        removeLoadingItem();
        isLoading = false;

        if (null != loadMoreListener) {
            loadMoreListener.onLoadCancelled();
        }
    }

    /**
     * Get current page number
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Attach scroll listener to the bound RecyclerView
     */
    public void attachScrollListener() {
        // scrollView is never assigned in this class, so in practice only the LinearLayoutManager
        // branch attaches; other layout managers get no paging.
        if (null != scrollView) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItems = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Loads when the end of the visible range comes within VISIBLE_THRESHOLD of the
                    // item count.
                    if ((items == null || currentPage <= maxPage) && !isLastPage && !isLoading && (totalItems <= firstVisibleItem + layoutManager.getChildCount() + VISIBLE_THRESHOLD)) {
                        loadNextPage();
                    }
                }
            });
        }
    }

    /**
     * Check if a page limit has been reached
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Remove loading item on the end of the list
     */
    void removeLoadingItem() {
        // Only affects pages after the first, and lists with more than one item, matching
        // addLoadingItem.
        if (null != items && startPage < currentPage && items.size() > 1) {
            items.remove(items.size() - 1);

            // Posted so the adapter is not notified in the middle of a scroll or layout pass.
            recyclerView.post(this::notifyItemRemovedAtEnd);
        }
    }

    /**
     * Reset scroll status
     */
    public void reset() {
        // Items and the listener are left as they are; the caller clears the list.
        currentPage = startPage;
        maxPage = 1;
        isLoading = false;
        isLastPage = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
        // Also removes a pending loading placeholder once the server page count arrives.
        removeLoadingItem();
    }

    /**
     * Add loading item on the end of the list
     */
    void addLoadingItem() {
        if (null != items && startPage < currentPage && items.size() > 1) {
            // The null entry is the loading placeholder, so the adapter must handle null items.
            items.add(null);

            recyclerView.post(this::notifyItemInsertedAtEnd);
        }
    }

    public interface OnLoadMoreListener {
        /**
         * Called when the given page should be loaded.
         *
         * @param page the page to load
         */
        void onLoadMore(int page);

        /**
         * Notify when load has been canceled or finished
         */
        default void onLoadCancelled() {

        }
    }
}
