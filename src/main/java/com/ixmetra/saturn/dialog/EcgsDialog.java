/*
 * Collects one record of two times and one picked image, uploads the image, and hands the listener
 * an EcgsBean built from the times and the file value the server returns. onCreate binds the views
 * and then builds mTimesXdt, the two time entries whose comparison rules gate confirmation. The
 * chosen image lives in mLocalMedia, which the picker callback, the preview click, the clear
 * button and the confirm path all share. Confirm validates in order, shows a progress dialog and
 * posts the file. The dialog closes only when the upload response reports success; a failed
 * request hides the progress dialog and leaves the form open for another try.
 */
package com.ixmetra.saturn.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.ShowBigImage;
import com.ixmetra.saturn.chest.entity.EcgsBean;
import com.ixmetra.saturn.chest.entity.PicUploadEntity;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideEngine;
import com.ixmetra.saturn.request.Request;
import com.ixmetra.saturn.util.ToastUtils;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电图
 */

public class EcgsDialog extends Dialog {

    @BindView(R.id.et_ecg_time)
    EditTextDiffer mEtEcgTime;
    @BindView(R.id.et_ecg_diagnose_time)
    EditTextDiffer mEtEcgDiagnoseTime;
    @BindView(R.id.et_ecg_image_files)
    EditTextDiffer mEtEcgImageFiles;
    @BindView(R.id.tv_ecg_image_files_close)
    View mTvEcgImageFilesClose;

    private Context mContext;
    private OnEcgsAddListener mOnEcgsAddListener;

    /**
     * The context is later cast to Activity for the picture selector and for runOnUiThread, so it
     * must be an Activity or those casts throw ClassCastException.
     */
    public EcgsDialog(Context context, OnEcgsAddListener onEcgsAddListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        mOnEcgsAddListener = onEcgsAddListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ecgs);
        ButterKnife.bind(this);

