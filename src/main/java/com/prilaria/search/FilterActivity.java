/*
 * Shows a filter screen with a distance slider, a rating slider, a discount toggle and a list of
 * store categories, and returns the chosen filter to the caller as an activity result. onCreate
 * reads the incoming FilterDetail and distance bounds, then initViews builds the widgets and calls
 * loadFilterState, which restores the slider positions, the discount state and the category
 * selections. Both sliders use a 0–100 progress scale that progressToDistance and progressToRating
 * map onto half-step values. Apply copies the working selections back into filterDetail, and reset
 * clears them; both return RESULT_OK with the wrapped FilterDetail, while close finishes without
 * setting a result.
 */
package com.prilaria.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.FilterBean;
import com.prilaria.bean.FilterDetail;
import com.prilaria.newBean.StoreCategoryBean;
import com.prilaria.utils.BundleKeys;
import com.prilaria.utils.LocaleHelper;

import org.parceler.Parcels;

import java.util.ArrayList;

import app.common.Logger;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener{

        /**
         * Unwrapped from the launching intent and handed back on apply or reset, so the caller
         * receives the same object graph with its fields updated.
         */
        private FilterDetail filterDetail;
        /**
         * Defaults used when the intent carries no bounds; readIntentExtras widens them to half
         * steps before any slider math uses them.
         */
        private float maxDistance = 60.0f;
        private float minDistance = 1.0f;
        /**
         * The rating range is fixed here and never read from the intent, so rating progress 0–100
         * always maps onto 0–5.
         */
        private float maxRating = 5.0f;
        private float minRating = 0.0f;
        private AppCompatImageView closeButton;
        private TextView applyButton, resetButton;
        private RecyclerView categoriesList;
        private LocaleHelper localeHelper;
        private SeekBar distanceSeekBar ;
        private SeekBar ratingSeekBar ;
        private TextView distanceLabel;
        private TextView ratingLabel;
        private ImageView discountSwitch;
        private TextView discountLabel;
        StoreCategoryAdapter categoryAdapter;

        /**
         * Working copy of the categories shown in the list; toggles change only this list until
         * applyFilter copies the flags back by index.
         */
        ArrayList<StoreCategoryBean> storeCategories ;
     /**
      * A disabled apply button gets a flat grey background instead of the selector, so it also
      * looks inactive.
      */
     private void updateApplyButton(boolean isEnable){
              applyButton.setEnabled(isEnable);
         if (isEnable){
             applyButton.setBackgroundResource(R.drawable.selector_primary_button_no_corner);
         }else {
             applyButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_3));
         }


     }

     /**
      * Discards every filter value by installing a fresh FilterBean and clearing every category
      * flag, then returns at once with RESULT_OK rather than just resetting the widgets.
      */
     private void resetFilter(){
         filterDetail.filterBean = new FilterBean();
         for (int i = 0; i < filterDetail.arrayStoreCategory.size(); i++){
             filterDetail.arrayStoreCategory.get(i).setSelectedFilter(false);
         }
         Intent returnIntent = new Intent();
         returnIntent.putExtra(BundleKeys.FILTER_MODEL,Parcels.wrap(filterDetail));
         setResult(RESULT_OK,returnIntent);
         finish();
     }
     private void readIntentExtras(){

         Bundle mArguments = getIntent().getExtras();
         if (mArguments != null){

             maxDistance = mArguments.getFloat(BundleKeys.MAX_DISTANCE,60.0f);
             minDistance = mArguments.getFloat(BundleKeys.MIN_DISTANCE,1.0f);
             Logger.debug("MAX_Distance - "+maxDistance+" | MIN_Distance - "+minDistance);

             // The bounds are widened outward to half steps, for example a minimum of 1.3 becomes
             // 1.0 and a maximum of 60.2 becomes 60.5.
             minDistance = roundDownToHalf(minDistance);
             maxDistance = roundUpToHalf(maxDistance);

             filterDetail = (FilterDetail) Parcels.unwrap(mArguments.getParcelable(BundleKeys.FILTER_MODEL));



         }
     }

     // get category ids of selected categories

    private String getSelectedCategoryIds(){
        // Builds a comma-wrapped list, for example selected ids 3 and 7 give ",3,7,", and no
        // selection gives an empty string.
        String ids = "";
        for (int i = 0; i < filterDetail.arrayStoreCategory.size(); i++){
            if (filterDetail.arrayStoreCategory.get(i).isSelectedFilter())
                ids+= ","+filterDetail.arrayStoreCategory.get(i).getId();
        }
        // The closing comma is added only when something was selected, so an empty selection stays
        // empty instead of becoming ",".
        if (!ids.equals("")) {

            ids+= ",";
        }
        return ids;
    }
    /**
     * Scales progress by (max − min) / 100 and snaps upward to a half step before adding the
     * minimum; with a 1–11 range, progress 32 gives 3.2, snapped to 3.5, so 4.5, and progress 37
     * gives 3.7, snapped to 4, so 5.0.
     */
    private float progressToDistance(int progress) {
        float progressRatio = (float) progress / (100 / (maxDistance-minDistance));
        float roundedRatio = progressRatio;
        int integerPart = (int) progressRatio;
        double decimalPart = progressRatio - integerPart;

        if (decimalPart > 0.5) {
            roundedRatio = integerPart + 1;
        } else if (decimalPart == 0.0) {
            roundedRatio = integerPart;
            return roundedRatio + minDistance;
        } else if (decimalPart < 0.5) {
            roundedRatio = integerPart + 0.5f;
        }


        return roundedRatio + minDistance;
    }

    /**
     * Same snapping as progressToDistance over the fixed 0–5 range: progress 47 gives 2.35, shown
     * as 2.5, and progress 100 gives 5.0.
     */
    private float progressToRating(int progress) {
        float progressRatio = (float) progress / (100 / (maxRating-minRating));
        float roundedRatio = progressRatio;
        int integerPart = (int) progressRatio;
        double decimalPart = progressRatio - integerPart;

        if (decimalPart > 0.5) {
            roundedRatio = integerPart + 1;
        } else if (decimalPart == 0.0) {
            roundedRatio = integerPart;
            return roundedRatio + minRating;
        } else if (decimalPart < 0.5) {
            roundedRatio = integerPart + 0.5f;
        }


        return roundedRatio + minRating;
    }


      private int ratingLabelPosition(int progress, SeekBar seekBar){

         int val = progress;
          // In right-to-left layouts the bar fills from the right, so progress is mirrored before
          // the x offset is computed; this assumes a maximum of 100.
          if (localeHelper.isRTL()){
              val = 100 - progress;
          }
          // val * width / max is integer arithmetic before the float scale, for example progress
          // 40 on a 500 px bar with max 100 gives 200, times 0.89 gives 178, plus 40% of the thumb
          // offset.
          int labelXPosition = (int) ((val * seekBar.getWidth() / seekBar.getMax()* 0.89f) + (seekBar.getThumbOffset() * 0.4f));
          return (int) seekBar.getX() + labelXPosition;

      }
    /**
     * Same as ratingLabelPosition but with a 0.85 scale and no thumb-offset term.
     */
    private int distanceLabelPosition(int progress, SeekBar seekBar){
        int val = progress;
        if (localeHelper.isRTL()){
            val = 100 - progress;
        }
        int labelXPosition = (int) (val * seekBar.getWidth() / seekBar.getMax()* 0.85f );
        return (int) seekBar.getX() + labelXPosition;
    }
     private void initViews(){

         localeHelper = new LocaleHelper(this);
         closeButton = findViewById(R.id.imgClose);
         categoriesList = findViewById(R.id.rvCategories);
         distanceSeekBar = findViewById(R.id.seekBarDistance);
         ratingSeekBar = findViewById(R.id.seekBarRating);
         distanceLabel = findViewById(R.id.tvDistance);
         ratingLabel = findViewById(R.id.tvRating);
         discountSwitch = findViewById(R.id.ivSwitchDiscount);
         discountLabel = findViewById(R.id.tvDiscount);
         applyButton = findViewById(R.id.btnApply);
         resetButton = findViewById(R.id.tvReset);

         discountSwitch.setOnClickListener(this);
         applyButton.setOnClickListener(this);
         resetButton.setOnClickListener(this);

         // Taps on a category row arrive as a position into storeCategories, which the adapter
         // displays.
         categoryAdapter = new StoreCategoryAdapter(position -> toggleCategory(position));
         storeCategories =  new ArrayList<>();
         categoryAdapter.setCategories(storeCategories);
         categoriesList.setAdapter(categoryAdapter);
         categoriesList.setNestedScrollingEnabled(false);
         closeButton.setOnClickListener(this);


         ratingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
             @Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                 // Only user drags move and update the labels; setProgress calls from
                 // loadFilterState are skipped here, and the delayed label restore places the
                 // labels instead.
                 if (fromUser){


                     // Set the X-coordinate of the progress label based on the progress
                     ratingLabel.setX(ratingLabelPosition(progress, seekBar));


                     float selectedValue = progressToRating(progress);

                     ratingLabel.setText(selectedValue+"");

                     updateApplyButton(true);

                 }

             }

             @Override
             public void onStartTrackingTouch(SeekBar seekBar) {

             }

             @Override
             public void onStopTrackingTouch(SeekBar seekBar) {

             }
         });

         distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
             @Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                 if (fromUser){

                     distanceLabel.setX(distanceLabelPosition(progress, seekBar));

                     updateDistanceLabel(progress);

                     updateApplyButton(true);

                 }

             }

             @Override
             public void onStartTrackingTouch(SeekBar seekBar) {

             }

             @Override
             public void onStopTrackingTouch(SeekBar seekBar) {

             }
         });


         // The apply button starts disabled; loadFilterState then enables it only when a filter
         // was already applied, and any later change enables it.
         updateApplyButton(false);
         loadFilterState();
     }

     private void toggleCategory(int position){
         // Flips the flag on the working copy only; filterDetail is untouched until apply.
         storeCategories.get(position).setSelectedFilter(!storeCategories.get(position).isSelectedFilter());
         categoryAdapter.notifyDataSetChanged();
         updateApplyButton(true);
     }
    private void applyFilter(){

         // Relies on storeCategories holding one entry per arrayStoreCategory item in the same
         // order, as built in loadFilterState.
         for (int i = 0; i < filterDetail.arrayStoreCategory.size(); i++){
             filterDetail.arrayStoreCategory.get(i).setSelectedFilter(storeCategories.get(i).isSelectedFilter());
         }


        filterDetail.filterBean.setCategoryIds(getSelectedCategoryIds());
        // The raw progress values are stored alongside the mapped values so loadFilterState can
        // put the sliders back in the same place next time.
        filterDetail.filterBean.setDistanceProgress(distanceSeekBar.getProgress());
        filterDetail.filterBean.setRatingProgress(ratingSeekBar.getProgress());

        filterDetail.filterBean.setDistance(progressToDistance(distanceSeekBar.getProgress()));
        filterDetail.filterBean.setRating(progressToRating(ratingSeekBar.getProgress()));
        // The discount state lives in the switch's view tag as 0 or 1; the tag must hold a number,
        // or parseInt throws NumberFormatException.
        filterDetail.filterBean.setHasDiscount(Integer.parseInt(discountSwitch.getTag().toString().trim()) == 1);

        // This is evaluated after the category, distance, rating and discount fields above are
        // written.
        filterDetail.filterBean.setFilterApply(filterDetail.isFilterApplied());

        Intent returnIntent = new Intent();
        returnIntent.putExtra(BundleKeys.FILTER_MODEL,Parcels.wrap(filterDetail));
        setResult(RESULT_OK,returnIntent);
        finish();
    }


    /**
     * A previously applied filter restores its stored progress and discount state; otherwise
     * distance starts at its maximum (progress 100) and rating at its minimum (progress 0).
     */
    private void loadFilterState() {
         if (filterDetail.filterBean != null && filterDetail.filterBean.isFilterApply()) {
             distanceSeekBar.setProgress(filterDetail.filterBean.getDistanceProgress());
             ratingSeekBar.setProgress(filterDetail.filterBean.getRatingProgress());

             updateDiscountSwitch(discountSwitch, discountLabel, filterDetail.filterBean.isHasDiscount() ? 1 : 0);

             FilterActivity activity = FilterActivity.this;

             // Label x positions come from seek bar widths, which are zero before layout, so
             // placement is posted 100 ms later instead of being done inline.
             new Handler().postDelayed(() -> activity.restoreLabels(), 100);

         } else {
             distanceSeekBar.setProgress(100);
             ratingSeekBar.setProgress(0);
             updateDistanceLabel(100);

             FilterActivity activity = FilterActivity.this;

             new Handler().postDelayed(() -> activity.setDefaultLabels(), 100);
         }

         if (filterDetail.arrayStoreCategory != null){
             for (int i = 0; i < filterDetail.arrayStoreCategory.size(); i++){
                 // Categories show as selected only when the incoming filter is marked as applied,
                 // so stale flags on an unapplied filter are ignored.
                 storeCategories.add(new StoreCategoryBean(filterDetail.arrayStoreCategory.get(i).getId(),
                         filterDetail.arrayStoreCategory.get(i).getName(),filterDetail.filterBean.isFilterApply() && filterDetail.arrayStoreCategory.get(i).isSelectedFilter()));
             }
         }


         // Reset is offered only when a filter is currently applied.
         resetButton.setVisibility(filterDetail.filterBean.isFilterApply() ? View.VISIBLE : View.GONE);
         updateApplyButton(filterDetail.filterBean.isFilterApply());

     }
      /**
       * Renders the mapped distance, a space, then the distance caption in a lighter grey, for
       * example "12.5 " followed by the caption.
       */
      private void updateDistanceLabel(int progress){
          String distLbl = getString(R.string.lbl_distance) ;
          Spannable wordToSpan = new SpannableString(distLbl);
          // The colour span covers the trimmed caption length, so trailing whitespace in the
          // string stays uncoloured.
          wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.light_gray_9)),0, distLbl.trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          SpannableString distanceString = new SpannableString((progressToDistance(progress)+" "));
          distanceLabel.setText(TextUtils.concat(distanceString, wordToSpan));
     }

     /**
      * Positions use the fixed default progress values 100 and 0 that loadFilterState set, not the
      * current slider values.
      */
     private void setDefaultLabels(){
         updateDistanceLabel(distanceSeekBar.getProgress());
         distanceLabel.setX(distanceLabelPosition(100, distanceSeekBar));

         ratingLabel.setText(progressToRating(ratingSeekBar.getProgress())+"");
         ratingLabel.setX(ratingLabelPosition(0, ratingSeekBar));

     }

     private void restoreLabels(){
         updateDistanceLabel(distanceSeekBar.getProgress());

         // The x position comes from the stored progress while the text comes from the slider, and
         // the two are equal after loadFilterState.
         distanceLabel.setX(distanceLabelPosition(filterDetail.filterBean.getDistanceProgress(), distanceSeekBar));

         ratingLabel.setText(progressToRating(ratingSeekBar.getProgress())+"");
         ratingLabel.setX(ratingLabelPosition(filterDetail.filterBean.getRatingProgress(), ratingSeekBar));

     }

    /**
     * A value of 1 means discount on; any other value is treated as off for the text and colour,
     * but the raw value is still stored as the tag.
     */
    private void updateDiscountSwitch(ImageView imageView, TextView textView, int val) {
         textView.setText(getString(val == 1 ? R.string.lbl_yes : R.string.lbl_dg_title_no));
        textView.setTextColor(ContextCompat.getColor(this, val == 1 ? R.color.sky_blue_color : R.color.light_gray_1));
        imageView.setTag(val);
        imageView.setSelected(val == 1);
    }

    @Override
    public void onClick(View view) {
         if (view == closeButton){
             finish();
         }else if (view == applyButton){
             applyFilter();
         }else if (view == resetButton){
             resetFilter();
         } else if (view == discountSwitch) {
             updateApplyButton(true);
             // Reads the current 0 or 1 from the tag and writes back the opposite value, so the
             // tag alone holds the toggle state.
             int val = Integer.parseInt(discountSwitch.getTag().toString().trim());
             val = val == 1 ? 0 : 1;
             updateDiscountSwitch(discountSwitch, discountLabel, val);
         }
    }

    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_filter);
         localeHelper = new LocaleHelper(this);
         // Extras must be read before initViews, because loadFilterState, called at its end, reads
         // filterDetail.
         readIntentExtras();
         initViews();

     }


    /**
     * Rounds up to the next half step: 60 stays 60, 60.2 becomes 60.5, and 60.7 becomes 61.
     */
    private float roundUpToHalf(float n) {
        int integerPart = (int) n;
        double decimalPart = n - integerPart;

        // Determine the nearest 0.5 multiple
        if (decimalPart == 0.0) {
            return n; // Already a multiple of 0.5
        } else if (decimalPart <= 0.5) {
            return integerPart + 0.5f; // Round up to the next half
        } else if (decimalPart >= 0.5) {
            return integerPart + 1.0f; // Round up to the nearest whole number
        }

        return n;
    }

    /**
     * Rounds down to a half step: 1.3 becomes 1, 1.7 becomes 1.5, and a whole number returns
     * unchanged through the first branch.
     */
    private float roundDownToHalf(float n) {
        int integerPart = (int) n;
        double decimalPart = n - integerPart;

        // Determine the nearest 0.5 multiple
        if (decimalPart < 0.5) {
            return integerPart; // Round down to the nearest whole number
        } else if (decimalPart == 0.0) {
            return n; // Already a multiple of 0.5
        } else if (decimalPart >= 0.5) {
            return integerPart + 0.5f; // Round down to the nearest half
        }

        return n;
    }
}
