/*
 * Hosts a web page that drives native features through JSON messages sent as JavaScript alerts:
 * ID-card scanning with Baidu OCR, a voice-input dialog, toasts, a warning sound,
 * navigation-button visibility and a landscape page. Commands that need a native screen start an
 * activity, and onActivityResult sends the outcome back to the page with JavaScript. Voice results
 * arrive by broadcast from the dialog and are also returned through JavaScript. File-chooser
 * requests are held in one pending callback until a result, a cancel or a newer request completes
 * it. Scanning works only after initAccessToken, started in onCreate, has set hasGotToken.
 */
package com.ixmetra.saturn.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.base.SimpleWebViewAlertBean;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.XunfeiDialog;
import com.ixmetra.saturn.eventbus.EventApplyRecordFragment;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.util.AppUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ApplyWebViewActivity extends SimpleWebViewActivity {
    /**
     * Broadcast action whose intents carry the recognized text in PARAM_XUNFEI_TEXT and the target
     * page element in ELEMENTID.
     */
    public static final String KEY_ACTION_FIRST_IMPRESSION = "ACTION_FIRST_IMPRESSION";

    /**
     * Checked in onActivityResult; that branch passes the picked files to the pending chooser
     * callback.
     */
    public static final int REQUEST_SELECT_FILE_CODE = 100;


    /**
     * Pending chooser callback from the page; it is completed once, with files or null, and then
     * cleared so the page is never answered twice.
     */
    private ValueCallback<Uri[]> mUploadMsgs;

    private static final int REQUEST_CODE_CAMERA_LOCAL = 1098;
    /**
     * Holds REQUEST_CODE_CAMERA or REQUEST_CODE_CAMERA_LOCAL, set by the scan command; it is the
     * request code for the camera activity and is checked again in recIDCard.
     */
    private int mRequestCodeCamera;

    private static final int REQUEST_CODE_CAMERA = 2383;
    private boolean mIsCameraNativeHelperInit;

    /**
     * Registered in onCreate for KEY_ACTION_FIRST_IMPRESSION only, so that is the only action
     * expected here.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case KEY_ACTION_FIRST_IMPRESSION:
                    String res = intent.getStringExtra("PARAM_XUNFEI_TEXT");
                    String elementId = intent.getStringExtra("ELEMENTID");
                    // Both values are escaped so quotes or line breaks in the recognized text
                    // cannot end the single-quoted JavaScript arguments early.
                    mWebView.loadUrl(String.format("javascript:onXunfeiResult('%s', '%s')", escapeJs(elementId), escapeJs(res)));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(KEY_ACTION_FIRST_IMPRESSION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mBroadcastReceiver, filter);
        // Asynchronous; until its success callback runs, hasGotToken stays false and both scan
        // commands are refused with a toast.
        initAccessToken();
    }

    @Override
    public boolean onShowFileChooserMine(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        // An earlier request still waiting is completed with null before being replaced, so the
        // page's previous chooser call is not left hanging.
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }

        mUploadMsgs = filePathCallback;
        try {
            fileChooserParams.createIntent();
            addPics();
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the request, the page's callback is completed with null
            // at once and true is still returned.
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
            return true;
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public boolean handleOnJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is dismissed at once; the message text is used only as a command in JSON form.
        result.cancel();
        SimpleWebViewAlertBean bean = null;
        String cmd;

        try {
            Gson gson = new Gson();
            // An empty message makes Gson return null, and the NullPointerException from getCmd is
            // caught below like any parse error, giving false as for an unknown command.
            bean = gson.fromJson(message, SimpleWebViewAlertBean.class);
            cmd = bean.getCmd();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // to_scan and to_scan_local differ only in the request code stored before initGetCard.
        if ("to_scan".equals(cmd)) {
            // Without a token the command is still consumed (true) after the toast, so the page
            // gets no scan result.
            if (!checkTokenStatus()) {
                return true;
            }
            mRequestCodeCamera = REQUEST_CODE_CAMERA;
            initGetCard();
            return true;
        }

        if ("to_scan_local".equals(cmd)) {
            if (!checkTokenStatus()) {
                return true;
            }
            mRequestCodeCamera = REQUEST_CODE_CAMERA_LOCAL;
            initGetCard();
            return true;
        }

        if ("to_xunfei_input".equals(cmd)) {
            // If microphone permission is missing it is requested and the command is dropped; the
            // page must send it again after the user grants it.
            if (!checkXunfeiPermission()) {
                return true;
            }
            XunfeiDialog dialog = new XunfeiDialog(this, bean.getElementId());
            dialog.show();
            return true;
        }

        if ("to_save_project_id".equals(cmd)) {
            PreferencesWrapper.setProjectId(bean.getProject_id());
            return true;
        }

        if ("to_show_toast_long".equals(cmd)) {
            // The toast text and duration travel by broadcast; a receiver for
            // SHOW_TOAST_POPUP_WINDOW shows it.
            Intent intent = new Intent("SHOW_TOAST_POPUP_WINDOW");
            intent.putExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_TEXT", bean.getMessage());
            intent.putExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS", bean.getSeconds(3));
            sendBroadcast(intent);
            // On success, events ask the main screen to select tab index 1 and the record fragment
            // to open the tab given by is_dicom.
            if (bean.isSuccess()) {
                EventBus.getDefault().post(new EventMainActivity("INDEX_OF_TAB", 1));
                EventBus.getDefault().post(new EventApplyRecordFragment("TO_TAB", bean.getIs_dicom()));
            }
            return true;
        }

        if ("to_play_sound_of_warning".equals(cmd)) {
            playSoundOfWarning();
            return true;
        }

        if ("to_webview_landscape".equals(cmd)) {
            String targetUrl = bean.getUrl();

            // The landscape page opens with its title bar hidden.
            SimpleWebView.Builder(this)
                    .setUrl(targetUrl)
                    .setTitleVisible(false)
                    .startActivity(SimpleWebViewLandscapeActivity.class);
            return true;
        }

        if ("to_backbtn_hide".equals(cmd)) {
            // Back and close are always hidden or shown together.
            mTvBack.setVisibility(View.GONE);
            mTvClose.setVisibility(View.GONE);
            return true;
        }

        if ("to_backbtn_show".equals(cmd)) {
            mTvBack.setVisibility(View.VISIBLE);
            mTvClose.setVisibility(View.VISIBLE);
            return true;
        }

        if ("clear_history".equals(cmd)) {
            setIsNeedClearHistory(true);
            return true;
        }

        // Unrecognized commands return false.
        return false;
    }

    private void playSoundOfWarning() {
        // Each call creates its own player, which releases itself on completion.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.warning_received);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    /**
     * Runs only when photo-pick permission is granted; the page's limit is read first and the
     * current count is queried inside its callback, so the two reads happen in that order.
     */
    private void addPics() {
        if (AppUtils.checkPermissionForPickPhoto(this)) {
            mWebView.evaluateJavascript("javascript:getPicMaxCountFromImgUp()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // picNum acts as a flag: it becomes 0 when the page returned nothing or
                    // "null", and otherwise the result is parsed as the limit.
                    int picNum = 9;
                    int maxPicNum = 0;
                    if (TextUtils.isEmpty(s) || "null".equals(s)) {
                        picNum = 0;
                    }
                    if (picNum != 0) {
                        // Integer.valueOf throws NumberFormatException if the page returns
                        // anything but a bare integer.
                        maxPicNum = Integer.valueOf(s);
                    }

                    mWebView.evaluateJavascript("javascript:getPicCountFromImgUp()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            int hasPhotoCount = 9;
                            int localCount;
                            if (TextUtils.isEmpty(s) || "null".equals(s)) {
                                hasPhotoCount = 0;
                            }
                            if (hasPhotoCount != 0) {
                                localCount = Integer.valueOf(s);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public String handleShouldOveriideUrlLoading(String url) {
        // Returns the URL unchanged.
        return url;
    }

    /**
     * Returns false after requesting storage and camera access with request code 999, so the
     * caller stops and the user must start the scan again.
     */
    private boolean checkGalleryPermission() {
        int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ApplyWebViewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 999);
            return false;
        }
        return true;
    }

    @Override
    public boolean onShowFileChooserIntercept() {
        // Returning true makes the base activity route chooser requests to onShowFileChooserMine.
        return true;
    }

    private boolean checkXunfeiPermission() {
        int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            // Request code 1000; the request also includes storage and hardware-location
            // permissions along with microphone access.
            ActivityCompat.requestPermissions(ApplyWebViewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.LOCATION_HARDWARE
            }, 1000);
            return false;
        }
        return true;
    }

    /**
     * Opens the camera for the front of an ID card; the image is written to FileUtil.getSaveFile,
     * the same path onActivityResult reads back.
     */
    private void initGetCard() {
        mIsCameraNativeHelperInit = true;

        if (checkGalleryPermission()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(this).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);
            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            // The stored request code tells onActivityResult which command started the scan.
            startActivityForResult(intent, mRequestCodeCamera);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, from the camera as well, completes a pending chooser callback with
        // null.
        if (resultCode != Activity.RESULT_OK) {
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
            return;
        }

        if (requestCode == REQUEST_CODE_CAMERA) {
            if (data == null) {
                return;
            }

            // When the camera returns IS_TO_URL_ADD as true, no recognition runs; this check
            // exists only for REQUEST_CODE_CAMERA.
            boolean isTypeUrlAdd = data.getBooleanExtra("IS_TO_URL_ADD", false);
            if (isTypeUrlAdd) {
                return;
            }

            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            // The image is read from the save file named when the camera was started, not from the
            // result intent.
            String filePath = FileUtil.getSaveFile(this).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_LOCAL) {
            if (data == null) {
                return;
            }
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath = FileUtil.getSaveFile(this).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                }
            }
        } else if (requestCode == REQUEST_SELECT_FILE_CODE) {
            // FileChooserParams.parseResult turns the result intent into the Uri array the page's
            // callback expects.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsgs == null) {
                    return;
                }
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                mUploadMsgs.onReceiveValue(results);
                mUploadMsgs = null;
            }
        }

    }

    /**
     * Sends the saved image to OCR for the given card side; on success the page's
     * show_patient_info receives name, gender code, age and ID number.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        // Neither OCR listener runs on a known thread here, so UI work goes through alertText or
        // loadUrl.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // A result missing any of the five fields is treated as not being an ID card,
                    // and a toast is shown.
                    if (result.getName() == null || result.getAddress() == null || result.getBirthday() == null
                            || result.getGender() == null || result.getIdNumber() == null) {
                        alertText("请扫描正确的身份证", "");
                        return;
                    }
                    String name = result.getName().toString();
                    String gender = result.getGender().toString();
                    String birthday = result.getBirthday().toString();
                    String id = result.getIdNumber().toString();

                    if (mRequestCodeCamera == REQUEST_CODE_CAMERA || mRequestCodeCamera == REQUEST_CODE_CAMERA_LOCAL) {
                        int age = getAgeFromBirthTime(birthday);
                        String js = "javascript:show_patient_info('%s','%s','%s','%s')";
                        // A gender equal to "男" becomes "1"; any other value becomes "2". The age
                        // is computed from the birthday string, e.g. yearMinus 30 with the birth
                        // month still ahead gives 29.
                        js = String.format(js, escapeJs(name), "男".equals(gender) ? "1" : "2", age, escapeJs(id));
                        mWebView.loadUrl(js);
                        return;
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Shown as a toast with an empty title.
                alertText("", error.getMessage());
            }
        });

    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private void alertText(final String title, final String message) {
        // Runs the toast on the UI thread, since the OCR callbacks that call this may arrive on
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Title and message are joined with no separator; callers pass an empty string for
                // the part they do not use.
                showToast(title + message);
            }
        });
    }

    /**
     * Set true only by a successful token callback; never reset in this class.
     */
    private boolean hasGotToken = false;

    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(this, "初始化异常，请重新启动应用", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        // Licence-based token setup, using the application context.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("", "licence方式获取token失败" + error.getMessage());
            }
        }, this);
    }

    /**
     * Key-based token setup; on success it also sets hasGotToken and calls initCameraNative.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
                initCameraNative();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("", "初始化异常，" + error.getMessage());
            }
        }, this, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * Expects yyyyMMdd: four year digits, two month digits, then the rest as the day; strings
     * shorter than six characters give 0. A non-numeric part throws NumberFormatException.
     * Example: yearMinus 30 with the birth month ahead of the current month gives 29; the same
     * month with the birth day already reached gives 30.
     */
    public int getAgeFromBirthTime(String birth_time) {
        int age = 0;
        if (TextUtils.isEmpty(birth_time) || birth_time.length() < 6) {
            return age;
        }
        // 将传入字符串的年月日拆分
        String yearBirth = birth_time.substring(0, 4);
        String monthBirth = birth_time.substring(4, 6);
        String dayBirth = birth_time.substring(6);
        Calendar cal = Calendar.getInstance();
        // 年份差
        int yearMinus = cal.get(Calendar.YEAR) - Integer.parseInt(yearBirth);
        // 月份差
        int monthMinus = (cal.get(Calendar.MONTH) + 1) - Integer.parseInt(monthBirth);
        // 日期差
        int dayMinus = cal.get(Calendar.DAY_OF_MONTH) - Integer.parseInt(dayBirth);
        // A birth year after the current year gives 0, and any birth in the current year also
        // gives 0.
        if (yearMinus < 0) {
            // 出生日期大于当前时间
            return age;
        } else if (yearMinus == 0) {
            // 出生日期等于当前年份
            if (monthMinus < 0) {
                return age;
            } else if (monthMinus == 0) {
                // 出生日期和当前日期为同年同月
                if (dayMinus < 0) {
                    return age;
                } else if (dayMinus >= 0) {
                    return 0;
                }
            } else if (monthMinus > 0) {
                return 0;
            }
        } else if (yearMinus > 0) {
            // 当前年份大于出生年份（两者不等）
            // 出生日期大于当前月份，即还差几个月
            if (monthMinus < 0) {
                return yearMinus - 1;
            } else if (monthMinus == 0) {
                // 月份相等时，判断当前日期的日是否大于出生日期的日
                if (dayMinus < 0) {
                    return yearMinus - 1;
                } else if (dayMinus >= 0) {
                    return yearMinus;
                }
            } else if (monthMinus > 0) {
                return yearMinus;
            }
        }
        return age;
    }

    private void initCameraNative() {

    }
}