        initTimesCompareCwXdt();
    }

    private List<TimeCompareBean> mTimesXdt;

    /**
     * The first time gets the small-special flag and the second the big-special flag, each with 3
     * minutes; how these flags change isError is decided by TimeCompareBean. The list order is the
     * order checkTimeError tests them in.
     */
    private void initTimesCompareCwXdt() {
        mTimesXdt = new ArrayList<>();
        TimeCompareBean timeCompareBeanEcgTime = new TimeCompareBean(mEtEcgTime);
        timeCompareBeanEcgTime.setModuleName("心电图");
        timeCompareBeanEcgTime.setSmallSpecial(true);
        timeCompareBeanEcgTime.setSmallSpecialMinutes(3);
        mTimesXdt.add(timeCompareBeanEcgTime);
        TimeCompareBean timeCompareBeanEcgDiagnoseTime = new TimeCompareBean(mEtEcgDiagnoseTime);
        timeCompareBeanEcgDiagnoseTime.setModuleName("心电图");
        timeCompareBeanEcgDiagnoseTime.setBigSpecial(true);
        timeCompareBeanEcgDiagnoseTime.setBigSpecialMinutes(3);
        mTimesXdt.add(timeCompareBeanEcgDiagnoseTime);
    }

    private void addEtTimeToListCompared(List<TimeCompareBean> list, String modelName, EditTextDiffer et) {
        TimeCompareBean timeCompareBean = new TimeCompareBean(et);
        timeCompareBean.setModuleName(modelName);
        list.add(timeCompareBean);
    }

    /**
     * Null means no image is chosen. The gallery callback sets it and the close button clears it,
     * and confirm refuses to proceed while it is null.
     */
    private LocalMedia mLocalMedia;

    @OnClick({R.id.ll_ecg_time, R.id.ll_ecg_diagnose_time, R.id.tv_ecg_image_files,
            R.id.et_ecg_image_files, R.id.tv_ecg_image_files_close,
            R.id.iv_cancel, R.id.btn_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ecg_time:
                mEtEcgTime.callPickTime(mTimesXdt);
                break;
            case R.id.ll_ecg_diagnose_time:
                mEtEcgDiagnoseTime.callPickTime(mTimesXdt);
                break;
            case R.id.tv_ecg_image_files:
                // Opens the gallery for a single image, with compression on and the Android Q
                // transform enabled only when the device runs exactly that SDK level.
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .isAndroidQTransform(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
                        .isCompress(true)
                        .minimumCompressSize(7168)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // A null or empty result leaves any earlier choice untouched.
                                // Otherwise the first item replaces it, its file name fills the
                                // field and the close button appears.
                                if (list != null && list.size() > 0) {
                                    mLocalMedia = list.get(0);
                                    mEtEcgImageFiles.setText(mLocalMedia.getFileName());
                                    mTvEcgImageFilesClose.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            case R.id.et_ecg_image_files:
                // Tapping the field previews the chosen image full screen, and does nothing when
                // no image is chosen.
                if (mLocalMedia == null) return;
                ShowBigImage.Builder()
                        .addImageFile(mLocalMedia.getPath())
                        .startActivity(mContext);
                break;
            case R.id.tv_ecg_image_files_close:
                // Clears both the stored media and the shown name and hides the close button,
                // returning the form to its no-image state.
                mLocalMedia = null;
                mEtEcgImageFiles.setText("");
                mTvEcgImageFilesClose.setVisibility(View.GONE);
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_ensure:
                if (mEtEcgTime.isEmptyWrap()) {
                    showToast("请选择心电图时间");
                    return;
                }
                if (mEtEcgDiagnoseTime.isEmptyWrap()) {
                    showToast("请选择心电图诊断时间");
                    return;
                }
                if (mLocalMedia == null) {
                    showToast("请添加心电图文件");
                    return;
                }

                // Time comparison runs after the emptiness and image checks, so a missing input is
                // reported before any ordering conflict.
                if (checkTimeError()) return;

                // Shown before the request starts and dismissed on both the success and the
                // failure path.
                ProgressDialog dialog = new ProgressDialog(mContext);
                dialog.setMessage("正在上传图片...");
                dialog.show();

                Request.getInstance().post(mContext, Request.getFiles(mLocalMedia), PicUploadEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(final Object object) {
                        ((Activity) (EcgsDialog.this.mContext)).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                PicUploadEntity picUploadEntity = (PicUploadEntity) object;
                                // When the response is not a success, the progress dialog closes
                                // but this dialog stays open and nothing reaches the listener.
                                if (picUploadEntity.isSuccess()) {
                                    if (mOnEcgsAddListener != null) {
                                        // The bean stores the file value from the upload response,
                                        // not the local path of the chosen image.
                                        EcgsBean ecgsBean = new EcgsBean(
                                                mEtEcgTime.getTextWrap(),
                                                mEtEcgDiagnoseTime.getTextWrap(),
                                                picUploadEntity.getData().getFile()
                                        );
                                        mOnEcgsAddListener.onAdd(ecgsBean);
                                    }
                                    EcgsDialog.this.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onFailure(int errCode, String errMsg) {
                        ((Activity) (EcgsDialog.this.mContext)).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                        // Returns the parent class's result so its default failure handling still
                        // applies.
                        return super.onFailure(errCode, errMsg);
                    }
                });


                break;
        }
    }

    /**
     * Returns true at the first entry reporting a conflict, after toasting its prompt, so one
     * prompt shows per confirm. An empty list gives false.
     */
    private boolean checkTimeError() {
        for (TimeCompareBean timeCompareBean : mTimesXdt) {
            if (timeCompareBean.isError()) {
                showToast(timeCompareBean.getPromptOfToast());
                return true;
            }
        }
        return false;
    }

    protected void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    public interface OnEcgsAddListener {
        void onAdd(EcgsBean ecgsBean);
    }
}
