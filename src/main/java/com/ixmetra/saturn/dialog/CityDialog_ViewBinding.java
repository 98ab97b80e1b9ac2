/*
 * Connects CityDialog's annotated fields to the views of its layout and routes clicks on the
 * cancel icon and the three header texts to the dialog's single onClick. The one-argument
 * constructor searches the dialog window's decor view, so it has to run after the content view is
 * set. unbind nulls the fields and detaches the click listeners, and it may be called only once.
 */
package com.ixmetra.saturn.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CityDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses the null state to reject a second call.
     */
    private CityDialog target;

    /**
     * Kept so unbind can remove the listeners it set.
     */
    private View ivCancelView;
    private View tvProvinceView;
    private View tvCityView;
    private View tvAreaView;

    public CityDialog_ViewBinding(CityDialog cityDialog) {
        this(cityDialog, cityDialog.getWindow().getDecorView());
    }

    public CityDialog_ViewBinding(final CityDialog target, View view) {
        this.target = target;
        // The required-view lookups fail when an id is absent, and the description string names
        // the field, and method, in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        View viewIvCancel = Utils.findRequiredView(view, R.id.iv_cancel, "field 'mIvCancel' and method 'onClick'");
        target.mIvCancel = Utils.castView(viewIvCancel, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        ivCancelView = viewIvCancel;
        // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
        // switches on the view id.
        ivCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewTvProvince = Utils.findRequiredView(view, R.id.tv_province, "field 'mTvProvince' and method 'onClick'");
        target.mTvProvince = Utils.castView(viewTvProvince, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        tvProvinceView = viewTvProvince;
        tvProvinceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewTvCity = Utils.findRequiredView(view, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = Utils.castView(viewTvCity, R.id.tv_city, "field 'mTvCity'", TextView.class);
        tvCityView = viewTvCity;
        tvCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewTvArea = Utils.findRequiredView(view, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
        target.mTvArea = Utils.castView(viewTvArea, R.id.tv_area, "field 'mTvArea'", TextView.class);
        tvAreaView = viewTvArea;
        tvAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The lists get no click handlers here; row taps are handled by the adapters set up in
        // onCreate.
        target.mRvProvince = Utils.findRequiredViewAsType(view, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mRvCity = Utils.findRequiredViewAsType(view, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mRvArea = Utils.findRequiredViewAsType(view, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        CityDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvCancel = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvArea = null;
        target.mRvProvince = null;
        target.mRvCity = null;
        target.mRvArea = null;

        // Each stored view loses its listener before the reference is dropped.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;

        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;

        tvCityView.setOnClickListener(null);
        tvCityView = null;

        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
    }
}
