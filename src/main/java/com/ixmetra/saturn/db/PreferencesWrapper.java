/*
 * Stores the app's settings, login session and server details in the shared preferences held by
 * SharePrefUtil, mostly as getter and setter pairs. Each preference setter stages its value and
 * commits at once, so every call is written on its own. Several keys get the current user id
 * appended, so those settings belong to whichever user id is stored when they are read or written,
 * and setUserId must run before them. The current user's profile is kept apart, as a single
 * UserBean row through LitePal. Request signing builds a SHA-1 hex digest over a fixed prefix, a
 * timestamp and an optional body. That timestamp is local seconds corrected by a stored server
 * offset.
 */
package com.ixmetra.saturn.db;

import android.text.TextUtils;

import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.request.HttpApi;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class PreferencesWrapper {
    private static final String KEY_IS_REQUEST_PERMISSION = "IS_REQUEST_PERMISSION";
    private static final String KEY_IS_AGREE_PRIVACY = "IS_AGREE_PRIVACY";
    private static final String KEY_IS_PREHOSPITAL = "IS_PREHOSPITAL";
    private static final String KEY_IS_LOGIN = "IS_LOGIN";
    private static final String KEY_IS_GLASSES = "IS_GLASSES";
    private static final String KEY_LANGUAGE = "LANGUAGE";
    private static final String KEY_DOCTOR_MODE = "DOCTOR_MODE";
    private static final String KEY_CENTER_ID = "KEY_CENTER_ID";
    private static final String KEY_CENTER_NAME = "KEY_CENTER_NAME";
    private static final String KEY_MODULE = "KEY_MODULE";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_TOKEN_TIME = "TOKEN_TIME";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_LOGIN_USER_NAME = "LOGIN_USER_NAME";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_PHONE = "PHONE";
    private static final String KEY_USER_PWD = "USER_PWD";
    private static final String KEY_IM_PREFIX = "prefix";
    private static final String KEY_IM_ID_MINE = "IM_ID_MINE";
    private static final String KEY_MAX_NUM_INVITE_USER = "MAX_NUM_INVITE_USER";
    private static final String KEY_IS_SHOW_LOGO = "IS_SHOW_LOGO";
    private static final String KEY_IS_PAD = "IS_PAD";
    private static final String KEY_CONSULTATIONI_ROOM_ID = "CONSULTATIONI_ROOM_ID";
    private static final String KEY_HTTP_BASE_URL = "HTTP_BASE_URL_";
    private static final String KEY_NETWORK_TIME = "NETWORK_TIME";
    private static final String KEY_LOCAL_TIME = "LOCAL_TIME";
    private static final String KEY_NETWORK_TIME_SUBTRACT_LOCAL_TIME = "";
    /**
     * Format for getWebViewCookieValue: the first %s is the user id and the second the token, e.g.
     * "42" and "abc" give "access_id=42#abc".
     */
    private static final String KEY_WEBVIEW_COOKIE_VALUE = "access_id=%s#%s";
    private static final String KEY_NEED_LEAVE_CONSULTATION_ROOM = "NEED_LEAVE_CONSULTATION_ROOM";
    private static final String KEY_NEED_SHOW_GUDIE = "NEED_SHOW_GUDIE";
    private static final String KEY_PHONE_DATA_PROMPT_ON_LIVE = "PHONE_DATA_PROMPT_ON_LIVE";
    private static final String KEY_HTTP_BASE_IP = "HTTP_BASE_IP_";
    private static final String KEY_HTTP_BASE_PORT = "HTTP_BASE_PORT";
    private static final String KEY_HTTP_BASE_URL_API = "HTTP_BASE_URL_API";
    private static final String KEY_PLATFORM_NAME = "PLATFORM_NAME";
    private static final String KEY_PLATFORM_NAME_EN = "PLATFORM_NAME_EN";
    private static final String KEY_APP_NAME = "APP_NAME";
    private static final String KEY_APP_NAME_EN = "APP_NAME_EN";
    private static final String KEY_PROJECT_SENCE = "PROJECT_SENCE";
    private static final String KEY_APPLY_ID = "APPLY_ID";
    private static final String KEY_PROJECT_ID = "PROJECT_ID";
    private static final String KEY_COOKIE = "COOKIE";
    private static final String KEY_ULR_DICOM_TEMP = "KEY_ULR_DICOM_TEMP";

    private static final String TEXTSIZE_OF_PROMPT_ERROR_DEFAULT = "TEXTSIZE_OF_PROMPT_ERROR_DEFAULT";
    private static final String TEXTSIZE_OF_PROMPT_MAX_WORDS_DEFAULT = "TEXTSIZE_OF_PROMPT_MAX_WORDS_DEFAULT";

    private static final String KEY_AMBULANCE_VERSION = "AMBULANCE_VERSION";

    /**
     * Reads false when the flag was never stored, as do the other boolean getters here except
     * isNeedShowGuide.
     */
    public static boolean isRequestPermisssion() {
        return SharePrefUtil.getBoolean(KEY_IS_REQUEST_PERMISSION);
    }

    public static void setRequestPermission(boolean isRequestPermission) {
        SharePrefUtil.putBoolean(KEY_IS_REQUEST_PERMISSION, isRequestPermission);
        SharePrefUtil.commit();
    }

    public static boolean isAgreePrivacy() {
        return SharePrefUtil.getBoolean(KEY_IS_AGREE_PRIVACY);
    }

    public static void setAgreePrivacy(boolean isAgreePrivacy) {
        SharePrefUtil.putBoolean(KEY_IS_AGREE_PRIVACY, isAgreePrivacy);
        SharePrefUtil.commit();
    }

    public static boolean isPrehospital() {
        return SharePrefUtil.getBoolean(KEY_IS_PREHOSPITAL);
    }

    public static void setIsPrehospital(boolean bIsPrehospital) {
        SharePrefUtil.putBoolean(KEY_IS_PREHOSPITAL, bIsPrehospital);
        SharePrefUtil.commit();
    }

    /**
     * Maps the string form to the flag: only "1" counts as true; "0", any other text or null store
     * false.
     */
    public static void setIsPrehospital(String isPrehospital) {
        setIsPrehospital("1".equals(isPrehospital));
    }

    public static String isPrehospitalStr() {
        return PreferencesWrapper.isPrehospitalStr(isPrehospital());
    }

    /**
     * Inverse of the string setter: true gives "1" and false gives "0", so a value round-trips
     * through setIsPrehospital(String).
     */
    public static String isPrehospitalStr(boolean isPrehospital){
        return isPrehospital ? "1" : "0";
    }

    public static boolean isLogin() {
        return SharePrefUtil.getBoolean(KEY_IS_LOGIN);
    }

    public static void setLogin(boolean bLogin) {
        SharePrefUtil.putBoolean(KEY_IS_LOGIN, bLogin);
        SharePrefUtil.commit();
    }

    public static boolean isGlasses() {
        return SharePrefUtil.getBoolean(KEY_IS_GLASSES);
    }

    /**
     * Same "1"-only rule as setIsPrehospital(String); there is no boolean overload.
     */
    public static void setGlasses(String isGlasses) {
        SharePrefUtil.putBoolean(KEY_IS_GLASSES, "1".equals(isGlasses));
        SharePrefUtil.commit();
    }

    public static String getLanguage() {
        return SharePrefUtil.getString(KEY_LANGUAGE);
    }

    public static void setLanguage(String language) {
        SharePrefUtil.putString(KEY_LANGUAGE, language);
        SharePrefUtil.commit();
    }

    /**
     * Per-user key: with user id "42" it reads "DOCTOR_MODE42", and with no stored id it reads
     * "DOCTOR_MODE". Falls back to "DOCTOR_MODE_EXPERT" when that key is absent.
     */
    public static String getModeOfDoctor() {
        return SharePrefUtil.getString(KEY_DOCTOR_MODE + getUserId(), "DOCTOR_MODE_EXPERT");
    }

    public static void setModeOfDoctor(String mode) {
        SharePrefUtil.putString(KEY_DOCTOR_MODE + getUserId(), mode);
        SharePrefUtil.commit();
    }

    public static String getCenterId() {
        return SharePrefUtil.getString(KEY_CENTER_ID + getUserId());
    }

    /**
     * Written under the current user's key, so call it after setUserId; otherwise the value goes
     * to the key of the previous or empty id.
     */
    public static void setCenterId(String centerId) {
        SharePrefUtil.putString(KEY_CENTER_ID + getUserId(), centerId);
        SharePrefUtil.commit();
    }

    public static String getCenterName() {
        return SharePrefUtil.getString(KEY_CENTER_NAME + getUserId());
    }

    public static void setCenterName(String centerId) {
        SharePrefUtil.putString(KEY_CENTER_NAME + getUserId(), centerId);
        SharePrefUtil.commit();
    }

    /**
     * Defaults to "MODULE_ALL", so isModuleDicom and isModuleSurgery both return false until a
     * module is saved for this user.
     */
    public static String getModule() {
        return SharePrefUtil.getString(KEY_MODULE + getUserId(), "MODULE_ALL");
    }

    public static void setModule(String module) {
        SharePrefUtil.putString(KEY_MODULE + getUserId(), module);
        SharePrefUtil.commit();
    }

    public static boolean isModuleDicom() {
        return "MODULE_DICOM".equals(getModule());
    }

    public static boolean isModuleSurgery() {
        return "MODULE_SURGERY".equals(getModule());
    }

    /**
     * Each setter commits separately, giving seven writes. loginName is stored as the own IM id,
     * not through setLoginUserName. Per-user keys follow the new user id from here on.
     */
    public static void loginSave(boolean loginState, String userId, String loginName,
                                 String token, String userName, String phone, String userPwd) {
        setLogin(loginState);
        setUserId(userId);
        setImidMine(loginName);
        setToken(token);
        setUserName(userName);
        setPhone(phone);
        setUserPwd(userPwd);
    }

    /**
     * Clears login state, id, token, name and password, but keeps phone, IM id and login user
     * name. Per-user keyed settings stay on disk under the old id and are read again if that id is
     * stored later.
     */
    public static void logoutSave() {
        setLogin(false);
        setUserId("");
        setToken("");
        setUserName("");
        setUserPwd("");
    }

    /**
     * Also stamps the current epoch milliseconds as the token time that isTokenValid measures
     * from.
     */
    public static void setToken(String token) {
        SharePrefUtil.putString(KEY_TOKEN, token);
        SharePrefUtil.putLong(KEY_TOKEN_TIME, new Date().getTime());
        SharePrefUtil.commit();
    }

    public static String getToken() {
        return SharePrefUtil.getString(KEY_TOKEN);
    }

    /**
     * Valid for one hour from the last setToken or setCookie, since both update the same time.
     * Example: stored at 1,000,000 ms, it stays valid while now is below 4,600,000. With no stored
     * time it reads 0, so the check fails for any present-day clock.
     */
    public static boolean isTokenValid() {
        long tokenTime = SharePrefUtil.getLong(KEY_TOKEN_TIME);
        return new Date().getTime() < tokenTime + 1000 * 60 * 60;
    }

    public static void setUserId(String userId) {
        SharePrefUtil.putString(KEY_USER_ID, userId);
        SharePrefUtil.commit();
    }

    public static String getUserId() {
        return SharePrefUtil.getString(KEY_USER_ID);
    }

    public static void setLoginUserName(String loginUserName) {
        SharePrefUtil.putString(KEY_LOGIN_USER_NAME, loginUserName);
        SharePrefUtil.commit();
    }

    public static String getLoginUserName() {
        return SharePrefUtil.getString(KEY_LOGIN_USER_NAME);
    }

    public static void setUserName(String userName) {
        SharePrefUtil.putString(KEY_USER_NAME, userName);
        SharePrefUtil.commit();
    }

    public static String getUserName() {
        return SharePrefUtil.getString(KEY_USER_NAME);
    }

    public static void setPhone(String phone) {
        SharePrefUtil.putString(KEY_PHONE, phone);
        SharePrefUtil.commit();
    }

    public static String getPhone() {
        return SharePrefUtil.getString(KEY_PHONE);
    }

    public static void setUserPwd(String userPwd) {
        SharePrefUtil.putString(KEY_USER_PWD, userPwd);
        SharePrefUtil.commit();
    }

    public static String getUserPwd() {
        return SharePrefUtil.getString(KEY_USER_PWD);
    }

    public static void setImPrefix(String prefix) {
        SharePrefUtil.putString(KEY_IM_PREFIX, prefix);
        SharePrefUtil.commit();
    }

    public static String getImPrefix() {
        return SharePrefUtil.getString(KEY_IM_PREFIX);
    }

    /**
     * Concatenates the stored prefix and the given id, e.g. prefix "p_" and id "42" give "p_42".
     * With no prefix stored, the id comes back unchanged.
     */
    public static String getImId(String id) {
        return getImPrefix() + id;
    }

    public static void setImidMine(String imId) {
        SharePrefUtil.putString(KEY_IM_ID_MINE, imId);
        SharePrefUtil.commit();
    }

    public static String getImIdMine() {
        return SharePrefUtil.getString(KEY_IM_ID_MINE);
    }

    /**
     * Reads the last LitePal row; when none exists it returns a fresh, unsaved UserBean instead of
     * null, so callers can read fields without a null check.
     */
    public static UserBean getUserbeanMine() {
        UserBean userBeanLast = LitePal.findLast(UserBean.class);
        userBeanLast = userBeanLast != null ? userBeanLast : new UserBean();
        return userBeanLast;
    }

    /**
     * Deletes every stored UserBean before saving, so the table holds only this one, which
     * getUserbeanMine then finds as the last row.
     */
    public static void setUserBeanMine(UserBean userBean) {
        LitePal.deleteAll(UserBean.class);
        userBean.save();
    }

    // 用户审核状态校验
    public static boolean isUserAuditSuccess() {
        // Counts as approved only when the audit state equals "3"; with no stored user it returns
        // false.
        UserBean userBean = LitePal.findLast(UserBean.class);
        if (userBean != null) {
            return "3".equals(userBean.getAudit_state());
        }

        return false;
    }

    public static void setMaxNumInviteUser(int maxNumInviteUser) {
        SharePrefUtil.putInt(KEY_MAX_NUM_INVITE_USER, maxNumInviteUser);
        SharePrefUtil.commit();
    }

    /**
     * Defaults to 3 until a value is saved; the logo flag below defaults to 0 the same way.
     */
    public static int getMaxNumInviteUser() {
        return SharePrefUtil.getInt(KEY_MAX_NUM_INVITE_USER, 3);
    }

    public static void setIsShowLogo(int isShowLogo) {
        SharePrefUtil.putInt(KEY_IS_SHOW_LOGO, isShowLogo);
        SharePrefUtil.commit();
    }

    public static int getIsShowLogo() {
        return SharePrefUtil.getInt(KEY_IS_SHOW_LOGO, 0);
    }

    public static void setIsPad(boolean isPad) {
        SharePrefUtil.putBoolean(KEY_IS_PAD, isPad);
        SharePrefUtil.commit();
    }

    public static boolean isPad() {
        return SharePrefUtil.getBoolean(KEY_IS_PAD);
    }

    public static void setConsultationRoomId(String id) {
        SharePrefUtil.putString(KEY_CONSULTATIONI_ROOM_ID, id);
        SharePrefUtil.commit();
    }

    public static String getConsultationRoomId() {
        return SharePrefUtil.getString(KEY_CONSULTATIONI_ROOM_ID);
    }

    /**
     * sha1加密
     */
    public static String getSHA1(String content) {
        // Null or empty input returns null, while a missing algorithm or encoding returns an empty
        // string, so callers must tell these apart. The 20-byte digest becomes 40 lowercase hex
        // characters.
        if (content != null && content.length() != 0) {
            char[] hexDigits = {'0', '1', '2', '3', '4', '5',
                    '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("SHA1");
                messagedigest.update(content.getBytes("UTF-8"));
                byte[] byteArray = messagedigest.digest();

                int len = byteArray.length;
                char[] charArray = new char[len * 2];
                int index = 0;
                for (int i = 0; i < len; i++) {
                    byte byte0 = byteArray[i];
                    // Each byte yields two characters, high nibble then low; masking with 0xf
                    // undoes the sign extension from byte to int. Example: byte 0xAB (-85) maps to
                    // indexes 10 and 11, giving "ab".
                    charArray[index++] = hexDigits[byte0 >>> 4 & 0xf];
                    charArray[index++] = hexDigits[byte0 & 0xf];
                }
                return new String(charArray);
            } catch (NoSuchAlgorithmException exception) {
                exception.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return "";
        } else {
            return null;
        }
    }

    /**
     * SHA1编码
     */
    public static Map<String, String> getSHA1Map(String body) {
        // Returns "t" as the server-corrected time in seconds and "s" as the SHA-1 hex of the
        // fixed prefix, t and the body joined in that order. A null body is joined as the text
        // "null".
        Map<String, String> map = new HashMap<>();
        String t = getCurentTimeByLocalTimeAndNetworkTime();
        String s = body;
        s = getSHA1("SHA1_APP_KEY_PLACEHOLDER" + t + s);
        map.put("t", t);
        map.put("s", s);
        return map;
    }

    /**
     * SHA1编码
     */
    public static Map<String, String> getSHA1Map() {
        // Same as the body form with nothing after t, so the digest covers only the prefix and the
        // time.
        Map<String, String> map = new HashMap<>();
        String t = getCurentTimeByLocalTimeAndNetworkTime();
        String s = getSHA1("SHA1_APP_KEY_PLACEHOLDER" + t );
        map.put("t", t);
        map.put("s", s);
        return map;
    }


    /**
     * 获取本地当前时间（秒）
     */
    private static long getCurrentTimeSeconds() {
        long currentTime = System.currentTimeMillis() / 1000;
        return currentTime;
    }

    public static String getCurentTimeByLocalTimeAndNetworkTime() {
        String currentTime = "";
        // Adds the stored offset to local seconds; example: local 990 plus offset 10 gives "1000".
        // With no offset saved, the local time is used as is.
        Long currentTimeSe = getCurrentTimeSeconds() + getNetWorkTimeSubtractLocalTime();
        currentTime = String.valueOf(currentTimeSe);
        return currentTime;
    }

    /**
     * 设置网络时间与本地相差的时间（秒）
     */
    public static void setNetWorkTimeSubtractLocalTime(String networkTime) {
        // Offset is server seconds minus local seconds, e.g. server "1000" at local 990 stores 10.
        // Null or empty stores 0. Non-numeric text makes Long.valueOf throw NumberFormatException
        // before anything is stored.
        networkTime = networkTime == null ? "" : networkTime;
        long currentTimeSe = 0;
        if (!TextUtils.isEmpty(networkTime)) {
            currentTimeSe = Long.valueOf(networkTime) - getCurrentTimeSeconds();
        }
        SharePrefUtil.putLong(KEY_NETWORK_TIME_SUBTRACT_LOCAL_TIME, currentTimeSe);
        SharePrefUtil.commit();
    }

    private static Long getNetWorkTimeSubtractLocalTime() {
        return SharePrefUtil.getLong(KEY_NETWORK_TIME_SUBTRACT_LOCAL_TIME);
    }

    public static String getWebViewCookieValue() {
        // Uses the id and token stored at call time; after logoutSave both are empty, giving
        // "access_id=#".
        String cookie = String.format(KEY_WEBVIEW_COOKIE_VALUE, PreferencesWrapper.getUserId(), PreferencesWrapper.getToken());
        return cookie;
    }

    public static boolean isPhoneDataPromptOnLive() {
        return SharePrefUtil.getBoolean(KEY_PHONE_DATA_PROMPT_ON_LIVE);
    }

    public static void setPhoneDataPromptOnLive(boolean promptOnLive) {
        SharePrefUtil.putBoolean(KEY_PHONE_DATA_PROMPT_ON_LIVE, promptOnLive);
        SharePrefUtil.commit();
    }

    public static boolean isNeedLeaveConsultationRoom() {
        return SharePrefUtil.getBoolean(KEY_NEED_LEAVE_CONSULTATION_ROOM);
    }

    public static void setNeedLeaveConsultationRoom(boolean needLeaveConsultationRoom) {
        SharePrefUtil.putBoolean(KEY_NEED_LEAVE_CONSULTATION_ROOM, needLeaveConsultationRoom);
        SharePrefUtil.commit();
    }

    public static boolean isNeedShowGuide() {
        // Per-user and defaulting to true, so each newly stored user id shows the guide until
        // setNeedShowGuide(false) runs under that id.
        return SharePrefUtil.getBooleanDefValueTrue(KEY_NEED_SHOW_GUDIE + getUserId());
    }

    public static void setNeedShowGuide(boolean isNeedShowGuide) {
        SharePrefUtil.putBoolean(KEY_NEED_SHOW_GUDIE + getUserId(), isNeedShowGuide);
        SharePrefUtil.commit();
    }

    public static void setHttpBaseIp(String baseIp) {
        SharePrefUtil.putString(KEY_HTTP_BASE_IP, baseIp);
        SharePrefUtil.commit();
    }

    public static String getHttpBaseIp() {
        // HttpApi's default applies only when the key was never stored; a stored empty string is
        // returned as is, and the port and URL getters behave the same way.
        return SharePrefUtil.getString(KEY_HTTP_BASE_IP, HttpApi.getBaseIpDefault());
    }

    public static void setHttpBasePort(String basePort) {
        SharePrefUtil.putString(KEY_HTTP_BASE_PORT, basePort);
        SharePrefUtil.commit();
    }

    public static String getHttpBasePort() {
        return SharePrefUtil.getString(KEY_HTTP_BASE_PORT, HttpApi.getBasePortDefault());
    }

    public static void setHttpBaseUrl(String baseUrl) {
        SharePrefUtil.putString(KEY_HTTP_BASE_URL, baseUrl);
        SharePrefUtil.commit();
    }

    public static String getHttpBaseUrl() {
        return SharePrefUtil.getString(KEY_HTTP_BASE_URL, HttpApi.getBaseUrlDefault());
    }

    public static void setPlatformName(String platformName) {
        SharePrefUtil.putString(KEY_PLATFORM_NAME, platformName);
        SharePrefUtil.commit();
    }

    public static String getPlatformName() {
        return SharePrefUtil.getString(KEY_PLATFORM_NAME);
    }

    public static void setPlatformNameEn(String platformNameEn) {
        SharePrefUtil.putString(KEY_PLATFORM_NAME_EN, platformNameEn);
        SharePrefUtil.commit();
    }

    public static String getPlatformNameEn() {
        return SharePrefUtil.getString(KEY_PLATFORM_NAME_EN);
    }

    public static void setAppName(String appName) {
        SharePrefUtil.putString(KEY_APP_NAME, appName);
        SharePrefUtil.commit();
    }

    public static String getAppName() {
        return SharePrefUtil.getString(KEY_APP_NAME);
    }

    public static void setAppNameEn(String appNameEn) {
        SharePrefUtil.putString(KEY_APP_NAME_EN, appNameEn);
        SharePrefUtil.commit();
    }

    public static String getAppNameEn() {
        return SharePrefUtil.getString(KEY_APP_NAME_EN);
    }

    public static void setProjectSence(String projectSence) {
        SharePrefUtil.putString(KEY_PROJECT_SENCE, projectSence);
        SharePrefUtil.commit();
    }

    public static String getProjectSence() {
        return SharePrefUtil.getString(KEY_PROJECT_SENCE);
    }

    public static void setApplyId(String applyId) {
        SharePrefUtil.putString(KEY_APPLY_ID, applyId);
        SharePrefUtil.commit();
    }

    public static String getApplyId() {
        return SharePrefUtil.getString(KEY_APPLY_ID);
    }

    public static boolean isProjectInfection() {
        // Project scene "1" selects this case, and getEmergencyPromptInProject picks its first
        // label from it.
        return "1".equals(getProjectSence());
    }

    public static String getEmergencyPromptInProject() {
        return isProjectInfection() ? "病情等级" : "急诊等级";
    }

    public static void setProjectId(String projectId) {
        SharePrefUtil.putString(KEY_PROJECT_ID, projectId);
        SharePrefUtil.commit();
    }

    public static String getProjectId() {
        return SharePrefUtil.getString(KEY_PROJECT_ID, "");
    }

    public static void setCookie(String cookie) {
        SharePrefUtil.putString(KEY_COOKIE, cookie);
        // Also refreshes the token time, so saving a cookie extends isTokenValid by the same hour
        // as a new token.
        SharePrefUtil.putLong(KEY_TOKEN_TIME, new Date().getTime());
        SharePrefUtil.commit();
    }

    public static String getCookie() {
        return SharePrefUtil.getString(KEY_COOKIE);
    }

    public static void setUrlDicomTemp(String ulr_dicom) {
        SharePrefUtil.putString(KEY_ULR_DICOM_TEMP, ulr_dicom);
        SharePrefUtil.commit();
    }

    public static String getUrlDicomTemp() {
        String url = SharePrefUtil.getString(KEY_ULR_DICOM_TEMP);
        // Unlike the server getters, an empty stored value also falls back to the built-in default
        // here.
        url = TextUtils.isEmpty(url) ? "http://203.0.113.10:14241/viewer/2.16.840.1.114380.1.1.775506.159.0.0.20140404101047312.1" : url;
        return url;
    }

    public static void setTextsizeOfPromptErrorDefault(int textSize) {
        SharePrefUtil.putInt(TEXTSIZE_OF_PROMPT_ERROR_DEFAULT, textSize);
        SharePrefUtil.commit();
    }

    public static int getTextsizeOfPromptErrorDefault() {
        // Defaults to 20 here and to 24 for the max-words size until a value is saved.
        return SharePrefUtil.getInt(TEXTSIZE_OF_PROMPT_ERROR_DEFAULT, 20);
    }

    public static void setTextsizeOfPromptMaxWordsDefault(int textSize) {
        SharePrefUtil.putInt(TEXTSIZE_OF_PROMPT_MAX_WORDS_DEFAULT, textSize);
        SharePrefUtil.commit();
    }

    public static int getTextsizeOfPromptMaxWordsDefault() {
        return SharePrefUtil.getInt(TEXTSIZE_OF_PROMPT_MAX_WORDS_DEFAULT, 24);
    }

    // debug环境
    public static boolean isDebugEnvironment() {
        // Returns a constant false; no stored value is read.
        return false;
    }
}
