/*
 * Binds a wallet-balance layout rooted at a ConstraintLayout into typed references for an icon, a
 * SwitchCompat, three AppCompatTextViews and an AmountCurrencyTextView. It offers bind but no
 * inflate, so the root view must come from a tree already inflated elsewhere. bind looks up six
 * children in order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class WalletBalanceBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView walletIcon;

    /**
     * Same object as root: bind casts rootView into walletLl and casts it again in the constructor
     * call.
     */
    public final ConstraintLayout walletContainer;

    public final SwitchCompat balanceSwitch;

    public final AppCompatTextView balanceDetailLabel;

    public final AppCompatTextView detailLabel;

    public final AmountCurrencyTextView walletAmount;

    public final AppCompatTextView walletTitle;

    private WalletBalanceBinding(ConstraintLayout root, AppCompatImageView ivWalletIcon,
            ConstraintLayout walletLl, SwitchCompat swBalance, AppCompatTextView tvBalanceDetail,
            AppCompatTextView tvDetail, AmountCurrencyTextView tvWalletAmount,
            AppCompatTextView tvWalletTitle) {
        this.root = root;
        this.walletIcon = ivWalletIcon;
        this.walletContainer = walletLl;
        this.balanceSwitch = swBalance;
        this.balanceDetailLabel = tvBalanceDetail;
        this.detailLabel = tvDetail;
        this.walletAmount = tvWalletAmount;
        this.walletTitle = tvWalletTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The cast of rootView for walletLl runs only after the icon lookup succeeds. A root that is
     * not a ConstraintLayout therefore fails there with ClassCastException, unless the icon was
     * already missing. id always holds the last id tried, so if tvDetail is the first null lookup,
     * the exception names tvDetail even when tvWalletTitle is also absent.
     */
    public static WalletBalanceBinding bind(View rootView) {
        int id;
        id = R.id.ivWalletIcon;
        AppCompatImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivWalletIcon != null) {
            ConstraintLayout walletLl = (ConstraintLayout) rootView;
            id = R.id.swBalance;
            SwitchCompat swBalance = ViewBindings.findChildViewById(rootView, id);
            if (swBalance != null) {
                id = R.id.tvBalanceDetail;
                AppCompatTextView tvBalanceDetail = ViewBindings.findChildViewById(rootView, id);
                if (tvBalanceDetail != null) {
                    id = R.id.tvDetail;
                    AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
                    if (tvDetail != null) {
                        id = R.id.tvWalletAmount;
                        AmountCurrencyTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
                        if (tvWalletAmount != null) {
                            id = R.id.tvWalletTitle;
                            AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvWalletTitle != null) {
                                return new WalletBalanceBinding((ConstraintLayout) rootView, ivWalletIcon, walletLl, swBalance, tvBalanceDetail, tvDetail, tvWalletAmount, tvWalletTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
