/*
 * Hosts one or two DicomListFragment lists, a normal one and an image one, in the fl_apply
 * container, and switches between them with two tab labels. When the list set is built,
 * PreferencesWrapper.getModule() picks it: "MODULE_SURGERY" keeps only the normal list,
 * "MODULE_DICOM" only the image list, and any other value keeps both with the tab bar shown.
 * onCreateView fills mFragments, adds them in one transaction and selects index 0; switchTab keeps
 * mIndex, the label highlight and the visible child in step. An EventApplyRecordFragment carrying
 * KEY_TO_TAB selects and refreshes a list by its is_dicom value.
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

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.base.SimpleWebViewDialogActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventApplyRecordFragment;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRecordsFragment extends BaseFragment {

    /**
     * Tab bar, visible only when both lists are present.
     */
    @BindView(R.id.ll_tab)
    View mLlTab;

    /**
     * 1.普通会诊申请列表
     * 2.dicom会诊申请列表
    */
    @BindViews({R.id.tv0, R.id.tv1})
    List<TextView> mTvs;

    /**
     * Children in tab order: index 0 is the single list the module allows, or the normal list when
     * both exist.
     */
    private List<Fragment> mFragments;
    /**
     * Selected tab, read by onReceive when is_dicom is neither "0" nor "1".
     */
    private int mIndex;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        FragmentManager fragmentManager = getFragmentManager();
        DicomListFragment applyRecordsFragment;

        String module = PreferencesWrapper.getModule();
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            // mFragments is rebuilt only when this instance has no list yet; restored children are
            // looked up by tag so they are reused rather than duplicated.
            if (mFragments == null || mFragments.size() == 0) {

                mFragments = new ArrayList<>();

                /*normal*/
                applyRecordsFragment = (DicomListFragment) fragmentManager.findFragmentByTag(DicomListFragment.getMineTag(false));
                // Falls back to a new list when no fragment with that tag was restored.
                if (applyRecordsFragment == null)
                    applyRecordsFragment = new DicomListFragment(false);

                /*image*/
                DicomListFragment applyStatusFragment_image = (DicomListFragment) fragmentManager.findFragmentByTag(DicomListFragment.getMineTag(true));
                if (applyStatusFragment_image == null)
                    applyStatusFragment_image = new DicomListFragment(true);

                // Both candidates were resolved above, but only those the module allows enter
                // mFragments.
                if ("MODULE_SURGERY".equals(module)) {
                    mLlTab.setVisibility(View.GONE);
                    mFragments.add(applyRecordsFragment);
                } else if ("MODULE_DICOM".equals(module)) {
                    mLlTab.setVisibility(View.GONE);
                    mFragments.add(applyStatusFragment_image);
                } else {
                    mLlTab.setVisibility(View.VISIBLE);
                    mFragments.add(applyRecordsFragment);
                    mFragments.add(applyStatusFragment_image);
                }

            }
        } else {
            // Fresh start: only the lists the module needs are created.
            mFragments = new ArrayList<>();

            /*1.普通会诊申请列表 2.dicom会诊申请列表*/
            if ("MODULE_SURGERY".equals(module)) {
                mLlTab.setVisibility(View.GONE);
                applyRecordsFragment = new DicomListFragment(false);
                mFragments.add(applyRecordsFragment);
            } else if ("MODULE_DICOM".equals(module)) {
                mLlTab.setVisibility(View.GONE);

                DicomListFragment applyStatusFragment = new DicomListFragment(true);
                mFragments.add(applyStatusFragment);
            } else {
                mLlTab.setVisibility(View.VISIBLE);

                applyRecordsFragment = new DicomListFragment(false);
                DicomListFragment applyStatusFragment = new DicomListFragment(true);
                mFragments.add(applyRecordsFragment);
                mFragments.add(applyStatusFragment);
            }
        }


        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            // Fragments restored and already attached are skipped so they are not added twice.
            if (fragment.isAdded()) continue;
            // A DicomListFragment is tagged with its own getMineTag(); any other type would use
            // its simple class name.
            ft.add(R.id.fl_apply, fragment, fragment instanceof DicomListFragment ? ((DicomListFragment) fragment).getMineTag() : fragment.getClass().getSimpleName());
        }
        // commit schedules the add; the hide/show transaction from switchTab(0) is committed after
        // it, so it acts on children already added.
        ft.commit();

        // Always starts on the first tab, even after a restore.
        switchTab(0);

        return view;
    }

    /**
     * index must be below mFragments.size(), or switchFragment's get throws.
     */
    private void switchTab(int index) {
        mIndex = index;
        switchTv(index);
        switchFragment(index);
    }

    private void switchTv(int index) {
        // Only the label at index is selected; mTvs always holds both labels, even when the bar is
        // hidden.
        for (int i = 0; i < mTvs.size(); i++) {
            if (i == index) {
                mTvs.get(i).setSelected(true);
            } else {
                mTvs.get(i).setSelected(false);
            }
        }
    }

    /**
     * Hides every other child and shows the chosen one in a single transaction.
     * commitAllowingStateLoss lets this run after state was saved, but that change may then be
     * lost on restore.
     */
    private void switchFragment(int index) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        for (int i = 0; i < mFragments.size(); i++) {
            if (i != index) {
                ft.hide(mFragments.get(i));
            }
        }

        ft.show(mFragments.get(index));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void init(View view) {

    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    /**
     * Choosing a tab also refreshes that list with false, the same flag position that onReceive
     * fills with isRefreshSilent.
     */
    @OnClick({R.id.tv0, R.id.tv1, R.id.iv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                switchTab(0);
                Fragment fragment0 = mFragments.get(0);
                if (fragment0 instanceof DicomListFragment) {
                    DicomListFragment assistFragment = (DicomListFragment) fragment0;
                    assistFragment.refresh(false);
                }
                break;
            case R.id.tv1:
                // Index 1 exists only when both lists were created, which is also the only case in
                // which the tab bar is visible.
                switchTab(1);
                Fragment fragment1 = mFragments.get(1);
                if (fragment1 instanceof DicomListFragment) {
                    DicomListFragment assistFragment = (DicomListFragment) fragment1;
                    assistFragment.refresh(false);
                }
                break;
            case R.id.iv_question:
                // Opens a web page in SimpleWebViewDialogActivity with its title bar shown.
                String url = HttpApi.getUrlWeb() + "?c=medical&m=state_explain_ext" + LanguageUtil.getLangUserSetOnUrlEnd(mActivity);
                SimpleWebView.Builder(getActivity()).setUrl(url).setTitleBarVisible(true).startActivity(SimpleWebViewDialogActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_apply_records;
    }

    /**
     * Delivered on the main thread, so it can switch tabs and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventApplyRecordFragment event) {
        // Any key other than KEY_TO_TAB is ignored.
        if (EventApplyRecordFragment.KEY_TO_TAB.equals(event.getKeyEvent())) {
            String isDicom = event.getIs_dicom();
            boolean isRefreshSilent = event.isRefreshSilent();

            String module = PreferencesWrapper.getModule();
            // Example: is_dicom "1" with MODULE_DICOM targets index 0, the only list, without
            // switching tabs; with no module restriction it switches to tab 1 first.
            if ("1".equals(isDicom)) {
                Fragment fragment_image = null;
                if ("MODULE_SURGERY".equals(module)) {
                    // In either single-list module, index 0 is the only child, whatever kind of
                    // list it holds.
                    fragment_image = mFragments.get(0);
                } else if ("MODULE_DICOM".equals(module)) {
                    fragment_image = mFragments.get(0);
                } else {
                    switchTab(1);
                    fragment_image = mFragments.get(1);
                }
                if (fragment_image instanceof DicomListFragment) {
                    DicomListFragment applyStatusFragment_image = (DicomListFragment) fragment_image;
                    applyStatusFragment_image.toTabAndRefresh(0, isRefreshSilent);
                }
            } else if ("0".equals(isDicom)) {
                Fragment fragment_normal = null;
                if ("MODULE_SURGERY".equals(module)) {
                    fragment_normal = mFragments.get(0);
                } else if ("MODULE_DICOM".equals(module)) {
                    fragment_normal = mFragments.get(0);
                } else {
                    switchTab(0);
                    fragment_normal = mFragments.get(0);
                }
                if (fragment_normal instanceof DicomListFragment) {
                    DicomListFragment applyStatusFragment_normal = (DicomListFragment) fragment_normal;
                    applyStatusFragment_normal.toTabAndRefresh(0, isRefreshSilent);
                }
            } else {
                // Reached for any other value, null included since equals is called on the
                // literal; the currently shown list is refreshed.
                Fragment fragment = mFragments.get(mIndex);
                if ("MODULE_SURGERY".equals(module)) {

                } else if ("MODULE_DICOM".equals(module)) {

                }
                if (fragment instanceof DicomListFragment) {
                    DicomListFragment applyStatusFragment = (DicomListFragment) fragment;
                    applyStatusFragment.refresh(isRefreshSilent);
                }
            }
        }
    }
}
