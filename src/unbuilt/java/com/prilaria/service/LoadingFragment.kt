package com.prilaria.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.prilaria.R
import app.extensions.setVisible

class LoadingFragment : BaseServiceDetailFragment() {

    private lateinit var mainView: View
    private lateinit var shimmerLoading: ShimmerFrameLayout
    private lateinit var loaderView: LottieAnimationView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_loading, container, false)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLoadingViews()
    }

    /**
     * Runs only after onCreateView, because it reads child views from mainView.
     */
    fun updateLoadingViews() {
        shimmerLoading = mainView.findViewById(R.id.shimmerLoading)!!
        loaderView = mainView.findViewById(R.id.loaderView)!!
        val shop = objPrilariaApp.appData.getShop()
        // With no shop, or no flag, it falls back to false and shows the Lottie loader instead of
        // the shimmer.
        val isBomsLinked = shop?.isBomsLinked ?: false
        // Exactly one of the two loaders is visible at a time.
        shimmerLoading.setVisible(isBomsLinked)
        loaderView.setVisible(!isBomsLinked)
    }

}
