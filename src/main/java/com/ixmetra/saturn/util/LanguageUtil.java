/*
 * Switches and reads the app language in two ways: updateSystemLanguage pushes a locale into the
 * system-wide configuration through reflection, while getStringByLocale reads one string resource
 * of the APPNAME package under a chosen locale without touching the system. The remaining methods
 * turn the stored language preference into the codes "1" and "2", which drive isLangChinese, the
 * lang URL parameter and the choice between two API text fields.
 */
package com.ixmetra.saturn.util;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.ixmetra.saturn.db.PreferencesWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

//语言切换
public class LanguageUtil {
    public static final String TAG = "LanguageUtil";
    public static final String ERROR_LABEL = "";
    /**
     * 读取资源的目标应用包名
     */
    private static final String APPNAME = "you app packagename";


    public static void updateSystemLanguage(Locale locale) {
        try {
            // ActivityManagerNative and IActivityManager are hidden framework types, so they are
            // looked up by name. If any class, method or field is absent, or a call is refused,
            // the exception is caught and only printed, and the caller is not told.
            Class<?> iActManagerClass = Class.forName("android.app.IActivityManager");
            Class<?> activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
            Method getDefault = activityManagerNativeClass.getDeclaredMethod("getDefault");
            Object objIActivityManager = getDefault.invoke(activityManagerNativeClass);
            Method getConfiguration = iActManagerClass.getDeclaredMethod("getConfiguration");
            Configuration configuration = (Configuration) getConfiguration.invoke(objIActivityManager);
            configuration.locale = locale;
            Class<?> configurationClass = Class.forName("android.content.res.Configuration");
            Field userSetLocale = configurationClass.getField("userSetLocale");
            // The flag is set on the same Configuration object that is later passed to
            // updateConfiguration, so the locale and the flag go in a single update.
            userSetLocale.set(configuration, true);
            Method updateConfiguration = iActManagerClass.getDeclaredMethod("updateConfiguration",
                    android.content.res.Configuration.class);
            updateConfiguration.invoke(objIActivityManager, configuration);
            //通知设置数据已变更
            BackupManager.dataChanged("com.android.providers.settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getStringByLocale(Context context, int id, Locale l) {
        PackageManager localPackageManager = context.getApplicationContext().getPackageManager();
        // Returns ERROR_LABEL when the APPNAME package cannot be found. It also returns
        // ERROR_LABEL when getString throws, for example for an id with no string in that package.
        Resources targetRes = getApplicationResource(localPackageManager, APPNAME, l);
        if (targetRes == null) {
            return ERROR_LABEL;
        }
        try {
            return targetRes.getString(id);
        } catch (Exception e) {
            return ERROR_LABEL;
        }
    }

    public static String getStringToEnglish(Context context, int id) {
        return getStringByLocale(context, id, Locale.US);
    }

    public static String getStringToChinese(Context context, int id) {
        return getStringByLocale(context, id, Locale.SIMPLIFIED_CHINESE);
    }

    private static Resources getApplicationResource(PackageManager localPackageManager, String packageName, Locale l) {
        Resources localResources = null;
        try {
            localResources = localPackageManager.getResourcesForApplication(packageName);
            // The locale is applied right after the Resources object is fetched, so getString on
            // it resolves against l rather than the device locale. A missing package leaves the
            // result null.
            updateResource(localResources, l);
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
        }
        return localResources;
    }

    private static void updateResource(Resources res, Locale locale) {
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, null);
    }

    //用户未设置语言时按当前资源语言取值：中文为"1"，其他为"2"
    public static String getLangUserSetOrDefault(Context ctx) {
        // A stored value is returned as it is, with no check that it is "1" or "2". Only an empty
        // or null value falls back, and it falls back to the locale of ctx's resources, not to
        // Locale.getDefault().
        String langSet = PreferencesWrapper.getLanguage();
        if (TextUtils.isEmpty(langSet)) {
            Locale sysLocale = Locale.getDefault();
            Locale.US.getCountry();
            sysLocale.getCountry();
            if ("zh".equals(ctx.getResources().getConfiguration().locale.getLanguage())) {
                //zh
                langSet = "1";
            } else {
                langSet = "2";
            }
        }
        return langSet;
    }

    //国家语言是否是中文
    public static boolean isLangChinese(Context context) {
        return "1".equals(getLangUserSetOrDefault(context));
    }

    /**
     * 用于url后的获取
     */
    public static String getLangUserSetOnUrlEnd(Context context) {
        // The result starts with "&", for example "&lang=2", so it has to follow a URL that
        // already has a query string.
        return "&lang=" + getLangUserSetOrDefault(context);
    }


    ///////////// 根据Api返回的字段返回相应的语言 //////////////////////////////////////////////////////
    public static String getStringByLanguage(Context context, String strChinese, String str) {
        // The API field str wins only when the code is not "1" and str is non-empty. For example,
        // code "2" with an empty str still returns strChinese.
        if (!"1".equals(LanguageUtil.getLangUserSetOrDefault(context)) && !TextUtils.isEmpty(str)) {
            return str;
        }
        return strChinese;
    }


    private static final String CHINESE_LANGUAGE = "zh";
    private static final String CHINESE_COUNTRY = "US";
    private static final String DEFAULT_LANGUAGE = "en";
    private static final String DEFAULT_COUNTRY = "US";
}
