package menu;

import com.prilaria.bean.OrderNowLabelDetail;
import com.prilaria.bean.Shop;
import com.prilaria.bean.ShopDetails;
import com.prilaria.newBean.BranchBean;

/**
 * State of a shop screen's order-now bar: the shop, whether it has a menu, the cart's item count
 * and total, and the listener that receives the bar's actions.
 * <p>
 * The screens name the same actions differently (the bar's "order now" is the screens' checkout,
 * its measured height their bottom height, its menu button their menu selection); the default
 * methods of {@link Listener} pass each bar action on to the name the screens implement (the written
 * order's "order now" button, which the bar calls help, is the screens' checkout too).
 */
public class MenuController {

    public interface Listener {
        default void onOrderNowClicked() {
            onCheckoutClicked();
        }

        default void onCheckoutClicked() {
            onDoneClicked();
        }

        default void onDoneClicked() {
        }

        default void onHeightMeasured(int height) {
            onHeightChanged(height);
        }

        default void onHeightChanged(int height) {
            onBottomHeightChanged(height);
        }

        default void onBottomHeightChanged(int height) {
        }

        default void onMenuButtonClicked() {
            onMenuSelected();
        }

        default void onMenuOrderSelected() {
            onMenuSelected();
        }

        default void onMenuSelected() {
        }

        default void onWriteOrderSelected() {
        }

        default void onHelpClicked() {
            onCheckoutClicked();
        }

        default void onCollapseHeader() {
        }

        default void onScrollToTop() {
        }

        default void onShown() {
        }

        default void onHidden() {
        }

        default void onExpanded() {
        }

        default void onCollapsed() {
        }
    }

    private final Listener actionListener;
    private ShopDetails shopDetails = new ShopDetails();
    private boolean menuAvailable;
    private int itemCount;
    private double totalAmount;
    private String currency = "";

    public MenuController(Listener actionListener) {
        this.actionListener = actionListener;
    }

    public Listener getActionListener() {
        return actionListener;
    }

    public ShopDetails getShopDetails() {
        return shopDetails;
    }

    public ShopDetails getShopDetail() {
        return shopDetails;
    }

    public void setShopDetails(ShopDetails shopDetails) {
        this.shopDetails = shopDetails;
    }

    public void updateShopDetails(ShopDetails shopDetails) {
        setShopDetails(shopDetails);
    }

    /** The order-now settings of the shop; an empty one when the shop has none. */
    public OrderNowLabelDetail getOrderSettings() {
        OrderNowLabelDetail detail = shopDetails == null ? null : shopDetails.getOrderNowLabelDetail();
        return detail != null ? detail : new OrderNowLabelDetail();
    }

    public OrderNowLabelDetail getLabelDetail() {
        return getOrderSettings();
    }

    public OrderNowLabelDetail getOrderNowLabelDetail() {
        return getOrderSettings();
    }

    public boolean isMenuAvailable() {
        return menuAvailable;
    }

    public boolean isMenuEnabled() {
        return menuAvailable;
    }

    public void setMenuAvailable(boolean menuAvailable) {
        this.menuAvailable = menuAvailable;
    }

    /** The server allows orders from this shop now. */
    public boolean isOrderAvailable() {
        return shopDetails != null && shopDetails.getAllowOrder();
    }

    /** The shop's selected branch is outside its working hours. */
    public boolean isOutOfWorkingHours() {
        Shop shop = shopDetails == null ? null : shopDetails.getShop();
        BranchBean branch = shop == null ? null : shop.getSelectedBranch();
        return branch != null && branch.getBranchStatusBean() != null
                && branch.getBranchStatusBean().isOutsideWorkingHours();
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** Empties the cart counters. */
    public void resetCart() {
        itemCount = 0;
        totalAmount = 0.0;
    }

    /** The shop has no menu any more: no menu, empty cart. */
    public void clearMenu() {
        menuAvailable = false;
        resetCart();
    }
}
