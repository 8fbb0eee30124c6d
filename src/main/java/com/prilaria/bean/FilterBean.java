/*
 * Holds filter settings: distance and rating, each as a float and as a separate int progress
 * value, a category id string, and promoted, discount and filter-applied flags. @Parcel lets the
 * Parceler library pass it through FilterBean$$Parcelable, which sets the package-private fields
 * directly. isEqual compares two beans by their toString text.
 */
package com.prilaria.bean;

import org.parceler.Parcel;

@Parcel
public class FilterBean {

    int distanceProgress;
    int ratingProgress;
    float distance;
    float rating;
    String categoryIds;
    boolean isPromoted;
    boolean hasDiscount;
    boolean isFilterApply;

    public static FilterBean getInstance() {

        return new FilterBean();
    }

    public float getDistance() {
        return distance;
    }

    public int getDistanceProgress() {
        return distanceProgress;
    }

    public float getRating() {
        return rating;
    }

    public int getRatingProgress() {
        return ratingProgress;
    }

    public String isCategoryIds() {
        return categoryIds;
    }

    /**
     * Null gives false. Because toString leaves out isFilterApply, two beans that differ only in
     * that flag count as equal.
     */
    public boolean isEqual(FilterBean bean) {

        if (bean == null) {
            return false;
        }

        return toString().equals(bean.toString());
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public boolean isPromoted() {
        return isPromoted;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistanceProgress(int distanceProgress) {
        this.distanceProgress = distanceProgress;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRatingProgress(int ratingProgress) {
        this.ratingProgress = ratingProgress;
    }

    /**
     * Every field but isFilterApply appears here, in this order. isEqual depends on this text, so
     * adding or dropping a field here changes what counts as equal. A distance of 5 prints as 5.0.
     */
    @Override
    public String toString() {
        return "FilterBean{" +
                "categoryIds='" + categoryIds + '\'' +
                ", isPromoted=" + isPromoted +
                ", hasDiscount=" + hasDiscount +
                ", distance=" + distance +
                ", rating=" + rating +
                ", distanceProgress=" + distanceProgress +
                ", ratingProgress=" + ratingProgress +
                '}';
    }
}
