/*
 * Adapts a mixed list of country rows (ItemInfo) and header strings into a RecyclerView, and acts
 * as a SectionIndexer for fast scrolling. The element's type picks the view type, which picks the
 * inflated layout and holder. Binding fills in a row's text, flag image and a check mark for the
 * selected code, or a header's title. Clicks reach the listener as adapter positions. getSections
 * fills sectionPositions, so it must run before getPositionForSection.
 */
package countries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemInfo;

import app.common.Utils;

import com.prilaria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.ItemClickListener;

import util.CountryCodeHelper;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SectionIndexer {
    /**
     * These constants are used as switch case labels in onCreateViewHolder and as the results of
     * getItemViewType, so the two places must stay in step.
     */
    private final int headerViewType = 1;
    private final int rowViewType = 0;
    /**
     * Stays null until getSections runs, and getSections rebuilds it on each call.
     */
    private ArrayList<Integer> sectionPositions;

    /**
     * Compared with each row's getUrl, not its label, to decide whether that row shows the check
     * mark.
     */
    private String selectedCountryCode = "";
    private Context context;
    private ItemClickListener clickListener;
    private Utils helper;
    /**
     * The caller's list is held as passed in, not copied. Each element must be an ItemInfo or a
     * String, or the casts in binding fail.
     */
    private List<Object> items;

    public CountryListAdapter(Context context, List<Object> countries, String countryCode, ItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        helper = new Utils(this.context);
        items = countries;
        selectedCountryCode = countryCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (viewType) {
            case rowViewType:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_country_list, parent, false);

                return new RowViewHolder(v);
            case headerViewType:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_country_list_header, parent, false);

                return new HeaderViewHolder(v);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowViewHolder) {
            ItemInfo item = (ItemInfo) items.get(position);

            ((RowViewHolder) holder).title.setText(item.getText());
            ((RowViewHolder) holder).checkIcon.setVisibility(selectedCountryCode.equals(item.getUrl()) ? View.VISIBLE : View.GONE);

            try {
                // Lowercasing with Locale.ENGLISH keeps the drawable lookup independent of the
                // device locale, for example the Turkish dotted and dotless i. The resolved id is
                // also stored on the item with setCount.
                int resId = CountryCodeHelper.getDrawableId(item.getLabel().toLowerCase(Locale.ENGLISH), context);
                item.setCount(resId);
                ((RowViewHolder) holder).icon.setImageResource(resId);
            } catch (Exception e) {
                // On any lookup failure the trace is printed and the icon keeps whatever image the
                // recycled view last showed.
                e.printStackTrace();
            }

            ((RowViewHolder) holder).container.setOnClickListener(v -> onItemClick(holder, v));
        } else {
            // Any element that is not an ItemInfo is treated as a header string.
            String header = (String) items.get(position);

            ((HeaderViewHolder) holder).title.setText(header);
        }
    }

    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed before
        // the click was handled.
        clickListener.onItemClick(holder.getAdapterPosition());
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are recognised by exclusion, so anything other than ItemInfo is given the header
        // type.
        if (items.get(position) instanceof ItemInfo) {
            return rowViewType;
        } else {
            return headerViewType;
        }
    }

    @Override
    public Object[] getSections() {
        // 26 is only the starting capacity, and both lists grow past it if needed.
        List<String> sections = new ArrayList<>(26);
        sectionPositions = new ArrayList<>(26);

        // Example: for ["A", Austria, Albania, "B", Belgium], "A" is added with position 0,
        // Austria's "A" is a duplicate and skipped, Albania is skipped, and "B" is added with 3.
        // The result is sections [A, B] and positions [0, 3]. A row whose text is empty throws at
        // charAt(0).
        for (int i = 0, size = items.size(); i < size; i++) {
            String section;
            if (getItem(i) instanceof ItemInfo) {
                section = String.valueOf(((ItemInfo) items.get(i)).getText().charAt(0)).toUpperCase();
            } else {
                section = (String) getItem(i);
            }
            // Only the first position of each key is kept. A header string and the first letter of
            // a row share one key when they are equal.
            if (!sections.contains(section)) {
                sections.add(section);
                sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Indexes into the positions from the most recent getSections call.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Always 0, whatever the position.
        return 0;
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView checkIcon;
        public LinearLayout container;

        public RowViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.row_title);
            icon = (ImageView) view.findViewById(R.id.row_icon);
            checkIcon = (ImageView) view.findViewById(R.id.ivRight);
            container = (LinearLayout) view.findViewById(R.id.llMain);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.txtTitle);
        }
    }
}
