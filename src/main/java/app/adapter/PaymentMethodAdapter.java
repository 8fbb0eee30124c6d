/*
 * Binds a list of payment methods into rows that show an icon, a name, an enabled or dimmed state
 * and a selected tick. Selection is not tracked by row position: the caller stores a payment id
 * with setSelectedId, and each bind compares that id with the row's bean id to show or hide the
 * tick. Row taps are only forwarded to the listener as the row position, so the caller decides
 * what selecting means and calls setSelectedId and a refresh itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.PaymentListBean;

import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.Utils;
import app.common.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentViewHolder> {
    private List<PaymentListBean> paymentsList = new ArrayList<>();
    private Context con1;
    /**
     * Holds a payment id, not an adapter position, despite the name; onBindViewHolder compares it
     * with getId().
     */
    private int selectedPosition;
    private OnPaymentMethodListener listener;
    private Utils prefs;
    private String screenName;

    public void setListener(OnPaymentMethodListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the id; rows already on screen keep their tick until they are bound again.
     */
    public void setSelectedId(int id2){
        selectedPosition = id2;
    }

    public PaymentMethodAdapter(List<PaymentListBean> list, Context con2, String screenName2) {
        this.con1 = con2;
        this.paymentsList = list;
        this.screenName = screenName2;
        prefs = new Utils(this.con1);
    }

    public void onBindViewHolder(final PaymentViewHolder paymentViewHolder, final int position) {
        PaymentListBean paymentListBean = this.paymentsList.get(position);
        ViewUtils.setTextDirectionByLocale(paymentViewHolder.tv_payment_method_name);
        ImageLoader.with(paymentViewHolder.iv_payment_icon)
                .dataToLoad(paymentListBean.getPaymentIconUrl())
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .transition(false)
                .size(87, 50)
                .build()
                .load();
        paymentViewHolder.tv_payment_method_name.setText(paymentListBean.getName());

        // Rows whose bean disallows the option are disabled and drawn at half opacity, so they
        // stay visible but ignore taps.
        if (paymentListBean.isShowOption()){
            paymentViewHolder.ll_payment.setEnabled(true);
            paymentViewHolder.ll_payment.setAlpha(1f);
        }else{
            paymentViewHolder.ll_payment.setEnabled(false);
            paymentViewHolder.ll_payment.setAlpha(0.5f);
        }

        // For example, with id 3 stored, only the row whose bean has getId() equal to 3 shows the
        // tick and all others hide it.
        if (selectedPosition==paymentsList.get(position).getId()){
            paymentViewHolder.iv_selected_payment_method.setVisibility(View.VISIBLE);
        }else {
            paymentViewHolder.iv_selected_payment_method.setVisibility(View.GONE);
        }

        // The position is captured when the row is bound, so a tap reports the index the row had
        // at bind time.
        paymentViewHolder.ll_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPaymentMethodSelected(position);
                }
            }
        });

        if (position == paymentsList.size() - 1 && screenName.equalsIgnoreCase("placeOrderScreen")) {
            paymentViewHolder.vDivider.setVisibility(View.GONE);
        }else {
            paymentViewHolder.vDivider.setVisibility(View.GONE);
        }

    }

    public PaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_payment_method_revised, viewGroup, false);
        return new PaymentViewHolder(inflate);
    }

    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return paymentsList != null ? paymentsList.size() : 0;
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_payment_method_name;
        LinearLayout ll_payment;
        ImageView iv_payment_icon;
        ImageView iv_selected_payment_method;
        View vDivider;

        public PaymentViewHolder(View view) {
            super(view);
            this.tv_payment_method_name = (TextView) view.findViewById(R.id.tvPaymentMethodName);
            this.ll_payment = (LinearLayout) view.findViewById(R.id.llPayment);
            this.iv_payment_icon = (ImageView) view.findViewById(R.id.ivPaymentMethodIcon);
            this.iv_selected_payment_method = (ImageView) view.findViewById(R.id.ivPaymentMethodSelected);
            this.vDivider = view.findViewById(R.id.vDivider);
        }
    }

    public interface OnPaymentMethodListener {
        void onPaymentMethodSelected(int position);
    }

}
