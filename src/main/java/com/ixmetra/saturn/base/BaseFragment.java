/*
 * Base for fragment screens: it inflates the subclass layout, binds views, optionally registers
 * with EventBus and then calls init. It runs lazyInit once per view lifetime, as soon as the
 * fragment is both resumed and visible, whether visibility comes from setUserVisibleHint in a
 * pager or from hide and show. onDestroyView undoes the binding and registration and resets those
 * flags. It also wraps network requests with a connectivity check, shared parameters, an optional
 * loading dialog, main-thread delivery and handling of two error codes that lead to the login
 * screen. It adds helpers for toasts, images, empty states and refresh layouts.
 */
package com.ixmetra.saturn.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.ProgressDialog;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.Request;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.NetworkUtils;
import com.ixmetra.saturn.util.ToastUtils;
import com.ixmetra.saturn.widget.StateLayout;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses must supply getLayoutResource and init. setLanguage, lazyInit, getSHA1Map,
 * requestResultErrorCode and isRegisterEventbus can be overridden to change behaviour.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and used as the Context for toasts, dialogs, requests and images, so those
     * helpers expect the fragment to be attached.
     */
    protected Activity mActivity;
    private Unbinder mUnbinder;
    /**
     * Evaluated per instance, so it holds the concrete subclass name and serves as the log tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Left null here. A subclass that assigns it gets error, empty and content states from request
     * and setStateLayout, and every use is null-guarded.
     */
    protected StateLayout mStateLayout;
    /**
     * Created on the first showLoadingDialog call and reused afterwards.
     */
    protected ProgressDialog mLoadingDialog;
    /**
     * Default answer of isRegisterEventbus. Set it before onCreateView to get registered, and
     * leave it unchanged until onDestroyView so the unregister matches the register.
     */
    protected boolean mIsRegisterEventbus = false;
    // 当前Fragment是否已加载了数据
    private boolean isLoaded = false;

    /**
     * 同是否是在ViewPager里面有关系
     * onResume 和 setUserVisibleHint()都会调用的时候They are separate except in the case of ViewPager
     * On each resume and pause cycle we do the following calls: onPause to view pager fragment onPause to child fragment;
     * onResume to view pager fragment; onResume to child fragment; setUserVisibleHint(false) to child fragment;
     * setUserVisibleHint(true) to view pager fragment
     */
    protected boolean isVisibleToUser = false;
    /**
     * Starts false, so a fragment that never receives onHiddenChanged counts as shown when
     * onResume derives visibility from it.
     */
    private boolean isHidden = false;// 记录onHiddenChanged回调给出的隐藏状态
    protected boolean isCallResume = false;// 用于记录是否调用了onResume回调
    /**
     * Once true, onResume stops deriving visibility from isHidden, so a pager's hint wins over
     * hide and show state.
     */
    private boolean isCallUserVisibleHint = false;// 用于记录是否调用了setUserVisibleHint回调

    /**
     * Requires a parent fragment, because getParentFragment() is dereferenced without a check.
     * Returns true only when this fragment is marked visible, has resumed, and the parent's
     * user-visible hint is also set.
     */
    protected boolean isFragmentVisibleToUser() {
        return isVisibleToUser && isCallResume && getParentFragment().getUserVisibleHint();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment (hidden false) marks it visible and, if it is resumed and not
        // yet loaded, triggers lazyInit right away.
        isHidden = hidden;
        isVisibleToUser = !hidden;
        judgeLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can arrive before onResume. judgeLazyInit then waits because
        // isCallResume is still false, and onResume performs the load later.
        this.isVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        judgeLazyInit();
    }

    private void judgeLazyInit() {
        // Three conditions gate the single load: not loaded yet, visible, and resumed. Trace: a
        // pager hint of true before resume is skipped; onResume then sets isCallResume, lazyInit
        // runs and isLoaded becomes true. Later resumes or hints do nothing until onDestroyView
        // clears isLoaded.
        if (!isLoaded && isVisibleToUser && isCallResume) {
            lazyInit();
            // Set only after lazyInit returns, so an exception inside lazyInit leaves it false and
            // the next visibility change tries again.
            isLoaded = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLanguage is called again in onCreateView, onResume and onConfigurationChanged, so an
        // override can reapply the locale at each of those points.
        setLanguage();
    }
    /**
     * Not called from this class. It changes the locale of this fragment's Resources through
     * updateConfiguration, so strings resolved afterwards from those resources use the new locale.
     */
    protected void switchlanguage(String language) {
        Resources resources = getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        // "1" selects Simplified Chinese; any other value, including null, selects US English.
        if ("1".equals(language)) {
            // 根据设置的参数切换中文
            config.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else {
            // 其余情况切换为英文
            config.setLocale(Locale.US);
        }
        resources.updateConfiguration(config, dm);// 更新语言
    }

    // 界面加载后的逻辑
    protected void lazyInit() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs the language hook before inflation so the inflated layout resolves its strings in
        // the chosen locale.
        setLanguage();
        int layoutResout = getLayoutResource();
        View contentView = inflater.inflate(layoutResout, container, false);
        // Views are bound before init so init can use the bound fields. The Unbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, contentView);
        // Registration happens before init, so events posted during init can already reach this
        // fragment.
        if (isRegisterEventbus()) {
            EventBus.getDefault().register(this);
        }
        init(contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host Context is an Activity; any other Context would make this cast throw.
        mActivity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        setLanguage();
        // Page timing starts here and ends in onPause under the same class name, so the two calls
        // pair up.
        MobclickAgent.onPageStart(this.getClass().getName());
        isCallResume = true;
        // Without a pager hint, visibility comes from the last onHiddenChanged value. A plainly
        // added fragment therefore counts as visible and loads on its first resume.
        if (!isCallUserVisibleHint) {
            isVisibleToUser = !isHidden;
        }
        judgeLazyInit();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests Request holds for mActivity before the views are unbound.
        Request.getInstance().cancelRequest(mActivity);
        hideLoadingDialog();
        // Assumes onCreateView ran and set mUnbinder.
        mUnbinder.unbind();
        if (isRegisterEventbus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Cleared after super so that, when the view is recreated, lazyInit runs again once the
        // fragment is resumed and visible.
        isLoaded = false;
        isVisibleToUser = false;
        isCallUserVisibleHint = false;
        isCallResume = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLanguage();
    }

    /**
     * 必须实现的接口
     *
     * @return 布局的资源id
     */
    public abstract int getLayoutResource();

    /**
     * Called from onCreateView after binding and EventBus registration, with the newly inflated
     * root view.
     */
    public abstract void init(View view);

    /**
     * Empty hook. A subclass can override it, for example to call switchlanguage with the user's
     * setting.
     */
    public void setLanguage() {
    }
    //===================处理Toast================================================
    public void showToast(int resId) {
        ToastUtils.show(mActivity, resId);
    }

    public void showToast(String text) {
        ToastUtils.show(mActivity, text);
    }
    //===================处理LoadingDialog==================================================================

    /**
     * 显示系统正在加载...的进度条
     */
    public void showLoadingDialog() {
        // Uses the loading prompt string from resources as the message.
        showLoadingDialog(getString(R.string.loading_dialog_loading_prompt));
    }

    /**
     * 显示一个带有自定义提示信息的进度条
     *
     * @param message 提示信息
     */
    public void showLoadingDialog(String message) {
        try {
            // Does nothing once detached. If a dialog is already showing, the call returns without
            // changing it.
            if (isDetached()) {
                return;
            }
            if (mLoadingDialog == null) {
                // The message is fixed when the dialog is first created, and later calls reuse
                // that dialog. For example, showLoadingDialog("A"), hide, then
                // showLoadingDialog("B") shows the dialog built with "A".
                mLoadingDialog = new ProgressDialog(mActivity, message);
            }
            if (mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog.show();
        } catch (Exception ignore) {
            // Any exception from creating or showing the dialog is printed and swallowed, so a
            // dialog failure does not stop the request.
            ignore.printStackTrace();
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideLoadingDialog() {
        // Skipped when detached. dismiss is called whenever a dialog exists, even if it is not
        // showing.
        if (!isDetached()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }
    //======================处理request=============================================================

    /**
     * 默认的网络请求
     *
     * @param url      请求的url
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public void request(String url, RequestParamsMap params, Class clazz, final RequestCallbackSimply callback) {
        // Same as the loading variant, with no dialog.
        request(url, params, clazz, callback, false);
    }

    /**
     * 带有loading状态的网络请求
     *
     * @param url       请求的url
     * @param params    请求的参数
     * @param callback  请求的回调
     * @param isLoading 是否显示loading状态的弹出提示框
     */
    public void request(String url, RequestParamsMap params, Class clazz, final RequestCallbackSimply callback, boolean isLoading) {
        final boolean loading = isLoading;
        // An empty title makes the full version fall back to the default prompt.
        request(url, params, clazz, callback, loading, "");
    }

    /**
     * 带有loading状态的网络请求
     *
     * @param url                请求的url
     * @param params             请求的参数
     * @param callback           请求的回调
     * @param isLoading          是否显示loading状态的弹出提示框
     * @param loadingDialogTitle 进度条的提示
     */
    public void request(String url,
                        RequestParamsMap params,
                        Class clazz,
                        final RequestCallbackSimply callback,
                        final boolean isLoading,
                        String loadingDialogTitle) {
        //如果没网络返回error以及关闭进度条
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            // When offline, the caller gets onFailure with status -1 and the network error text,
            // the request is never sent, and params are left unchanged.
            showToast(R.string.network_error);
            callback.onFailure(-1, getString(R.string.network_error));
            if (mStateLayout != null) {
                mStateLayout.showError();
            }
            hideLoadingDialog();
            return;
        }
        //添加统一的参数
        params.add("channel", "android-saturn");
        // Adds the channel value and the entries from getSHA1Map to params before each sent
        // request, so a subclass can change the shared entries by overriding getSHA1Map.
        params.addAll(getSHA1Map());

        final boolean loading = isLoading;
        //如果loading为true，显示进度条
        if (loading) {
            if (TextUtils.isEmpty(loadingDialogTitle)) {
                showLoadingDialog();
            } else {
                showLoadingDialog(loadingDialogTitle);
            }
        }

        // Request.post receives a wrapper callback. It re-checks fragment state, moves the work to
        // the UI thread, handles the dialog and state layout, and only then forwards to the
        // caller's callback.
        Request.getInstance().post(mActivity, url, params, clazz, new RequestCallbackSimply() {
            @Override
            public void onSuccess(final Object object) {
                //如果当前页面已经关闭，没有ui了或已经剥离了直接返回
                if (isDetached() || getActivity() == null) {
                    // A reply that arrives after detach, or with no activity, is dropped before
                    // anything is posted, and the caller's callback is not invoked.
                    return;
                }

                //切换到主线程
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView cancels only the pending requests: a reply already handed
                        // to the main thread finds the views unbound and is dropped here.
                        if (getView() == null) {
                            return;
                        }
                        //如果loading为true，隐藏进度条
                        if (loading) {
                            // Hides the dialog only when this request opened it, so on success a
                            // dialog shown by another call stays up.
                            hideLoadingDialog();
                        }
                        //如果请求返回的数据为null
                        if (object == null) {
                            // A null reply counts as a data error: a toast, the error state, and
                            // no call to the caller's onSuccess.
                            showToast(R.string.server_data_error);
                            if (mStateLayout != null) {
                                mStateLayout.showError();
                            }
                            return;
                        }

                        //如果请求返回带有错误码，则弹出相应的ui
                        if (object instanceof BaseEntity) {
                            BaseEntity baseEntity = (BaseEntity) object;
                            String errorcode = baseEntity.getErrorcode();
                            // Only a non-empty error code is acted on. The caller's onSuccess
                            // still receives the object afterwards; for example, code "1001" opens
                            // login, finishes the activity and then still calls onSuccess.
                            if (!TextUtils.isEmpty(errorcode)) {
                                requestResultErrorCode(errorcode);
                            }
                        }

                        //回调
                        callback.onSuccess(object);
                    }
                });
            }

            @Override
            public boolean onFailure(final int statusCode, final String erroMsg) {
                //切换到主线程做ui操作
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike onSuccess, there is no isDetached check before posting, so this
                        // getView() check is what drops failures that arrive after the view is
                        // gone.
                        if (getView() == null) {
                            return;
                        }
                        // The dialog and error state are handled here whether or not this request
                        // showed the dialog.
                        hideLoadingDialog();
                        if (mStateLayout != null) {
                            mStateLayout.showError();
                        }

                        //回调
                        if (!callback.onFailure(statusCode, erroMsg)) {
                            showToast(R.string.server_error);
                            Log.d(TAG, "request_onFailure: " + erroMsg);
                            if (loading) {
                                hideLoadingDialog();
                            }
                        }
                    }
                });
                // Reports every failure as unhandled to Request.
                return false;
            }
        });
    }

    protected void requestResultErrorCode(String erroCode) {
        // Both codes clear the login flag, open LoginActivity and finish the host activity. Any
        // other code is ignored here; subclasses can override this method to handle more.
        if ("1002".equals(erroCode)) {
            PreferencesWrapper.setLogin(false);
            startActivityWrap(LoginActivity.class);
            mActivity.finish();
        } else if ("1001".equals(erroCode)) {
            PreferencesWrapper.setLogin(false);
            startActivityWrap(LoginActivity.class);
            mActivity.finish();
        }
    }

    protected Map<String, String> getSHA1Map() {
        // Supplies the shared parameters added to every sent request, by default the map stored in
        // PreferencesWrapper.
        return PreferencesWrapper.getSHA1Map();
    }

    /**
     * 是否需要注册eventbus,需要重写该方法且返回true的子类才有此功能
     *
     * @return 返回true就注册eventbus，默认不要设置
     */
    protected boolean isRegisterEventbus() {
        // Reads the field, so a subclass can either override this method or set
        // mIsRegisterEventbus.
        return mIsRegisterEventbus;
    }
    //===========================调用的activity====================================================================

    public void startActivityWrap(Class<?> c) {
        // Starts an explicit Intent from mActivity, with no extras or flags.
        startActivity(new Intent(mActivity, c));
    }
    //============图片加载===============================================================================

    /**
     * 显示网络图片
     */
    public void showImage(ImageView imageView, String imageUrl) {
        // Delegates to GlideManage with mActivity as the context.
        GlideManage.showImage(mActivity, imageView, imageUrl);
    }

    /**
     * 显示网络图片，并设置图片加载的选项配置
     */
    public void showImage(ImageView imageView, String imageUrl, RequestOptions requestOptions) {
        GlideManage.showImage(mActivity, imageView, imageUrl, requestOptions);
    }


    //============apdater展示状态===============================================================================

    /**
     * 显示{@link StateLayout}的内容与无数据的切换
     *
     * @param list 列表数据
     */
    public void setStateLayout(List<?> list) {
        setStateLayout(list, false);
    }

    /**
     * 显示{@link StateLayout}的内容与无数据的切换
     *
     * @param hasData 是否有数据
     */
    public void setStateLayout(List<?> list, boolean hasData) {
        // Has no effect for a subclass without a StateLayout.
        if (mStateLayout == null) {
            return;
        }
        // && binds before ||, so content shows when the list has items or hasData is true. An
        // empty list with hasData true shows content, while a null list with false shows the empty
        // state.
        if (list != null && !list.isEmpty() || hasData) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty();
        }
    }

    /**
     * 显示上拉加载与下拉刷新
     *
     * @param refreshLayout 刷新的layout
     * @param currentPage   当前的页码
     * @param totalPage     总页数
     */
    public void setRereshLayoutFinish(SmartRefreshLayout refreshLayout, int currentPage, int totalPage) {
        if (refreshLayout == null) {
            return;
        }

        setRereshLayoutFinish(refreshLayout, currentPage);
        // No-more-data is set when the current page reaches or passes the total. Page 3 of 3 or
        // page 1 of 0 disables further loading, while page 2 of 3 keeps it.
        refreshLayout.setNoMoreData(currentPage >= totalPage);
    }

    /**
     * 显示上拉加载与下拉刷新
     *
     * @param refreshLayout 刷新的layout
     * @param currentPage   当前的页码
     */
    public void setRereshLayoutFinish(SmartRefreshLayout refreshLayout, int currentPage) {
        // Page 1 is treated as a pull-to-refresh and finishes the refresh; any other page finishes
        // a load-more. This overload has no null check, so refreshLayout must be non-null.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
