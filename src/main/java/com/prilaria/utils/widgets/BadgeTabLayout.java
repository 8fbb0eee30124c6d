/*
 * Adds per-tab badges to a Material TabLayout, each built on a tab's custom view holding a title,
 * a count label and a RoundedView background. Callers get a badge through getBadge, set its
 * visibility and count, then call apply to push that state into the views and attach the view to
 * the tab. Once apply has run, a selection listener recolours every tab's title and badge
 * background to match the current selection.
 */
package com.prilaria.utils.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.prilaria.R;

public class BadgeTabLayout extends TabLayout {

     /**
      * Keyed by tab position, so a badge stays tied to the index its tab had when it was first
      * requested.
      */
     private final SparseArray<TabBadge> tabBadges = new SparseArray<>();

     public BadgeTabLayout(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     public final TabBadge getBadge(Tab tab) {
          if (tab == null) {
               throw new IllegalArgumentException("Tab must not be null");
          }

          // Badges are cached by the tab position, so repeated calls for the same tab return the
          // same badge and its state.
          TabBadge badge = tabBadges.get(tab.getPosition());

          // On a miss, the new badge may inflate a fresh custom view, which is not attached to the
          // tab until apply.
          if (badge == null) {
               badge = new TabBadge(this, tab);
               tabBadges.put(tab.getPosition(), badge);
          }

          return badge;
     }

     /**
      * Holds pending visibility and count for one tab. The setters only store state and return
      * this for chaining, and nothing reaches the views until apply runs.
      */
     public static final class TabBadge {

          private final TabLayout.Tab tab;
          private final Context context;
          private final TabLayout tabLayout;
          private final View customView;
          private TextView countView;
          private RoundedView badgeView;
          private TextView titleView;
          private boolean visible;
          private int count;
          private boolean listenerAdded;
          /**
           * These are colour resource IDs. Title colours are resolved here through
           * ContextCompat.getColor, while badge colours are passed as IDs to
           * RoundedView.setBadgeBackgroundColor, which resolves them itself.
           */
          private final int selectedTextColor = R.color.primary_action;
          private final int unselectedTextColor = R.color.secondary_color;
          private int selectedBadgeColor = R.color.sky_blue_color;
          private int unselectedBadgeColor = R.color.text_color_96;

          public TabBadge(TabLayout tabLayout, Tab tab) {
               this.tab = tab;
               this.context = tabLayout.getContext();
               this.tabLayout = tabLayout;
               // Integer.MIN_VALUE marks "no count"; apply shows it as an empty label.
               this.count = Integer.MIN_VALUE;

               // Reuses the tab's existing custom view, or otherwise inflates the badge layout
               // without attaching it to the parent.
               View view = tab.getCustomView() != null ? tab.getCustomView() :
                    LayoutInflater.from(context)
                         .inflate(R.layout.view_badge_tab, tabLayout, false);

               customView = view;

               if (view != null) {
                    countView = view.findViewById(R.id.tab_badge);
                    titleView = view.findViewById(R.id.tvTabTitle);
                    badgeView = view.findViewById(R.id.badgeView);
               }

               // Read the initial badge state from the layout
               if (countView != null) {
                    visible = countView.getVisibility() == View.VISIBLE;
                    if (visible) {
                         // A visible label with numeric text seeds the count, so text "3" gives 3.
                         // Text that does not parse leaves the no-count marker.
                         try {
                              if (!TextUtils.isEmpty(countView.getText().toString())) {
                                   this.count = Integer.parseInt(countView.getText().toString());
                              }
                         } catch (NumberFormatException e) {
                              e.printStackTrace();
                              this.count = Integer.MIN_VALUE;
                         }
                    }
               }
          }

          static void refreshBadge(TabBadge view) {
               view.updateTabs();
          }

          /**
           * Shows 0 to 9 as digits and anything larger as "+9". Negative counts get a leading
           * minus, so -4 gives "-4" and -12 gives "-+9".
           */
          private static String formatCount(int count) {
               if (count < 0) {
                    // Integer.MIN_VALUE cannot be negated
                    return '-' + formatCount(count == Integer.MIN_VALUE ? Integer.MAX_VALUE : -count);
               }
               if (count <= 9) {
                    return Integer.toString(count);
               }
               return "+9";
          }

          /**
           * Views are looked up through each tab's own custom view, so updateTabs skips any tab
           * that has none.
           */
          private RoundedView getBadgeView(TabLayout.Tab tab) {
               if (tab.getCustomView() == null) return null;
               return tab.getCustomView().findViewById(R.id.badgeView);

          }

          private TextView getTitleView(TabLayout.Tab tab) {
               if (tab.getCustomView() == null) return null;
               return tab.getCustomView().findViewById(R.id.tvTabTitle);
          }

          /**
           * Walks every tab in the layout, not only this badge's tab. Selected tabs get the
           * selected title and badge colours, and all other tabs get the unselected ones.
           */
          private void updateTabs() {
               for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    Tab t = tabLayout.getTabAt(i);

                    if (t != null) {
                         int selectedColor = (t.isSelected() ? selectedBadgeColor : unselectedBadgeColor);
                         int textColor = (t.isSelected() ? selectedTextColor : unselectedTextColor);
                         TextView textView = getTitleView(t);
                         RoundedView roundedView = getBadgeView(t);

                         if (textView != null) {
                              textView.setTextColor(ContextCompat.getColor(context, textColor));
                         }

                         if (roundedView != null) {
                              roundedView.setBadgeBackgroundColor(selectedColor);
                         }
                    }
               }
          }

          public final TabBadge setVisible(boolean visible) {
               this.visible = visible;
               return this;
          }

          public final TabBadge setCount(int count) {
               this.count = count;
               return this;
          }

          /**
           * Pushes the pending visibility and count into the views and attaches the custom view to
           * the tab. The selection listener is added on the first call only.
           */
          public final void apply() {
               if (this.customView == null) return;

               // The flag keeps repeated apply calls from stacking listeners. Only onTabSelected
               // acts, since each selection change fires it for the newly selected tab, and
               // updateTabs recolours all tabs.
               if (!listenerAdded) {
               listenerAdded = true;
               tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(Tab tab) {
                         refreshBadge(TabBadge.this);
                    }

                    @Override
                    public void onTabUnselected(Tab tab) {

                    }

                    @Override
                    public void onTabReselected(Tab tab) {

                    }
               });
               }

               titleView.setText(tab.getText());

               if (countView != null) {
                    // The no-count marker clears the label. Visibility is applied to the whole
                    // badge background, and INVISIBLE keeps its space reserved in the layout.
                    countView.setText(this.count == Integer.MIN_VALUE ? "" : formatCount(this.count));

                    if (visible) {
                         badgeView.setVisibility(VISIBLE);
                    } else {
                         badgeView.setVisibility(View.INVISIBLE);
                    }
               }

               // This must come before updateTabs, which finds this tab's views only through
               // getCustomView.
               tab.setCustomView(customView);

               updateTabs();             
          }
     }
}
