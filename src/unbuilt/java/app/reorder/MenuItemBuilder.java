/*
 * Rebuilds one menu item for a reorder from the shared AppConstants.MenuData.menuCategories,
 * located by category and item position. The constructor clones the source item's varieties and
 * add-ons. selectVariety and collectRemovedAddons then mark the earlier choices on those clones
 * and record the names of choices no longer on the menu. buildItem copies the item's fields and
 * the clones into a new MenuItemBean and appends it to the category's user item list. showErrors
 * turns the recorded names into one error message on that same bean. Every lookup reads the shared
 * list, so the positions must stay valid while the builder is in use.
 */
package app.reorder;

import android.content.Context;

import com.prilaria.R;
import com.prilaria.shopmenu.bean.MenuAddonsBean;
import com.prilaria.shopmenu.bean.MenuAddonsOptionsBean;
import com.prilaria.shopmenu.bean.MenuItemBean;
import com.prilaria.shopmenu.bean.MenuVarietyBean;
import com.prilaria.shopmenu.bean.ReorderAddonsOrderBean;
import com.prilaria.shopmenu.bean.ReorderOptionsOrderBean;

import app.common.AppConstants;

import app.discount.DiscountAction;

import java.util.ArrayList;
import java.util.List;

public class MenuItemBuilder {
    private final Context context;
    /**
     * Holds removed add-on and option names plus ready-made variety messages; showErrors joins
     * them all.
     */
    private final ArrayList<String> errorMessages;
    /**
     * The new bean filled by buildItem; showErrors writes onto the same object, so either order of
     * those two calls ends with both applied.
     */
    private final MenuItemBean menuItem;
    /**
     * Category index into menuCategories; childPosition is the item index within that category's
     * menu items, and every getMenuItem call uses both.
     */
    private int parentPosition = 0;
    private int childPosition = 0;
    private List<MenuAddonsBean> addons;
    private final ArrayList<MenuVarietyBean> varieties = new ArrayList<>();
    private final int itemQuantity;
    private final int availableQuantity;

    /**
     * The positions are stored before loadVarieties and loadAddons run because both read the
     * source item through getMenuItem.
     */
    public MenuItemBuilder(Context context,
                           int parentPosition,
                           int childPosition,
                           int itemQuantity,
                           int availableQuantity) {
        this.context = context;
        errorMessages = new ArrayList<>();
        menuItem = new MenuItemBean();
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
        this.itemQuantity = itemQuantity;
        this.availableQuantity = availableQuantity;
        loadVarieties();
        loadAddons();
    }

