package com.ixmetra.saturn.base;

import android.view.View;

/**
 * A BaseFragment whose data is loaded the first time it becomes visible (e.g. a page of a
 * ViewPager that is swiped to), not when its view is made. Subclasses call super.init(view) and
 * load in lazyLoad().
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    /**
     * True once init has run for the current view, until the view is destroyed.
     */
    protected boolean isInit = false;

    @Override
    public void init(View view) {
        isInit = true;
    }

    /**
     * Runs once per view, after init, when the fragment is resumed and visible to the user.
     */
    @Override
    protected void lazyInit() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        isInit = false;
        super.onDestroyView();
    }
}
