package com.prilaria.newBean;


import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.categories.promotional_tags.domain.model.PromotionalStoreCategory;


import app.graphql.ServiceTypeDetailQuery;

public class StoreCategoryBean implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("name_en")
    private String nameENG;

    @SerializedName("image")
    private String image;

    @SerializedName("type")
    public String type;

    private boolean isSelected;
    private boolean isSelectedFilter;


    /**
     * -1 marks a category with no position assigned; only the six-argument constructor and
     * setFrontIndex change it.
     */
    private int frontIndex = -1;

    public StoreCategoryBean(int id, String name, boolean isSelectedFilter) {
        this.id = id;
        this.name = name;
        this.isSelectedFilter = isSelectedFilter;
    }

    public StoreCategoryBean() {

    }

    public StoreCategoryBean(int id, String name, String image, String nameENG, boolean isSelected, int index) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.nameENG = nameENG;
        this.image = image;
        this.frontIndex = index;
    }

    /**
     * Integer.parseInt throws NumberFormatException if the query's id is null or not numeric, so
     * the id must be a decimal integer string.
     */
    public static StoreCategoryBean from(ServiceTypeDetailQuery.ShopCategory category) {
        StoreCategoryBean storeCategoryBean = new StoreCategoryBean();
        storeCategoryBean.setId(Integer.parseInt(category.getId()));
        storeCategoryBean.setImage(category.getImage());
        storeCategoryBean.setName(category.getName());
        storeCategoryBean.nameENG = category.getNameEn();
        return storeCategoryBean;
    }

    /**
     * Same mapping as the query overload; type is left null, so isPromotional is false for beans
     * built here.
     */
    public static StoreCategoryBean from(PromotionalStoreCategory category) {
        StoreCategoryBean storeCategoryBean = new StoreCategoryBean();
        storeCategoryBean.setId(Integer.parseInt(category.getId()));
        storeCategoryBean.setImage(category.getImage());
        storeCategoryBean.setName(category.getName());
        storeCategoryBean.nameENG = category.getNameEn();
        return storeCategoryBean;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one without the other shifts every later read.
     */
    protected StoreCategoryBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameENG = in.readString();
        image = in.readString();
        isSelected = in.readByte() != 0;
        isSelectedFilter = in.readByte() != 0;
        frontIndex = in.readInt();
    }

    public static final Creator<StoreCategoryBean> CREATOR = new Creator<StoreCategoryBean>() {
        @Override
        public StoreCategoryBean createFromParcel(Parcel in) {
            return new StoreCategoryBean(in);
        }

        @Override
        public StoreCategoryBean[] newArray(int size) {
            return new StoreCategoryBean[size];
        }
    };

    public int getFrontIndex() {
        return frontIndex;
    }

    public void setFrontIndex(int frontIndex) {
        this.frontIndex = frontIndex;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameENG() {
        return nameENG;
    }

    public String getImage() {
        return image;
    }

    /**
     * Type is only filled by JSON mapping and is not written to the parcel, so a bean rebuilt from
     * a parcel is never promotional.
     */
    public boolean isPromotional() {
        return "promotion".equals(type);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelectedFilter() {
        return isSelectedFilter;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSelectedFilter(boolean selectedFilter) {
        isSelectedFilter = selectedFilter;
    }

    @Override
    public String toString() {
        return "StoreCategoryBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", isSelected=" + isSelected +
                ", isSelectedFilter=" + isSelectedFilter +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameENG);
        dest.writeString(image);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isSelectedFilter ? 1 : 0));
        dest.writeInt(frontIndex);
    }
}
