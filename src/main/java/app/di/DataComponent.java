package app.di;

import app.network.api.BusinessOrderApi;
import app.network.api.MainApi;
import app.network.api.PrilariaApi;
import app.network.api.PayinApi;
import app.network.api.ReverseGeocodeApi;
import app.network.api.RoutesApi;
import api.PlacesApi;

import butler.ButlerApi;

import com.apollographql.apollo3.ApolloClient;

import okhttp3.OkHttpClient;

/**
 * Network APIs exposed to callers; every accessor returns the same instance for the lifetime of
 * one DataComponent.
 */
public interface DataComponent {
   PrilariaApi ordersRepo() ;

  RoutesApi reviewRepo() ;

  ButlerApi pricingRepo();

  ReverseGeocodeApi addressRepo() ;

  MainApi orderRepo();

  BusinessOrderApi accountRepo();

  PayinApi supportRepo() ;

  ApolloClient notificationRepo();

  PlacesApi walletRepo() ;

  /** The base client with the skip-auth step: the client of MainApi, PrilariaApi and PayinApi. */
  OkHttpClient apiClient();

  /** The base client with the Authorization token step: the Apollo client's. */
  OkHttpClient authTokenClient();

  /**
   * Each create() builds an independent network graph.
   */
  interface Factory {
    DataComponent create();
  }
}
