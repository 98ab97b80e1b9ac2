/*
 * Links PatientRecordEditActivity to its layout. The constructor stores four views in the
 * activity's fields and wires the refresh and update buttons to the activity's onClickView. It
 * keeps its own references to both buttons so that unbind can detach their listeners. unbind needs
 * a prior successful construction and throws if called twice.
 */
package com.ixmetra.saturn.chest;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.ScrollViewLinkage;

public class PatientRecordEditActivity_ViewBinding implements Unbinder {
    private PatientRecordEditActivity target;

    /**
     * Held only so unbind can remove the click listener, which captures the activity, and so stop
     * the button from keeping it reachable.
     */
    private View btnRefresh;
    private View btnUpdate;

    public PatientRecordEditActivity_ViewBinding(PatientRecordEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatientRecordEditActivity_ViewBinding(final PatientRecordEditActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // Looked up with findRequiredView, which has no type check, so mLlButton receives the
        // plain View.
        target.mLlButton = Utils.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
        target.mSvLinkage = Utils.findRequiredViewAsType(source, R.id.sv_linkage, "field 'mSvLinkage'", ScrollViewLinkage.class);
        target.mViewStubContent = Utils.findRequiredViewAsType(source, R.id.viewstub_content, "field 'mViewStubContent'", ViewStub.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClickView'");
        btnRefresh = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick. Both buttons pass the clicked view to the same onClickView handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickView'");
        btnUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PatientRecordEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.mRv = null;
        target.mLlButton = null;
        target.mSvLinkage = null;
        target.mViewStubContent = null;

        // Detaching the listeners breaks the link from each button back to the activity through
        // the anonymous listener classes.
        btnRefresh.setOnClickListener(null);
        btnRefresh = null;
        btnUpdate.setOnClickListener(null);
        btnUpdate = null;
    }
}
