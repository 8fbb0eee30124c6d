/*
 * Applies ViewProperty bindings to an ArrowViewPager by the property's ordinal. It returns true
 * when it handled the value and false when the view, key or value type doesn't fit. Listener and
 * flag values are written straight onto the pager. The adapter is built from a LayoutFactory, and
 * the item list and selected item are applied through that adapter, so they take effect only once
 * the adapter binding has run.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingEnvironment;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.pageradapters.LayoutPagerAdapter;
import com.google.android.libraries.navigation.internal.pageradapters.ListPagerAdapter;
import com.google.android.libraries.navigation.internal.properties.ViewProperty;

import edges.EdgeListener;

import java.util.List;

public final class ArrowViewPagerBinder implements PropertyBinder2
{
    @Override
    public final boolean bindProperty(final BindingKey bindingKey, Object value, final BindingContext bindingContext) {
        if (bindingKey instanceof ViewProperty) {
            final View view = bindingContext.view;
            // Any ordinal not listed below returns false.
            switch (((ViewProperty)bindingKey).ordinal()) {
                default: {
                    return false;
                }
                case 78: {
                    if (view instanceof ArrowViewPager) {
                        // Null clears the listener; a value of any other type breaks out of the
                        // switch and returns false.
                        if (value != null) {
                            if (!(value instanceof ItemSelectionListener)) {
                                break;
                            }
                        }
                        else {
                            value = null;
                        }
                        ((ArrowViewPager)view).selectionListener = (ItemSelectionListener)value;
                        // The field is read on every page selection.
                        return true;
                    }
                    return false;
                }
                case 80: {
                    if (view instanceof ArrowViewPager) {
                        if (value != null) {
                            if (!(value instanceof EdgeListener)) {
                                break;
                            }
                        }
                        else {
                            value = null;
                        }
                        ((ArrowViewPager)view).edgeListener = (EdgeListener)value;
                        return true;
                    }
                    return false;
                }
                case 114: {
                    if (view instanceof ArrowViewPager && value instanceof Boolean) {
                        ((ArrowViewPager)view).pager.setFocusable((boolean)value);
                        return true;
                    }
                    return false;
                }
                case 10: {
                    if (view instanceof ArrowViewPager && value instanceof Boolean) {
                        ((ArrowViewPager)view).setArrowsEnabled((Boolean)value);
                        return true;
                    }
                    return false;
                }
                case 9: {
                    if (view instanceof ArrowViewPager && value instanceof List) {
                        final ArrowViewPager arrowViewPager = (ArrowViewPager)view;
                        final List list = (List)value;
                        final PagerAdapter adapter = arrowViewPager.adapter;
                        // With no adapter yet, the list is dropped, but the binding still reports
                        // success.
                        if (adapter != null) {
                            ((ListPagerAdapter)adapter).setItems(list);
                        }
                        return true;
                    }
                    return false;
                }
                case 8: {
                    if (view instanceof ArrowViewPager) {
                        if (value == null) {
                            value = null;
                        }
                        final ArrowViewPager arrowViewPager2 = (ArrowViewPager)view;
                        final PagerAdapter adapter2 = arrowViewPager2.adapter;
                        if (adapter2 != null && value != null) {
                            // getItemPosition returns -2, POSITION_NONE, for an item the adapter
                            // doesn't hold; in that case, or when the item is already current, the
                            // page stays put.
                            final int itemPosition = adapter2.getItemPosition(value);
                            if (itemPosition != -2 && itemPosition != arrowViewPager2.getCurrentPage()) {
                                arrowViewPager2.pager.setCurrentItem(itemPosition);
                                // Arrows are refreshed directly rather than left to a selection
                                // callback.
                                arrowViewPager2.updateArrowVisibility(itemPosition);
                            }
                        }
                        // A null value, an unknown item or a missing adapter still counts as
                        // handled.
                        return true;
                    }
                    return false;
                }
                case 7: {
                    if (view instanceof ArrowViewPager && value instanceof LayoutFactory) {
                        final ArrowViewPager arrowViewPager3 = (ArrowViewPager)view;
                        final LayoutFactory layoutFactory = (LayoutFactory)value;
                        final BindingEnvironment environment = bindingContext.environment;
                        // Each binding builds a fresh adapter; GmmViewPager.setAdapter detaches
                        // the wrapper around the old one.
                        arrowViewPager3.adapter = new LayoutPagerAdapter(environment.getViewFactory(), layoutFactory);
                        arrowViewPager3.pager.setAdapter(arrowViewPager3.adapter);
                        // The page count now comes from the new adapter, so the arrows are
                        // recomputed.
                        arrowViewPager3.updateArrowVisibility(arrowViewPager3.pager.getCurrentItem());
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean resetProperty(final BindingKey bindingKey, final BindingContext bindingContext) {
        // No property is reset here; false is returned for every key.
        return false;
    }
}
