/*
 * Shows a full-width dialog anchored to the bottom of the screen for picking a province, a city
 * and an area from a three-level tree parsed from "city.json". Only one of the three lists is
 * visible at a time. Tapping a header text switches lists, and tapping an entry fills the next
 * level's list from that entry's children. The current picks live in mProvince, mCity and mArea,
 * and each adapter reads its pick when binding rows to mark the checked one. Tapping an area
 * reports all three picks to the listener and closes the dialog, while static helpers turn a
 * stored id triple into a label string.
 */
package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends Dialog {

    /**
     * Marks a saved list position for which no initial entry was found; setVisible skips scrolling
     * when it sees this value.
     */
    private static final int POSITION_NONE_PICKED = -1;

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until then, so no
     * method that touches them may run before onCreate.
     */
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;

    private final String mTitle;
    private final OnPickCityListener mOnPickCityListener;

    /**
     * Backing lists for the three adapters. The city and area lists are refilled in place with
     * clear and addAll, and each refill is followed by notifyDataSetChanged on the matching
     * adapter.
     */
    private List<CityInfoBean> mDataProvince;
    private List<CityInfoBean> mDataCity;
    private List<CityInfoBean> mDataArea;

    private CommonAdapter<CityInfoBean> mAdapterProvince;
    private CommonAdapter<CityInfoBean> mAdapterCity;
    private CommonAdapter<CityInfoBean> mAdapterArea;

    /**
     * The current picks, where null means that level is not picked. Picking a level clears every
     * level below it.
     */
    private CityInfoBean mProvince;
    private CityInfoBean mCity;
    private CityInfoBean mArea;

    /**
     * Indices of the initially picked entries within their lists. Only the lookup in onCreate sets
     * them, and only setVisible reads them, to scroll.
     */
    private int mPositionProvince = POSITION_NONE_PICKED;
    private int mPositionCity = POSITION_NONE_PICKED;
    private int mPositionArea = POSITION_NONE_PICKED;

    /**
     * Ids of the initial pick, compared against CityInfoBean.getId during onCreate.
     */
    private String mIdpickedProvinceInit;
    private String mIdpickedCityceInit;
    private String mIdpickedAreaInit;

    public CityDialog(Context context, String title,
                      String idPickedProvince, String idPickedCity, String idPickedArea,
                      OnPickCityListener onPickCityListener) {
        super(context, R.style.share_dialog);
        mTitle = title;
        mOnPickCityListener = onPickCityListener;
        mIdpickedProvinceInit = idPickedProvince;
        mIdpickedCityceInit = idPickedCity;
        mIdpickedAreaInit = idPickedArea;
        // 如果省份是空，设置默认值
        if (TextUtils.isEmpty(mIdpickedProvinceInit)) {
            mIdpickedProvinceInit = "3253";
            mIdpickedCityceInit = "3316";
            mIdpickedAreaInit = "3317";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city);
        ButterKnife.bind(this);

        // Anchors the dialog at the bottom and stretches it to the full screen width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        mTvTitle.setText(mTitle);

        // mDataProvince holds the whole parsed tree. The city and area lists start empty and are
        // filled from it.
        mDataProvince = getProvinceData(getContext());
        mDataCity = new ArrayList<>();
        mDataArea = new ArrayList<>();

        // 获取初始化的provice，city，area
        if (!TextUtils.isEmpty(mIdpickedProvinceInit) && !TextUtils.isEmpty(mIdpickedCityceInit)
                && !TextUtils.isEmpty(mIdpickedAreaInit)) {
            // Runs only when all three ids are non-empty. With ids P, C and A, the province whose
            // id is P sets mPositionProvince, and its children become mDataCity. The city in it
            // whose id is C sets mPositionCity, and its children become mDataArea. The area whose
            // id is A sets mPositionArea. A level whose id has no match keeps a null pick and
            // position -1, and nothing below it is filled.
            int size1 = mDataProvince.size();
            for (int i = 0; i < size1; ++i) {
                CityInfoBean provinceTemp = mDataProvince.get(i); // 省份
                if (mIdpickedProvinceInit.equals(provinceTemp.getId())) {
                    mProvince = provinceTemp;
                    mPositionProvince = i;
                    // 寻找初始化时的city
                    ArrayList<CityInfoBean> children1 = provinceTemp.getChildren();
                    if (children1 != null) {
                        mDataCity.addAll(children1);
                        int size2 = children1.size();
                        for (int j = 0; j < size2; ++j) {
                            CityInfoBean cityTemp = children1.get(j);
                            if (mIdpickedCityceInit.equals(cityTemp.getId())) {
                                mCity = cityTemp;
                                mPositionCity = j;
                                // 寻找去初始化时的area
                                ArrayList<CityInfoBean> children2 = cityTemp.getChildren();
                                if (children2 != null) {
                                    mDataArea.addAll(children2);
                                    int size3 = children2.size();
                                    for (int k = 0; k < size3; ++k) {
                                        CityInfoBean areaTemp = children2.get(k);
                                        if (mIdpickedAreaInit.equals(areaTemp.getId())) {
                                            mArea = areaTemp;
                                            mPositionArea = k;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A row is checked when its id equals the picked province's id. An empty id never counts,
        // so while mProvince is null (compared as "") no row is checked.
        mAdapterProvince = new CommonAdapter<CityInfoBean>(getContext(), R.layout.item_city, mDataProvince) {
            @Override
            protected void convert(ViewHolder holder, CityInfoBean o, int position) {
                String id = o.getId();
                boolean isChecked = false;
                if (!TextUtils.isEmpty(id) && id.equals(mProvince == null ? "" : mProvince.getId())) {
                    isChecked = true;
                }
                TextView tv = holder.getView(R.id.tv_city);
                tv.setText(o.getLabel());
                tv.setSelected(isChecked);

                // The right-hand marker takes the same selected state as the label and is shown
                // only on the checked row.
                TextView tvRight = holder.getView(R.id.tv_right);
                tvRight.setSelected(isChecked);
                tvRight.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        };
        // Picking a province clears the city and area picks and redraws the province list so the
        // check mark moves.
        mAdapterProvince.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CityInfoBean province = mDataProvince.get(position);
                mProvince = province;
                mCity = null;
                mArea = null;
                mAdapterProvince.notifyDataSetChanged();

                // For a province with no children the province list stays shown, the city list is
                // emptied and the header row is refreshed.
                if (!province.isLastLayer()) {
                    // getChildren is non-null here because isLastLayer returned false.
                    List<CityInfoBean> dataCities = province.getChildren();
                    mDataCity.clear();
                    mDataCity.addAll(dataCities);
                    mAdapterCity.notifyDataSetChanged();
                    // setCityVisible switches to the city list. The refreshTvs(1) after the branch
                    // repeats that header refresh, which matters for the leaf branch, where
                    // nothing else refreshes the headers.
                    setCityVisible();
                } else {
                    mDataCity.clear();
                    mAdapterCity.notifyDataSetChanged();
                }
                // With a province picked and no city yet, index 1 shows the placeholder on the
                // city header and selects it.
                refreshTvs(1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvProvince.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvProvince.setAdapter(mAdapterProvince);

        // Same row binding as the province adapter, but checked against mCity.
        mAdapterCity = new CommonAdapter<CityInfoBean>(getContext(), R.layout.item_city, mDataCity) {
            @Override
            protected void convert(ViewHolder holder, CityInfoBean o, int position) {
                String id = o.getId();
                boolean isChecked = false;
                if (!TextUtils.isEmpty(id) && id.equals(mCity == null ? "" : mCity.getId())) {
                    isChecked = true;
                }

                TextView tv = holder.getView(R.id.tv_city);
                tv.setText(o.getLabel());
                tv.setSelected(isChecked);

                TextView tvRight = holder.getView(R.id.tv_right);
                tvRight.setSelected(isChecked);
                tvRight.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        };
        // Picking a city clears only the area pick and leaves the province pick and list as they
        // are.
        mAdapterCity.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CityInfoBean city = mDataCity.get(position);
                mCity = city;
                mArea = null;
                mAdapterCity.notifyDataSetChanged();

                // For a city with no children, the area list is emptied and the city list stays
                // shown.
                if (!city.isLastLayer()) {
                    List<CityInfoBean> districts = city.getChildren();
                    mDataArea.clear();
                    mDataArea.addAll(districts);
                    mAdapterArea.notifyDataSetChanged();
                    setAreaVisible();
                } else {
                    mDataArea.clear();
                    mAdapterArea.notifyDataSetChanged();
                }
                // Index 2 puts the placeholder on the area header, since a city is now picked.
                refreshTvs(2);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvCity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvCity.setAdapter(mAdapterCity);

        mAdapterArea = new CommonAdapter<CityInfoBean>(getContext(), R.layout.item_city, mDataArea) {
            @Override
            protected void convert(ViewHolder holder, CityInfoBean o, int position) {
                String id = o.getId();
                boolean isChecked = false;
                if (!TextUtils.isEmpty(id) && id.equals(mArea == null ? "" : mArea.getId())) {
                    isChecked = true;
                }

                TextView tv = holder.getView(R.id.tv_city);
                tv.setText(o.getLabel());
                tv.setSelected(isChecked);

                TextView tvRight = holder.getView(R.id.tv_right);
                tvRight.setSelected(isChecked);
                tvRight.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            }
        };
        // Picking an area ends the choice. The listener, which may be null, receives the three
        // bean objects held by the dialog, and then the dialog closes.
        mAdapterArea.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CityInfoBean area = mDataArea.get(position);
                mArea = area;
                mAdapterArea.notifyDataSetChanged();

                if (mOnPickCityListener != null)
                    mOnPickCityListener.onPickCity(mProvince, mCity, mArea);
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvArea.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvArea.setAdapter(mAdapterArea);

        // 有初始地址时不显示省，市
        if (mDataArea != null && mDataArea.size() > 0) {
            // The dialog starts on the area list only when the initial lookup reached a city with
            // children; otherwise it opens on the province list.
            setAreaVisible();
        } else {
            setProvinceVisible();
        }

    }

    /**
     * Header clicks only switch which list is shown and never change a pick. Cancel closes the
     * dialog without calling the listener.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_province:
                setProvinceVisible();
                break;
            case R.id.tv_city:
                setCityVisible();
                break;
            case R.id.tv_area:
                setAreaVisible();
                break;
            default:
                break;
        }
    }

    /**
     * A header with a pick shows its label. A header without one shows the placeholder only when
     * index names its level and the level above is picked, with index 0 alone enough for the
     * province; otherwise the header is hidden. For example, with a province picked, mCity null
     * and index 1, the province shows its label, the city shows the placeholder and the area is
     * hidden. The header named by index is then marked selected, and an index outside 0–2 leaves
     * the selection states untouched.
     */
    private void refreshTvs(int index) {
        if (mProvince != null) {
            mTvProvince.setText(mProvince.getLabel());
            mTvProvince.setVisibility(View.VISIBLE);
        } else if (index == 0) {
            mTvProvince.setText("请选择");
            mTvProvince.setVisibility(View.VISIBLE);
        } else {
            mTvProvince.setVisibility(View.GONE);
        }
        if (mCity != null) {
            mTvCity.setText(mCity.getLabel());
            mTvCity.setVisibility(View.VISIBLE);
        } else if (index == 1 && mProvince != null) {
            mTvCity.setText("请选择");
            mTvCity.setVisibility(View.VISIBLE);
        } else {
            mTvCity.setVisibility(View.GONE);
        }
        if (mArea != null) {
            mTvArea.setText(mArea.getLabel());
            mTvArea.setVisibility(View.VISIBLE);
        } else if (index == 2 && mCity != null) {
            mTvArea.setText("请选择");
            mTvArea.setVisibility(View.VISIBLE);
        } else {
            mTvArea.setVisibility(View.GONE);
        }

        if (index == 0) {
            mTvProvince.setSelected(true);
            mTvCity.setSelected(false);
            mTvArea.setSelected(false);
        } else if (index == 1) {
            mTvProvince.setSelected(false);
            mTvCity.setSelected(true);
            mTvArea.setSelected(false);
        } else if (index == 2) {
            mTvProvince.setSelected(false);
            mTvCity.setSelected(false);
            mTvArea.setSelected(true);
        }

    }

    /**
     * Each of these helpers pairs setVisible with refreshTvs so the selected header matches the
     * list on screen.
     */
    private void setProvinceVisible() {
        setVisible(true, false, false);
        refreshTvs(0);
    }

    private void setCityVisible() {
        setVisible(false, true, false);
        refreshTvs(1);
    }

    private void setAreaVisible() {
        setVisible(false, false, true);
        refreshTvs(2);
    }

    /**
     * Shows exactly one list. If that list had an initial pick, it scrolls to the row before it:
     * position 5 scrolls to 4, and position 0 stays at 0.
     */
    private void setVisible(boolean provinceVisible, boolean cityVisible, boolean areaVisible) {
        mRvProvince.setVisibility(provinceVisible ? View.VISIBLE : View.GONE);
        mRvCity.setVisibility(cityVisible ? View.VISIBLE : View.GONE);
        mRvArea.setVisibility(areaVisible ? View.VISIBLE : View.GONE);

        if (provinceVisible && mPositionProvince != -1)
            mRvProvince.scrollToPosition(mPositionProvince > 0 ? mPositionProvince - 1 : mPositionProvince);

        if (cityVisible && mPositionCity != -1)
            mRvCity.scrollToPosition(mPositionCity > 0 ? mPositionCity - 1 : mPositionCity);

        if (areaVisible && mPositionArea != -1)
            mRvArea.scrollToPosition(mPositionArea > 0 ? mPositionArea - 1 : mPositionArea);

    }

    // 省市区都不为空时才拼接地址
    public static String getAddressStr(Context context, String idpickedProvinceInit, String idpickedCityceInit, String idpickedAreaInit) {

        // Parses the whole tree again on every call. The labels of the matched levels are appended
        // with no separator, so labels X, Y and Z give "XYZ". An unmatched id stops the descent,
        // so a found province with an unmatched city yields only the province label.
        List<CityInfoBean> dataProvince = getProvinceData(context);

        StringBuilder ret = new StringBuilder();
        if (TextUtils.isEmpty(idpickedProvinceInit) || TextUtils.isEmpty(idpickedCityceInit)
                || TextUtils.isEmpty(idpickedAreaInit))
            return "";

        for (CityInfoBean itemProvince : dataProvince) {
            if (idpickedProvinceInit.equals(itemProvince.getId())) {
                ret.append(itemProvince.getLabel());
                ArrayList<CityInfoBean> cities = itemProvince.getChildren();
                if (cities != null) {
                    for (CityInfoBean itemCity : cities) {
                        if (idpickedCityceInit.equals(itemCity.getId())) {
                            ret.append(itemCity.getLabel());
                            ArrayList<CityInfoBean> area = itemCity.getChildren();
                            if (area != null) {
                                for (CityInfoBean itemArea : area) {
                                    if (idpickedAreaInit.equals(itemArea.getId())) {
                                        ret.append(itemArea.getLabel());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return ret.toString();
    }

    // 获取省数据
    protected static List<CityInfoBean> getProvinceData(Context context) {
        // The anonymous TypeToken subclass carries the generic element type to Gson. A parse
        // exception is swallowed, and the method then returns null.
        String json = StringUtil.getJson(context, "city.json");
        Gson gson = new Gson();
        List<CityInfoBean> provinces = null;
        try {
            provinces = gson.fromJson(json, new TypeToken<List<CityInfoBean>>() {
            }.getType());
        } catch (Exception e) {
        }
        return provinces;
    }

    /**
     * Joins with "-" in parameter order, so the city argument comes first.
     */
    public static String getAddressProvinceCityArea(String city, String provice, String area) {
        return StringUtil.arrayToString("-", new String[]{city, provice, area});
    }

    /**
     * Called once for each area tap, just before the dialog closes.
     */
    public interface OnPickCityListener {
        void onPickCity(CityInfoBean province, CityInfoBean city, CityInfoBean area);
    }
}
