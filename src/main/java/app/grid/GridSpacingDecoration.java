/*
 * Gives each grid cell half the spacing on every side that faces another cell and none on the
 * grid's outer edges, so neighbours end up one full spacing apart.
 */
package app.grid;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  public GridSpacingDecoration(int spacingPx) {
    spacing = spacingPx;
  }

  @SuppressLint({ "NewApi", "WrongConstant" })
  private static boolean isRtl(RecyclerView v) {
    return v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
    int spans = gridLayoutManager.getSpanCount();
    int position = parent.getChildAdapterPosition(view);

    int items = parent.getAdapter().getItemCount();

    // Rows is the ceiling of items over spans: 7 items in 3 spans give 2 full rows plus a partial
    // one, so 3.
    int remainder = items % spans;
    int rows = items / spans;
    if (remainder != 0) {
      rows += 1;
    }

    int row = (position / spans) + 1;
    boolean isFirstRow = row == 1;
    boolean isLastRow = rows == row;
    // Column edges come from the position alone, so each item is taken to fill one span; position
    // 5 with 3 spans is the last span.
    boolean isLastSpan = ((position + 1) % spans) == 0;
    boolean isFirstSpan = position % spans == 0;

    outRect.top = isFirstRow ? 0 : spacing / 2;
    outRect.bottom = isLastRow ? 0 : spacing / 2;
    outRect.right = isLastSpan ? 0 : spacing / 2;
    outRect.left = isFirstSpan ? 0 : spacing / 2;

    // In RTL the first span sits on the right, so the left and right insets swap.
    if (isRtl(parent)) {
      int temp = outRect.left;
      outRect.left = outRect.right;
      outRect.right = temp;
    }
  }
}