    /**
     * Clones each source add-on and copies its name into the clone's title. An add-on with a
     * minimum of 1 and a maximum of at most 1 is marked selected on the source before cloning, so
     * the clone starts selected. If clone() throws, the loop stops and the list keeps only the
     * add-ons cloned so far.
     */
    private void loadAddons() {
        try {
            addons = new ArrayList<>();
            MenuAddonsBean addOnsBean;
            for (MenuAddonsBean addOn : getMenuItem().getAddOnsList()) {
                addOnsBean = new MenuAddonsBean();
                if (addOn.getMinAllowedOption() == 1 && addOn.getMaxAllowedOption() <= 1) {
                    addOn.setSelected(true);
                }
                addOnsBean = addOn.clone();
                addOnsBean.setTitle(addOn.getName());
                addOnsBean.setType(1);
                addOnsBean.setSelected(addOn.isSelected());
                addons.add(addOnsBean);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failing clone stops the loop and leaves the earlier clones in the list.
     */
    private void loadVarieties() {
        try {
            for (MenuVarietyBean variety : getVarieties()) {
                varieties.add(variety.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the variety whose id equals the item's default id, ignoring case, and clears every
     * other; a default of "v2" with ids v1 and V2 selects only V2.
     */
    private void selectDefaultVariety() {
        for (MenuVarietyBean variety : varieties) {
            variety.setSelected(variety.getId().equalsIgnoreCase(getMenuItem().getDefaultVarietyId()));
        }
    }

    /**
     * Fields are read fresh from the shared source item at each call. The add-on list cast holds
     * because loadAddons creates an ArrayList.
     */
    public void buildItem() {
        menuItem.setId(getMenuItem().getId());
        menuItem.setBusinessAccountId(getMenuItem().getBusinessAccountId());
        menuItem.setName(getMenuItem().getName());
        menuItem.setPrice(getMenuItem().getPrice());
        if (getMenuItem().shouldHidePriceZero()) {
            menuItem.setShouldHidePriceZero();
        }
        menuItem.setShortDesc(getMenuItem().getShortDesc());
        menuItem.setLongDesc(getMenuItem().getLongDesc());
        menuItem.setActive(getMenuItem().isActive());
        menuItem.setPhotoUrl(getMenuItem().getPhotoUrl());
        menuItem.setCurrency(getMenuItem().getCurrency());
        menuItem.setDefaultVarietyId(getMenuItem().getDefaultVarietyId());
        menuItem.setVarietiesList(varieties);
        menuItem.setAddOnsList((ArrayList<MenuAddonsBean>) addons);
        menuItem.setItemQuantity(itemQuantity);
        menuItem.setChildPosition(childPosition);
        menuItem.setParentPosition(parentPosition);
        menuItem.setAvailableQuantity((availableQuantity));

        // Each call appends the same bean again to the user item list of the category the source
        // came from.
        AppConstants.MenuData.menuCategories.get(parentPosition).getArrayListUsersMenuItems().add(menuItem);
    }

    public List<MenuVarietyBean> getVarieties() {
        return getMenuItem().getVarietiesList();
    }

    /**
     * Reads the source item from the shared data on every call, with no caching.
     */
    public MenuItemBean getMenuItem() {
        return (MenuItemBean) AppConstants.MenuData.menuCategories.get(parentPosition).getMenuItems().get(childPosition);
    }

    // Re-selects the reordered add-ons and options still on the menu; names of missing ones are kept as errors.
    public void collectRemovedAddons(ArrayList<ReorderAddonsOrderBean> arrayListAddOns) {
        boolean optionPresent;
        boolean addonFound;
        // The loop variable addons hides the field of the same name, hence this.addons in the
        // inner loop.
        for (ReorderAddonsOrderBean addons : arrayListAddOns) {
            optionPresent = false;
            addonFound = false;
            // A reorder add-on with no item bean is searched for with an empty id.
            String addonsId = "";
            if (addons.getAddonsItemBean() != null) {
                addonsId = addons.getAddonsItemBean().getId();
            }

            for (MenuAddonsBean addOn : this.addons) {
                // optionPresent turns true once the matching add-on has been handled, and the else
                // branch then ends the scan of the remaining menu add-ons.
                if (!optionPresent) {
                    if (addOn.getId().equals(addonsId)) {
                        addonFound = true;
                        // An add-on without options is itself selected; for one with options, only
                        // its options are selected, not the add-on flag.
                        if (addOn.getMenuAddonOptions().size() == 0) {
                            addOn.setSelected(true);
                            optionPresent = true;
                            break;
                        } else {
                            // Example: a reorder with option o1 (quantity 2) and o2, against a
                            // menu add-on that offers only o1, selects o1 with quantity 2 and
                            // records o2's name as an error; the add-on still counts as found.
                            for (ReorderOptionsOrderBean options : addons.getArrayListAddonsOptions()) {
                                // Options without an item bean are skipped; if every option is
                                // skipped, optionPresent stays false and the scan continues
                                // through the other menu add-ons.
                                if (options.getReorderOptionsItemBean() != null) {

                                    String optionId = options.getReorderOptionsItemBean().getId();
                                    int quantity = options.getQuantity();
                                    boolean optionAvailable = false;
                                    for (MenuAddonsOptionsBean addOnOption : addOn.getMenuAddonOptions()) {
                                        if (optionId.equals(addOnOption.getId())) {
                                            optionAvailable = true;
                                            addOnOption.setSelected(true);
                                            addOnOption.setQuantity(quantity);
                                            optionPresent = true;
                                            break;
                                        }
                                    }
                                    // A missing option still marks the add-on as handled, so the
                                    // scan stops after this add-on.
                                    if (!optionAvailable) {
                                        errorMessages.add(options.getReorderOptionsItemBean().getOptionsMenuBean().getName());
                                        optionPresent = true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    break;
                }
            }

            // Only an add-on whose id is absent from the menu is reported by its own name; missing
            // options were already reported by option name.
            if (!addonFound) {
                errorMessages.add(addons.getName());
            }
        }
    }

    /**
     * Joins every recorded entry with ", ", so ["Cheese", "Bacon"] gives "Cheese, Bacon", and uses
     * the plural template for two or more entries. With no entries, the bean's error message and
     * type are left as they are.
     */
    public void showErrors() {
        if (errorMessages.size() > 0) {
            String addonsNames = "";
            for (String error : errorMessages) {
                // The first entry starts the string, and an empty entry leaves it empty, so the
                // next entry is added without a separator.
                if (addonsNames.equals("")) {
                    addonsNames = error;
                } else {
                    addonsNames = addonsNames + ", " + error;
                }
            }
            if (errorMessages.size() > 1) {
                menuItem.setErrorMessage(String.format(context.getString(R.string.lbl_addOns_removed_multiple), addonsNames));
            } else {
                menuItem.setErrorMessage(String.format(context.getString(R.string.lbl_addons_removed), addonsNames));
            }
            // Set whenever any message was written.
            menuItem.setErrorType(DiscountAction.SHOW_OLNY);
        }
    }

    /**
     * A case-insensitive id match selects the first matching variety and leaves the other flags as
     * cloned. With no match it falls back to the default variety and records a message with
     * itemName, which showErrors later joins with the add-on names. An item with no varieties
     * records nothing.
     */
    public void selectVariety(String varietyId, String itemName) {
        boolean varietyAvailable = false;
        if (varieties.size() > 0) {
            for (MenuVarietyBean menuVariety : varieties) {
                if (menuVariety.getId().equalsIgnoreCase(varietyId)) {
                    varietyAvailable = true;
                    menuVariety.setSelected(true);
                    break;
                }
            }
            if (!varietyAvailable) {
                selectDefaultVariety();
                errorMessages.add(String.format(context.getString(R.string.lbl_varieties_removed), itemName));
            }
        }
    }
}
