/*
 * Links PatientRecordActivity to its layout. The constructor looks up the RecyclerView,
 * ScrollViewLinkage and ViewStub by resource id and stores them in the activity's fields. unbind
 * clears those fields and the stored target, so it can run only once per binding.
 */
package com.ixmetra.saturn.chest;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.ScrollViewLinkage;

public class PatientRecordActivity_ViewBinding implements Unbinder {
    private PatientRecordActivity target;

    public PatientRecordActivity_ViewBinding(PatientRecordActivity target) {
        // Uses the window's decor view as the root, so the lookup searches the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public PatientRecordActivity_ViewBinding(PatientRecordActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails at bind time if the id is missing or the
        // view has another type. The quoted field name appears in that error.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSvLinkage = Utils.findRequiredViewAsType(source, R.id.sv_linkage, "field 'mSvLinkage'", ScrollViewLinkage.class);
        target.mViewStubContent = Utils.findRequiredViewAsType(source, R.id.viewstub_content, "field 'mViewStubContent'", ViewStub.class);
    }

    @Override
    public void unbind() {
        PatientRecordActivity target = this.target;
        // target is cleared below, so a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSvLinkage = null;
        target.mViewStubContent = null;
    }
}
