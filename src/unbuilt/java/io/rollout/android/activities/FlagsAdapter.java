/*
 * Shows feature flags as a sectioned list, grouping each flag under its dotted namespace, and lets
 * the user override or reset a flag's value from a dialog. createSections builds a map from
 * namespace to sorted flag names and is rerun on each filterAdapter call. getCount, getItem and
 * getItemViewType all walk that map in the same iteration order, treating it as one flat list
 * where each section label is followed by its flags. getView fills rows from the repository and
 * the Rox overrides. The click listener writes overrides and then calls notifyDataSetChanged so
 * the rows redraw.
 */
package io.rollout.android.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import io.rollout.android.R;
import io.rollout.android.Rox;
import io.rollout.flags.ClientFlag;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.RoxStringBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlagsAdapter extends BaseAdapter {

    /**
     * Static, so one inflater is shared by all adapters and replaced by each new adapter's
     * constructor.
     */
    private static LayoutInflater layoutInflater = null;
    /**
     * A HashMap gives no order between sections, but each list keeps the sorted insertion order
     * from createSections. Positions stay consistent only while this map is not replaced.
     */
    private Map<String, List<String>> sections;
    private final FlagsListActivity activity;
    private final FeatureFlagsRepository featureFlagsRepository;

    public static class BaseViewHolder {
        public TextView text;
    }

    public static class SeparatorViewHolder extends BaseViewHolder {
    }

    public static class FlagViewHolder extends BaseViewHolder {
        public TextView subtext;
        public Button button;
    }

    /**
     * An empty string means no filtering; filterAdapter replaces it and rebuilds the sections.
     */
    private String filter;

    public FlagsAdapter(FlagsListActivity mainActivity, FeatureFlagsRepository featureFlagsRepository) {
        activity = mainActivity;
        this.featureFlagsRepository = featureFlagsRepository;
        filter = "";
        sections = createSections();
        layoutInflater = (LayoutInflater) mainActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void filterAdapter(String filter) {
        this.filter = filter;
        sections = createSections();
        // Without notifying, the list view would keep using the old counts and positions.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: sections {"a.b": [a.b.X, a.b.Y], "Default Namespace": [Z]} give 3 + 2 = 5 rows.
        int count = 0;
        for (List<String> s : sections.values()) {
            count += s.size() + 1; // +1 because we also count the section label
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rebuilds the flat list on every call, in the same map order as getCount, so a position
        // maps to a label or a full flag name. In the example, if "a.b" comes first, position 0 is
        // "a.b", 1 is "a.b.X" and 3 is "Default Namespace".
        List<String> list = new ArrayList<String>();
        for (String s : sections.keySet()) {
            list.add(s);
            list.addAll(sections.get(s));
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These are the row types that getItemViewType returns and that getView switches on.
     */
    final int SEPARATOR = 1;
    final int FLAG = 0;

    @Override
    public int getItemViewType(int position) {
        // index jumps to the first position of each section, so only those positions are
        // separators: in the example, positions 0 and 3.
        int index = 0;
        for (List<String> s : sections.values()) {
            if (position == index)
                return SEPARATOR;
            index += s.size() + 1;
        }
        return FLAG;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        BaseViewHolder holder = null;
        int type = getItemViewType(position);

        // A recycled view is reused only when its tagged holder matches the needed row type;
        // otherwise a row of the right layout is inflated and tagged with a new holder.
        if (vi == null
                || (type == FLAG && vi.getTag() != null && !(vi.getTag() instanceof FlagViewHolder))
                || (type == SEPARATOR && vi.getTag() != null && !(vi.getTag() instanceof SeparatorViewHolder))) {
            switch (type) {
                case FLAG:
                    holder = new FlagViewHolder();
                    vi = layoutInflater.inflate(R.layout.flag_row_layout, null);
                    holder.text = (TextView)vi.findViewById(R.id.flagListText);
                    ((FlagViewHolder)holder).subtext = (TextView) vi.findViewById(R.id.flagListSubtext);
                    ((FlagViewHolder)holder).button = (Button) vi.findViewById(R.id.flagValueButton);
                    break;
                case SEPARATOR:
                    holder = new SeparatorViewHolder();
                    vi = layoutInflater.inflate(R.layout.flag_separator_layout, null);
                    holder.text = (TextView)vi.findViewById(R.id.textSeparator);
            }
            vi.setTag(holder);
        } else {
            holder = (BaseViewHolder) vi.getTag();
        }

        switch (type) {
            case SEPARATOR:
                holder.text.setText((String) getItem(position));
                break;
            case FLAG:
                // The cast requires every listed name to resolve to a ClientFlag; any other flag
                // type throws ClassCastException here.
                ClientFlag flag = (ClientFlag) featureFlagsRepository.getFeatureFlagByName((String) getItem(position));
                String key = flag.getName();
                String value = flag.peekCurrentValue();
                String subValue = "Original value";
                // When an override exists, the button shows the overriding value and the subtext
                // shows the original one.
                if (Rox.getOverrides().hasOverride(key)) {
                    subValue = String.format("Overriding original value: %s", flag.peekOriginalValue());
                    value = Rox.getOverrides().getOverride(key);
                }
                String[] split = key.split("\\.");
                String shortName;
                // The short name is the last dot segment, so "a.b.showNewUI" gives "showNewUI";
                // the section label is built from the segments before it.
                if (split.length <= 1)
                    shortName = key;
                else
                    shortName = split[split.length - 1];

                FlagViewHolder flagHolder = (FlagViewHolder)holder;
                flagHolder.text.setText(getNiceLabel(shortName));
                flagHolder.subtext.setText(subValue);
                flagHolder.button.setText(value);
                // A new listener is set on each bind, so a recycled row always acts on the flag it
                // currently shows.
                flagHolder.button.setOnClickListener(new OverrideClickListener(key, shortName));


                break;
        }
        return vi;
    }

    final class OverrideClickListener implements View.OnClickListener {

        private String flagName;
        private String shortName;

        OverrideClickListener(String flag, String shortName) {
            this.flagName = flag;
            this.shortName = shortName;
        }

        @Override
        public final void onClick(View view) {
            RoxStringBase flag = featureFlagsRepository.getFeatureFlagByName(flagName);
            // Does nothing for flags that are not ClientFlag instances.
            if (!(flag instanceof ClientFlag)) {
                return;
            }
            String[] options = ((ClientFlag)flag).getVariations();
            // Appends "Reset" after the variations, so it always takes the last index: variations
            // [on, off] make the items [on, off, Reset], and which = 2 clears the override.
            options = Arrays.copyOf(options, options.length + 1);
            options[options.length - 1] = "Reset";
            final String[] items = options;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Override value for: " + shortName);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (which >= items.length - 1) {
                        Rox.getOverrides().clearOverride(flagName);
                    } else {
                        String select = items[which];
                        Rox.getOverrides().setOverride(flagName, select);
                    }
                    // Redraws the rows so the button and subtext show the new override state.
                    notifyDataSetChanged();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();

        }
    };

    private Map<String, List<String>> createSections() {
        Map<String, List<String>> sections = new HashMap<>();

        // Keys of getAllFlags are treated as String flag names. Sorting them case-insensitively
        // before grouping leaves each section's list in that order.
        Object[] flagsList = (Object[])featureFlagsRepository.getAllFlags().keySet().toArray();
        Arrays.sort(flagsList, new Comparator<Object>() {
            @Override
            public final int compare(Object s1, Object s2) {
                String c1 = ((String)s1);
                String c2 = ((String)s2);
                int casedCompare = String.CASE_INSENSITIVE_ORDER.compare(c1, c2);

                return casedCompare;
            }
        });
        for (Object object : flagsList) {
            String flag = (String)object;

            String[] split = flag.split("\\.");
            String key;
            // The namespace is every segment except the last, joined by dots: "a.b.X" goes to
            // "a.b", and a name with no dot goes to "Default Namespace".
            if (split.length <= 1)
                key = "Default Namespace";
            else
                key = TextUtils.join(".", Arrays.copyOfRange(split, 0, split.length -1));

            boolean match = filter.isEmpty();

            // include all when there is no filter, else only the matching flags
            if (split.length <= 1) {
                if (match || flag.toLowerCase().contains(filter.toLowerCase())) {
                    if (!sections.containsKey(key))
                        sections.put(key, new ArrayList<String>());
                    sections.get(key).add(flag);
                }

            } else {
                String shortName = split[split.length - 1];
                // Namespaced flags are matched on their short name only, while flags with no dot
                // are matched on the whole name; both tests are case-insensitive substring checks.
                // Sections are created only when a flag matches, so no empty labels appear.
                if (match || shortName.toLowerCase().contains(filter.toLowerCase())) {

                    if (!sections.containsKey(key))
                        sections.put(key, new ArrayList<String>());
                    sections.get(key).add(flag);
                }
            }
        }
        return sections;
    }

    private String getNiceLabel(String valueName) {
        // Splits before an upper-case letter that follows a non-upper-case letter, and before an
        // upper-case letter followed by a lower-case one, so acronyms stay whole: "showNewUI"
        // becomes show, New, UI, and "HTTPServer" becomes HTTP, Server.
        String regex = "(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])";
        // split by upper case
        String[] splits = valueName.split(regex);
        StringBuffer label = new StringBuffer();
        for (String str : splits) {
            label.append(str).append(' ');
        }

        // Each part is followed by a space, so the label always ends with one and is never empty,
        // which keeps substring(0, 1) valid even for an empty name; "showNewUI" yields "Show New
        // UI ".
        String labelStr = label.toString();
        // upper case first letter
        return labelStr.substring(0, 1)
                .toUpperCase(Locale.getDefault())
                + labelStr.substring(1);
    }
}
