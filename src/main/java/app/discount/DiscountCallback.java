/*
 * Receives discount events: a code submitted at a list position, and Retrofit check responses,
 * optionally with a position, or on failure.
 */
package app.discount;

import com.prilaria.bean.CheckDiscountBean;

import retrofit2.Response;

public interface DiscountCallback {
    void onCodeSubmitted(Integer position, String code);

    void onDiscountChecked(Response<CheckDiscountBean> discount);

    void onDiscountCheckedAt(Response<CheckDiscountBean> discount, int position);

    void onDiscountFailed(Response<CheckDiscountBean> discount);
}
