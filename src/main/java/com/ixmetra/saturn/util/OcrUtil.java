/*
 * Drives ID card recognition through the OCR SDK. initAccessTokenWithAkSk obtains an access token,
 * initCameraNativeHelper loads the local quality-control model with the SDK licence, and
 * startActivityFrontForResult opens the SDK camera for the card front. recIDCard, called from
 * onActivityResult, sends the saved photo for recognition and hands the result to a listener.
 * getAgeByBirthday separately turns a yyyyMMdd birthday into whole years.
 */
package com.ixmetra.saturn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.util.FileUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Title: OcrUtil
 * Description：百度接口 身份证识别
 */
public class OcrUtil {
    private static final String TAG = "OcrUtil";
    /**
     * The calling Activity's onActivityResult must match this request code before it passes the
     * Intent to recIDCard.
     */
    public static final int REQUEST_CODE_FRONT = 617;

    //初始化
    public static void initAccessTokenWithAkSk(Context context, OnResultListener<AccessToken> listener) {
        // A null listener is replaced by one that only logs the token or the error, so a caller
        // that passes null learns of a failure only from the log.
        OCR.getInstance(context).initAccessTokenWithAkSk(listener == null ? new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.d(TAG, "onResult: " + result.getAccessToken());
            }

            @Override
            public void onError(OCRError error) {
                // 调用方法失败预警
                error.printStackTrace();
                Log.d(TAG, "onError: AK，SK方式获取token失败" + error.getMessage());
            }
        } : listener, context, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    public static void initCameraNativeHelper(Context context) {
        // 初始化本地质量控制模型
        CameraNativeHelper.init(context, OCR.getInstance(context).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                                // 加载so失败
                                break;
                            case 11:
                                // 授权本地质量控制token获取失败
                                break;
                            case 12:
                                // 本地质量控制初始化失败
                                break;
                            default:
                                String.valueOf(errorCode);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(int supportGpu) {
                    }
                });
    }


    //读取身份证 传入Activity上下文
    public static void startActivityFrontForResult(Context context, String licences) {
        // context is cast to Activity to start the camera, so any other Context throws
        // ClassCastException. The camera writes its photo to outputFilePath and returns to that
        // Activity's onActivityResult with REQUEST_CODE_FRONT.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(context).getAbsolutePath());
        intent.putExtra("contentType",
                "IDCardFront");
        intent.putExtra("nativeEnable", true);
        // 不手动管理本地质量控制模型
        intent.putExtra("nativeEnableManual", false);
        intent.putExtra("nativeToken", licences);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_FRONT);


    }

    //  在onActivityResult中进行结果处理
    public static void recIDCard(Context context, Intent data, boolean frontORbehind, OnResultListener<IDCardResult> listener) {
        // Returns without calling the listener when there is no result Intent or when the Intent
        // carries no contentType.
        if (data == null) return;
        String contentType = data.getStringExtra("contentType");
        if (TextUtils.isEmpty(contentType)) return;
        // Recognition reads the image from this path, so it has to point to the file the camera
        // activity wrote.
        String filePath = com.netease.nim.uikit.common.util.file.FileUtil.getSaveFile(context).getAbsolutePath();
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(frontORbehind ? "front" : "back");
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Each outcome is logged and then forwarded to the listener when one is given. A null
        // result is forwarded too.
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.d(TAG, "onResult: " + result.toString());
                }
                if (listener != null) {
                    listener.onResult(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.d(TAG, "onError: " + error.getMessage());
                if (listener != null) {
                    listener.onError(error);
                }

            }
        });
    }

    //根据生日计算年龄 string 20120203
    public static String getAgeByBirthday(String birthday) {
        // Returns "-1" when parsing fails and throws IllegalArgumentException for a birthday later
        // than now. SimpleDateFormat is lenient by default, so an out-of-range day rolls over into
        // the next month instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date birthDate = null;
        try {
            birthDate = formatter.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return "-1";
        }
        Calendar cal = Calendar.getInstance();

        // 判断出生年月日是否早于当前日期
        if (cal.getTime().before(birthDate)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        //取出系统当前时间的年、月、日部分
        int yearNow = cal.get(Calendar.YEAR);
        // Adding one makes the month 1 to 12, matching the birth month computed the same way
        // below.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        //将日期设置为出生日期
        cal.setTime(birthDate);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        //计算整岁数
        int age = yearNow - yearBirth;

        // The year difference drops by one while this year's birthday is still ahead. Born month 5
        // day 20, now month 5 day 10, twelve years apart gives 11. On the birthday itself the age
        // stays 12.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;  //当前日期在生日之前，年龄减一
                }
            } else {
                age--; //当前月份在生日之前，年龄减一
            }
        }
        return String.valueOf(age);
    }
}
