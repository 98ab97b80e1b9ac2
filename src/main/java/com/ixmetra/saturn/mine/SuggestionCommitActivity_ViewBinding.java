/*
 * Binds SuggestionCommitActivity's text box to mEtContent and sends clicks on the commit view to
 * onViewClicked through a debouncing listener. unbind reverses both and may run only once.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class SuggestionCommitActivity_ViewBinding implements Unbinder {
    private SuggestionCommitActivity target;

    /**
     * Keeps the commit view so unbind can still remove its listener.
     */
    private View view7f0802aa;

    public SuggestionCommitActivity_ViewBinding(SuggestionCommitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionCommitActivity_ViewBinding(final SuggestionCommitActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming mEtContent in the message, if et_content is missing or is not an
        // EditText.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view7f0802aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionCommitActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;

        view7f0802aa.setOnClickListener(null);
        view7f0802aa = null;
    }
}
