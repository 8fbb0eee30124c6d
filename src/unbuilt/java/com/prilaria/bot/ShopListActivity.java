/*
 * Shop picker screen. onCreate hosts a search fragment, and the screen acts as its
 * OnShopSelectedListener. When a shop is picked, loadShopDetails requests the bot shop details
 * using the shop id and coordinates. copyShopDetails then merges selected fields from the reply
 * into the picked Shop. returnSelectedShop sends that shop back to the caller as
 * LocationResultData under "location_data" with RESULT_OK, and the screen finishes. Back press
 * finishes without a result.
 */
package com.prilaria.bot;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilaria.R;
import com.prilaria.bean.Shop;
import com.prilaria.bean.bot.BotShopDetailsBean;
import com.prilaria.location.LocationResultData;
import com.prilaria.search.SearchFragment;

import ui.StatusBarHelper;

import java.util.HashMap;
import java.util.Map;

import navigation.FragmentProvider;

import network.ApiClient;
import callbacks.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import shops.OnShopSelectedListener;

import base.ConnectivityListener;
import base.BaseActivity;

public class ShopListActivity extends BaseActivity implements OnShopSelectedListener, ConnectivityListener {

    //region Variables And Constants
    private Fragment fragment;
    //endregion

    //region Methods And Functionality
    private void loadShopDetails(Shop shop) {
        // With no helper or no network, the method returns silently: no loader, no message, and
        // the selection is dropped.
        if (appHelper == null) {
            return;
        }
        if (!appHelper.isNetworkAvailable()) {
            return;
        }

        // Paired with hideLoading in both callbacks below.
        appHelper.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("auth_token", appHelper.getAuthToken());
        // The coordinates are objects, converted with toString into the string map the API takes.
        params.put("latitude", shop.getLatitude().toString());
        params.put("longitude", shop.getLongitude().toString());
        ApiClient.getService(appHelper).getBotShopDetails(shop.getVShopId(), params).enqueue(new ApiCallback<BotShopDetailsBean>(){
            @Override
            public void onFailure(Call<BotShopDetailsBean> call, Throwable t) {
                if (appHelper == null) {
                    return;
                }
                appHelper.hideLoading();
                appHelper.showGenericError();
            }

            @Override
            public void onResponse(Call<BotShopDetailsBean> call, Response<BotShopDetailsBean> response) {
                if (appHelper == null) {
                    return;
                }
                appHelper.hideLoading();
                if (response.isSuccessful()) {
                    // Codes up to 300 are success: 200 shows the server message and returns the
                    // merged shop, while 301 only shows the message and the screen stays open.
                    if (response.body().getCode() <= 300) {
                        appHelper.showSuccessMessage(response.body().getMessage());
                        returnSelectedShop(copyShopDetails(shop, response.body().getShop()));
                    } else {
                        appHelper.showErrorMessage(response.body().getMessage());
                    }
                } else {
                    if (appHelper != null) {
                        // An unsuccessful HTTP response usually has no parsed body, so the generic
                        // error is the fallback when no message is available.
                        if (response.body() != null && response.body().getMessage() != null) {
                            appHelper.showErrorMessage(response.body().getMessage());
                        } else {
                            appHelper.showGenericError();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the launch intent for this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ShopListActivity.class);
    }

    private void returnSelectedShop(Shop shop) {
        Intent shopData =  new Intent();

        // The result packs the shop's own coordinates and address, plus the whole shop, so the
        // caller can read either.
        LocationResultData locationResultData = new LocationResultData(
                shop.getLatitude(),
                shop.getLongitude(),
                shop.getVAddress(),
                shop
        );
        shopData.putExtra("location_data", locationResultData);
        // The result must be set before finish for it to reach the calling activity.
        setResult(RESULT_OK, shopData);

        finish();
    }

    /**
     * Mutates and returns the same shop instance. Only the listed flags, pickup and dropoff
     * addresses and coordinates, subtitle and branch id are taken from detailedShop; every other
     * field keeps its list value. detailedShop must be non-null.
     */
    private Shop copyShopDetails(Shop shop, Shop detailedShop) {
        shop.setShowItemList(detailedShop.isShowItemList());
        shop.setDisableOrderNow(detailedShop.isDisableOrderNow());
        shop.setValidatePaymentMethod(detailedShop.getValidatePaymentMethod());
        shop.setVPickupAddress(detailedShop.getVPickupAddress());
        shop.setPlatitude(detailedShop.getPlatitude());
        shop.setPlongitude(detailedShop.getPlongitude());
        shop.setVSubTitle(detailedShop.getVSubTitle());
        shop.setVDropoffAddress(detailedShop.getVDropoffAddress());
        shop.setDlatitude(detailedShop.getDlatitude());
        shop.setDlongitude(detailedShop.getDlongitude());
        shop.setShopBranchId(detailedShop.getShopBranchId());

        return shop;
    }
    //endregion

    //region Override Methods
    @Override
    public void onShopSelected(Shop rowItem, int Status) {
        // The status argument is not used; every selection triggers a details request.
        loadShopDetails(rowItem);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // location_data.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status-bar styling runs only on API 23 and later, where a light status bar with dark
        // icons is supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setStatusBarColor(this, ContextCompat.d(this, R.color.white));
            StatusBarHelper.setLightStatusBar(this);
        }
        setContentView(R.layout.activity_shop_list);

        // The transaction that follows targets R.id.fragmentContainer from the layout set above,
        // so setContentView must come first.
        fragment = FragmentProvider.getInstance().createFragment(new SearchFragment.Params());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.c(R.id.fragmentContainer, fragment, null);
        ft.h(null);
        ft.j();

    }
    //endregion

}
