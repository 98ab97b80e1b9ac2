/*
 * Connects the four annotated view fields of RecordActivity and its onViewClicked handler to the
 * layout, and undoes both on unbind. The constructor assigns the two date text views, the refresh
 * layout and the list. It then gives tv_prompt_download, ll_date_start and ll_date_end a click
 * listener each, and each listener forwards to onViewClicked, which switches on the view id.
 * unbind clears the fields and detaches those three listeners, and it may run only once.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view2131298386;
    private View view2131297348;
    private View view2131297347;

    public RecordActivity_ViewBinding(RecordActivity target) {
        // Looks views up under the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field when the id is missing or the view is
        // not of the given class.
        target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'mTvDateStart'", TextView.class);
        target.mTvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'mTvDateEnd'", TextView.class);
        target.mTRl = Utils.findRequiredViewAsType(source, R.id.trl, "field 'mTRl'", TwinklingRefreshLayout.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_prompt_download, "method 'onViewClicked'");
        view2131298386 = view;
        // Debouncing suppresses a second click until the first is handled, so one quick double tap
        // cannot open two date dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        view2131297348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        view2131297347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecordActivity target = this.target;
        // Throws on a repeated unbind, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDateStart = null;
        target.mTvDateEnd = null;
        target.mTRl = null;
        target.mLv = null;

        view2131298386.setOnClickListener(null);
        view2131298386 = null;
        view2131297348.setOnClickListener(null);
        view2131297348 = null;
        view2131297347.setOnClickListener(null);
        view2131297347 = null;
    }
}
