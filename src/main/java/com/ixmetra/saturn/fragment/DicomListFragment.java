/*
 * Hosts three DicomFragment tabs in one container and switches between them with a row of three
 * labels. The mode flag from the constructor travels through the arguments to onCreateView, which
 * builds or recovers the three children, adds any not yet added under their tags and then shows
 * tab 0. Label clicks and outside callers go through switchTab, which marks the matching label
 * selected and hides every other child. They then call refresh, which asks the shown DicomFragment
 * to reload. Index i in mTvs and mFragments, and the value of mIndex, refer to the same tab.
 */
package com.ixmetra.saturn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DicomListFragment extends BaseFragment {

    /**
     * Tab children in display order, built in onCreateView: index 0 holds state "1", 1 holds "3"
     * and 2 holds "4"; switchFragment and refresh index into it directly.
     */
    private List<Fragment> mFragments;

    /**
     * Bound in the order tv0, tv1, tv2, so position i is the label for mFragments entry i.
     */
    @BindViews({R.id.tv0, R.id.tv1, R.id.tv2})
    List<TextView> mTvs;

    /**
     * Mode handed to every child DicomFragment and folded into the tags, so a true-mode list and a
     * false-mode list get different tags.
     */
    private boolean mIsDicom;

    /**
     * The mode is kept in the arguments too, so a fragment that the system recreates through the
     * empty constructor gets it back.
     */
    public DicomListFragment() {
    }

    /**
     * Sets the field for immediate use and writes the same flag under "isDicom", which
     * onCreateView reads back in place of the field.
     */
    public DicomListFragment(boolean isDicomSelected) {
        mIsDicom = isDicomSelected;
        Bundle args = new Bundle();
        args.putBoolean("isDicom", isDicomSelected);
        setArguments(args);
    }

    /**
     * Tag under which this list can be found: the DicomFragment class simple name followed by the
     * flag, e.g. "DicomFragmenttrue". The static overload builds the same string from a flag
     * without an instance.
     */
    public String getMineTag() {
        return DicomFragment.class.getSimpleName() + mIsDicom;
    }

    public static String getMineTag(boolean isDicom) {
        return DicomFragment.class.getSimpleName() + isDicom;
    }

    /**
     * Tab currently shown, 0 to 2; it is set only by switchTab and read by refresh(boolean) and
     * lazyInit.
     */
    private int mIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read from the arguments rather than the field, which stays false when the system
        // rebuilds this fragment through the empty constructor.
        mIsDicom = getArguments().getBoolean("isDicom");

        FragmentManager fm = getChildFragmentManager();
        if (savedInstanceState != null) {
            // The child fragments were already restored in onCreate, so removing their state here
            // does not stop that; the restored tabs are found by their tags and used again.
            savedInstanceState.remove("android:support:fragments");

            mFragments = new ArrayList<>();

            // Same state order as the fresh branch, so a restored tab lands at the same index; a
            // tag lookup that finds nothing falls back to a new child.
            for (String state : new String[]{"1", "3", "4"}) {
                DicomFragment dicomFragment = (DicomFragment) fm.findFragmentByTag(DicomFragment.getMineTag(state, mIsDicom));
                if (dicomFragment == null) {
                    dicomFragment = new DicomFragment(mIsDicom, state);
                }
                mFragments.add(dicomFragment);
            }
            MineFragment mineFragment = (MineFragment) fm.findFragmentByTag(MineFragment.class.getSimpleName());
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }

        } else {

            mFragments = new ArrayList<>();

            mFragments.add(new DicomFragment(mIsDicom, "1"));
            mFragments.add(new DicomFragment(mIsDicom, "3"));
            mFragments.add(new DicomFragment(mIsDicom, "4"));
        }

        // All tabs are added once, each with a tag; restored tabs are already added. Switching tabs
        // then only hides and shows them, so each tab keeps its own state.
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) continue;
            // DicomFragment children get their own tag, built from state and mode like the lookup
            // above; any other child is tagged by its class simple name.
            transaction.add(R.id.fl_dicom_list, fragment, fragment instanceof DicomFragment ?
                    ((DicomFragment) fragment).getMineTag() : fragment.getClass().getSimpleName());

        }
        transaction.commit();
        // Queued after the add transaction on the same manager, so the hide and show apply to
        // fragments already added; a restored list also comes back on the first tab.
        switchTab(0);
        return view;
    }

    /**
     * Keeps the label, the visible child and mIndex in step; index must be 0 to 2, since
     * switchFragment reads mFragments.get(index).
     */
    private void switchTab(int index) {
        mIndex = index;
        switchTv(index);
        switchFragment(index);
    }

    private void switchTv(int index) {
        for (int i = 0; i < mTvs.size(); i++) {
            if (i == index) {
                mTvs.get(i).setSelected(true);
            } else {
                mTvs.get(i).setSelected(false);
            }
        }
    }

    /**
     * Hides every child except index and shows that one in a single transaction; for example,
     * index 1 hides children 0 and 2.
     */
    private void switchFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i != index) {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.show(mFragments.get(index));
        // Allowing state loss lets a switch requested through toTabAndRefresh go through after the
        // host's state was saved, where commit() would throw.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        // Each label switches to its tab and reloads it without a folder refresh.
        switch (view.getId()) {
            case R.id.tv0:
                switchTab(0);
                refresh(0, false);
                break;
            case R.id.tv1:
                switchTab(1);
                refresh(1, false);
                break;
            case R.id.tv2:
                switchTab(2);
                refresh(2, false);
                break;
        }
    }

    /**
     * Used by outside callers, who also choose whether the folder data is refreshed.
     */
    public void toTabAndRefresh(int index, boolean refreshFolder) {
        switchTab(index);
        refresh(index, refreshFolder);
    }

    private void refresh(int dataIndex, boolean refreshFolder) {

        Fragment fragment = mFragments.get(dataIndex);
        // Only DicomFragment children have refresh; any other child is skipped.
        if (fragment instanceof DicomFragment) {
            DicomFragment dicomFragment = (DicomFragment) fragment;
            dicomFragment.refresh(refreshFolder);
        }
    }

    public void refresh(boolean refreshFolder) {
        refresh(mIndex, refreshFolder);
    }

    /**
     * The list shown first loads its tab once it is visible.
     */
    @Override
    protected void lazyInit() {
        refresh(mIndex, false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_dicom_list;
    }

    @Override
    public void init(View view) {
    }
}
