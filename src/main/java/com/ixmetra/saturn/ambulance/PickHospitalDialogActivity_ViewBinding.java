/*
 * Attaches PickHospitalDialogActivity to its layout by filling mRv, mLlUpDown, mIvUp and mIvDown
 * and by sending clicks on iv_up, iv_down, btn_cancel and btn_ensure to onViewClicked. unbind
 * undoes all of it once; a second call throws.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PickHospitalDialogActivity_ViewBinding implements Unbinder {
    private PickHospitalDialogActivity target;

    /**
     * Kept only so unbind can detach each click listener, since every listener references the
     * activity.
     */
    private View view2131297197;
    private View view2131297109;
    private View view2131296447;
    private View view2131296450;

    public PickHospitalDialogActivity_ViewBinding(PickHospitalDialogActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set first or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PickHospitalDialogActivity_ViewBinding(final PickHospitalDialogActivity target, View source) {
        this.target = target;

        View view;
        // This lookup also verifies the view is a ListView before it is stored in mRv.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", ListView.class);
        target.mLlUpDown = Utils.findRequiredView(source, R.id.ll_up_down, "field 'mLlUpDown'");
        // The arrows are the only views that get both a field and a listener.
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewClicked'");
        target.mIvUp = view;
        view2131297197 = view;
        // The debouncing listener ignores quick repeat taps, which keeps ensure from returning the
        // result twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewClicked'");
        target.mIvDown = view;
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_cancel and btn_ensure get listeners only; onViewClicked switches on their ids.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );
    }

    @Override
    public void unbind() {
        // Calling unbind again after target is cleared throws rather than repeating the cleanup.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        PickHospitalDialogActivity target = this.target;
        this.target = null;

        // Drops the activity's view references so the views are not held after unbind.
        target.mRv = null;
        target.mLlUpDown = null;
        target.mIvUp = null;
        target.mIvDown = null;

        // Each listener is removed before its field is nulled, which breaks the view-to-activity
        // link.
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
