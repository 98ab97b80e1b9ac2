/*
 * One node of the place tree: an id, a display label and optional child nodes, so one type serves
 * the province, city and area levels. Gson fills the fields from the parsed JSON, and the
 * Parcelable methods write and rebuild a node together with its whole subtree.
 */
package com.ixmetra.saturn.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityInfoBean implements Parcelable {

    private String id;
    private String label;
    private ArrayList<CityInfoBean> children;

    public ArrayList<CityInfoBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CityInfoBean> children) {
        this.children = children;
    }

    /**
     * Both a null and an empty child list mean a leaf.
     */
    public boolean isLastLayer() {
        return children == null || children.size() == 0;
    }

    public CityInfoBean() {
    }

    /**
     * Matches by label, not id, and returns the first match. No match, a null list or a null
     * cityStr gives null, because any exception is swallowed.
     */
    public static CityInfoBean findCity(List<CityInfoBean> cities, String cityStr) {
        CityInfoBean ret = null;
        try {
            for (int i = 0; i < cities.size(); ++i) {
                CityInfoBean c = cities.get(i);
                if (cityStr.equals(c.getLabel())) {
                    ret = c;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * A null id or label reads back as an empty string.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeTypedList(this.children);
    }

    protected CityInfoBean(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        // Rebuilds the children recursively through CREATOR and yields null when a null list was
        // written.
        this.children = in.createTypedArrayList(CityInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<CityInfoBean> CREATOR = new Parcelable.Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel source) {return new CityInfoBean(source);}

        @Override
        public CityInfoBean[] newArray(int size) { return new CityInfoBean[size]; }
    };
}
