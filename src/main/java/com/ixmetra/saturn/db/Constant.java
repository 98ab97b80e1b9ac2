/*
 * Gathers the app's shared codes and limits, plus a few stateless static helpers that translate
 * between codes and display text. Most codes are strings such as "1" or "2", and several unrelated
 * groups reuse the same digits, so a bare value has meaning only together with the group it
 * belongs to. The sex, payment and yes/no helpers map a code to a label or back, falling back to
 * an empty string or a fixed word when nothing matches. The name/id pickers take two parallel
 * arrays, where one index holds an item's name and its id, and turn a "|"-joined selection into a
 * PickResultBean of matching ids, names and positions. The blood-pressure helper splits a
 * "high/low" reading across two TextViews.
 */
package com.ixmetra.saturn.db;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.entity.PickResultBean;

/**
 * Suppresses the Android lint resource-type check for the class; the picker helpers below take
 * array resource ids as plain int parameters and pass them on to getStringArray.
 */
@SuppressWarnings("ResourceType")
public class Constant {
    /**
     * Being static final and initialised with a literal, this is a compile-time constant, so javac
     * copies its value into every use site.
     */
    public static final boolean DEBUG = true;


    /***
     * 获取token的url中的参数
     */
    public static final String KEY_PARAM_ANDROID = "android-saturn";
    /***
     * 分页加载页面大小
     */
    public static final String KEY_PAGE_SIZE = "20";
    /***
     * 用户类型 1：医生
     */
    public static final String KEY_USER_TYPE_DOCTOR = "1";
    /***
     * 用户类型 2：护士/运营/其他
     */
    public static final String KEY_USER_TYPE_MEDICAL_PRACTITIONER = "2";
    /***
     * 登录项目 2：协作机构
     */
    public static final String KEY_LOGIN_PROJECT_COOPERATE = "2";
    /***
     * 更新语言 1：简体中文
     */
    public static final String KEY_LANGUAGE_CHINESE = "1";
    /***
     * 更新语言 2：英语
     */
    public static final String KEY_LANGUAGE_ENGLISH = "2";
    /***
     * 上传图片的类别 图片目录 1：用户头像和会诊申请-患者头像
     */
    public static final String KEY_UPLOAD_PICS_DIR_HEAD = "1";
    /***
     * 上传图片的类别 资格证书 2：医生资格证书
     */
    public static final String KEY_UPLOAD_PICS_DIR_CERTIFICATE = "2";
    /***
     * 上传图片的类别 图片目录 3：订单内请求、确认、其他非协作机构上传文件使用
     */
    public static final String KEY_UPLOAD_PICS_DIR_ORDER_COMMENT = "3";
    /***
     * 上传文件的类别 图片目录 4：订单内请求、确认、其他非协作机构上传文件使用
     */
    public static final String KEY_UPLOAD_PICS_DIR_ORDER_ATTACHMENT = "4";
    /***
     * 性别 1：男
     */
    public static final String KEY_SEX_MALE = "1";
    /***
     * 性别 2：女
     */
    public static final String KEY_SEX_FEMALE = "2";
    /**
     * 设置发送短信验证码倒计时
     */
    public static final int SEND_CODE_COUNT_DOWN = 120;
    /***
     * 自定义的日期时间格式
     */
    public static final String SF_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date-only form of SF_PATTERN, i.e. its part before the space.
     */
    public static final String SF_PATTERN_YMD = "yyyy-MM-dd";
    /***
     * "136.00/80" or "136/80" or 136.00/80.00
     */
    public static final String SPLIT_OF_BLOOD_PRESSURE = "/";
    /***
     * 姓名、Id字符串“要存储的值1|要存储的值2|要存储的值3”，使用|链接
     */
    public static final String SPLIT_OF_NAMES_AND_IDS_FOR_LINKED = "|";
    /**
     * String.split takes a regular expression, and a bare "|" there means an alternation of two
     * empty patterns, which splits between every character; the escaped form splits on the literal
     * bar that SPLIT_OF_NAMES_AND_IDS_FOR_LINKED inserts when joining.
     */
    public static final String SPLIT_OF_NAMES_AND_IDS_FOR_SPLIT = "\\|";
    /**
     * This is the full-width comma, not the ASCII ',', so splitting on it leaves text that uses
     * ASCII commas in one piece.
     */
    public static final String SPLIT_COMMA = "，";
    /**
     * 提示信息默认最大字数
     */
    public static final int TEXTSIZE_OF_PROMPT_MAX_WORDS_DEFAULT = 11;
    /**
     * 提示信息0字默认显示字数
     */
    public static final int TEXTSIZE_OF_PROMPT_ERROR_DEFAULT = 9;


    /* ********************** 图片、视频 ************************ */
    /***
     * 图片最大上传个数
     */
    public static final int PIC_MAX_COUNT = 9;
    /***
     * 视频宽度(压缩)
     */
    public static final int VIDEO_WIDTH = 1280;
    /***
     * 视频高度(压缩)
     */
    public static final int VIDEO_HEIGHT = 720;
    /**
     * 图片压缩后可上传的最大值（图片压缩使用，7M）
     */
    public static final int MAX_COMPRESS_SIZE = 7168;


    /* ********************** 接收消息 type 为标题 ************************ */
    public static final String MESSAGE_TYPE = "MsgType";
    /**
     * The values below are grouped under the MESSAGE_TYPE key named above; each is compared as an
     * exact, case-sensitive string.
     */
    public static final String MESSAGE_TYPE_NOTIFY = "notify";
    public static final String MESSAGE_TYPE_REMIND = "remind";
    public static final String MESSAGE_TYPE_PAY_SUCCESS = "paySuccess";

    /* ********************** 接收消息为审核回掉时 ************************ */
    public static final String MESSAGE_CMD = "cmd";
    /**
     * Values grouped under the MESSAGE_CMD key for audit results; they are word strings, unlike
     * the numeric USER_AUDIT_STATE_* codes.
     */
    public static final String MESSAGE_CMD_AUDIT_SUCCESS = "auditSuccess";
    public static final String MESSAGE_CMD_AUDIT_FAILURE = "auditFail";


    /* ********************** 作品集 ************************ */
    /***
     * 已收藏
     */
    public static final String COLLECTEC = "1";
    /***
     * 未收藏
     */
    public static final String COLLECTEC_UN = "0";
    /***
     * 已点赞
     */
    public static final String PRAISED = "1";
    /***
     * 未点赞
     */
    public static final String PRAISED_UN = "2";
    /***
     * 直播预约：1:已预约，2：直播中，3：录播中
     */
    public static final String STATUS_LIVE_SCHEDULE_PRE = "1";
    /**
     * These live-schedule codes share the digits "1" to "3" with the TYPE_LIVE_* broadcast states,
     * so code comparing a value must know which group it came from.
     */
    public static final String STATUS_LIVE_SCHEDULE_ING = "2";
    public static final String STATUS_LIVE_SCHEDULE_FINISHED = "3";
    /***
     * 录播校验状态：1：待编辑，2：审核中，3：审核通过，4：审核失败
     */
    public static final String STATUS_RECORD_WRITE = "1";
    /**
     * Review states run in order from "1" (still being edited) to "3" or "4" (a final pass or
     * fail).
     */
    public static final String STATUS_RECORD_CHECKING = "2";
    public static final String STATUS_RECORD_CHENCKED_SUCCESS = "3";
    public static final String STATUS_RECORD_CHENCKED_FAILURE = "4";
    /***
     * 直播状态(图文直播)   ,1：未直播，2：直播中，3：结束（下播）
     */
    public static final String TYPE_LIVE_PRE = "1";
    /**
     * Picture-text broadcast state, from "1" (not started) through "2" (live) to "3" (stopped).
     */
    public static final String TYPE_LIVE_ING = "2";
    public static final String TYPE_LIVE_STOP = "3";


    /* ********************** 直播 ************************ */
    /***
     * 站内
     */
    public static final String TYPE_ORDER_IN = "2";
    /***
     * 站外
     */
    public static final String TYPE_ORDER_OUT = "1";
    /***
     * 正常
     */
    public static final String TYPE_LIVE_ING_LIVING = "1";
    /***
     * 空挡
     */
    public static final String TYPE_LIVE_ING_SPARE = "0";
    /***
     * 有会诊预约
     */
    public static final String TYPE_LIVE_ING_DISABLED = "2";
    /***
     * 录播完成
     */
    public static final String TYPE_LIVE_ING_RECORED = "3";


    /*----------------------- 医生状态 -----------------------*/
    /**
     * 静默 //和在线状态的模式选择对应
     */
    public static final String DOCTOR_STATE_SILENCE = "1";
    /**
     * 未接来电
     */
    public static final String DOCTOR_STATE_NOT_CALLING = "2";
    /**
     * 正在呼叫
     */
    public static final String DOCTOR_STATE_CALLING = "3";
    /**
     * 正在上会诊
     */
    public static final String DOCTOR_STATE_CONSULTATING = "4";


    /*----------------------- 会员状态 -----------------------*/
    /**
     * 离线
     */
    public static final String MEMBER_STATE_OFFLINE = "1";
    /**
     * 在线
     */
    public static final String MEMBER_STATE_ONLINE = "2";
    /**
     * 正在呼叫
     */
    public static final String MEMBER_STATE_CALLING = "3";
    /**
     * 正在上会诊
     */
    public static final String MEMBER_STATE_CONSULTATING = "4";


    /*----------------------- 急救车状态 -----------------------*/
    /**
     * 静默 //和在线状态的模式选择对应
     */
    public static final String AMBULANCE_STATE_SILENCE = "1";
    /**
     * 未接来电
     */
    public static final String AMBULANCE_STATE_NOT_CALLING = "2";
    /**
     * 正在呼叫
     */
    public static final String AMBULANCE_STATE_CALLING = "3";
    /**
     * 正在上会诊
     */
    public static final String AMBULANCE_STATE_CONSULTATING = "4";

    /*----------------------- 列表订单数 -----------------------*/
    public static final int MAX_NUM_ORDER_IN_DOCTORS = 2;


    /*----------------------- 医生呼叫动画的类型 -----------------------*/
    /**
     * 呼叫专家
     */
    public static final String DOCTOR_EXPERT = "0";
    /**
     * 呼叫预约诊治
     */
    public static final String DOCTOR_APPOINTMENT = "1";
    /**
     * 医生模式：专家
     */
    public static final String DOCTOR_MODE_EXPERT = "DOCTOR_MODE_EXPERT";
    /**
     * 医生模式：预约
     */
    public static final String DOCTOR_MODE_APPOINTMENT = "DOCTOR_MODE_APPOINTMENT";

    /**
     * 呼叫超时时间
     */
    public static final int TIMEOUT_CALL_LVP = 30;//30s
    /**
     * 呼叫超时时间
     */
    public static final int TIMEOUT_CALL_SEVERAL_DOCTORS = 45;//45s

    public static final String KEY_TEL_SERVICE = "400-000-0000";

    /**
     * Separate per-record caps for DICOM items and pictures; both are 20 and unrelated to
     * PIC_MAX_COUNT (9).
     */
    public static final int MAX_NUM_PATIENTINFO_DICOMS = 20;
    public static final int MAX_NUM_PATIENTINFO_PICS = 20;

    /**
     * Despite its name this returns text: it turns a sex code into a hard-coded Chinese word ("2"
     * gives 女, "1" gives 男) and does not depend on the device locale. Equality is tested on the
     * constant, so a null or unknown code returns "" instead of throwing.
     */
    public static String getSexInt(String sexStr) {
        if (KEY_SEX_FEMALE.equals(sexStr)) {
            return "女";
        } else if (KEY_SEX_MALE.equals(sexStr)) {
            return "男";
        } else {
            return "";
        }
    }

    /**
     * Reverse of getSexStr: the label is compared with R.string.woman and R.string.man as resolved
     * for the given context's current locale, so a label stored in another language, or null,
     * yields "".
     */
    public static String getSexInt(Context context, String sex) {

        if (context.getString(R.string.woman).equals(sex)) {
            return KEY_SEX_FEMALE;
        } else if (context.getString(R.string.man).equals(sex)) {
            return KEY_SEX_MALE;
        } else {
            return "";
        }
    }

    /**
     * Maps a sex code to the localized label from string resources; any value other than "1" or
     * "2", null included, gives "".
     */
    public static String getSexStr(Context context, String sexInt) {

        if (KEY_SEX_FEMALE.equals(sexInt)) {
            return context.getString(R.string.woman);
        } else if (KEY_SEX_MALE.equals(sexInt)) {
            return context.getString(R.string.man);
        } else {
            return "";
        }
    }

    /**
     * Has no unknown outcome: false always maps to the female code "2".
     */
    public static String getSexInt(boolean isMan) {

        return isMan ? KEY_SEX_MALE : KEY_SEX_FEMALE;
    }

    /**
     * Payment-method codes kept private, so outside code reaches them only through getPayTpyeStr;
     * "3" and "4" both mean paid on someone's behalf.
     */
    private static final String TYPE_ORDER_PAY_ALIPAY = "1";
    private static final String TYPE_ORDER_PAY_WEIXINPAY = "2";
    private static final String TYPE_ORDER_PAY_BYOTHER_IN_WEIXINPAY = "3";
    private static final String TYPE_ORDER_PAY_BYOTHER_OUT_WEIXINPAY = "4";

    /**
     * The initial value is overwritten on every branch, so it never reaches the caller. For
     * example, "1" gives 支付宝支付, "3" or "4" give 代付, and null or "5" fall to the else branch and
     * give 无.
     */
    public static String getPayTpyeStr(String payType) {
        String str = "代付";

        if (TYPE_ORDER_PAY_ALIPAY.equals(payType)) {
            str = "支付宝支付";
        } else if (TYPE_ORDER_PAY_WEIXINPAY.equals(payType)) {
            str = "微信支付";
        } else if (TYPE_ORDER_PAY_BYOTHER_IN_WEIXINPAY.equals(payType) || TYPE_ORDER_PAY_BYOTHER_OUT_WEIXINPAY.equals(payType)) {
            str = "代付";
        } else {
            str = "无";
        }
        return str;
    }

    /*-----------------用户审核状态-----------------*/

    /**
     * 开始
     */
    public static final String USER_AUDIT_STATE_BEGIN = "1";
    /**
     * 失败
     */
    public static final String USER_AUDIT_STATE_FAILURE = "2";
    /**
     * 成功
     */
    public static final String USER_AUDIT_STATE_SUCCESS = "3";
    /**
     * 未提交 0未提交，1：开始，2：失败，3：成功
     */
    public static final String USER_AUDIT_STATE_NOT_COMMIT = "0";

    /*----------------------- 涉及模块 -----------------------*/
    public static final String MODULE_ALL = "MODULE_ALL";
    /**
     * Module selectors are spelled as words, not digits, so they cannot be confused with the
     * numeric status codes.
     */
    public static final String MODULE_DICOM = "MODULE_DICOM";
    public static final String MODULE_SURGERY = "MODULE_SURGERY";


    /**
     * 获取姓名及其ID字符串
     *
     * @param context
     * @param namesArrayId
     * @param idsArrayId
     * @param arrayIndexesStr
     * @return
     */
    public static PickResultBean getNamesStrByIdsStr(Context context, int namesArrayId, int idsArrayId, String arrayIndexesStr) {
        // Uses the escaped regex form to split the input and the plain bar to join the output.
        return Constant.getNamesStrByIdsStr(context, namesArrayId, idsArrayId, arrayIndexesStr, SPLIT_OF_NAMES_AND_IDS_FOR_SPLIT, SPLIT_OF_NAMES_AND_IDS_FOR_LINKED);
    }

    /**
     * 获取姓名及其ID字符串
     *
     * @param context
     * @param namesArrayId
     * @param idsArrayId
     * @param arrayIndexesStr
     * @param splitSpStr
     * @param linkedSpStr
     * @return
     */
    public static PickResultBean getNamesStrByIdsStr(Context context, int namesArrayId, int idsArrayId, String arrayIndexesStr, String splitSpStr, String linkedSpStr) {
        // An empty selection string or splitter returns an empty PickResultBean, not null. Callers
        // can still get null from the array overload when either resource array is empty.
        if (!TextUtils.isEmpty(arrayIndexesStr) && !TextUtils.isEmpty(splitSpStr)) {
            String[] arrayIndexes = arrayIndexesStr.split(splitSpStr);
            return getNamesStrByIdsStr(context.getResources().getStringArray(namesArrayId), context.getResources().getStringArray(idsArrayId), arrayIndexes, linkedSpStr);
        } else {
            // The no-argument bean is what a nothing-selected result looks like on this path.
            return new PickResultBean();
        }
    }

    /**
     * 获取姓名及其ID字符串
     *
     * @param namesStrArray
     * @param idsArray
     * @return
     */
    public static PickResultBean getNamesStrByIdsStr(String[] namesStrArray, String[] idsArray, String arrayIndexesStr) {
        // Calls split directly, so a null string throws NullPointerException. An empty string
        // splits into one empty element and only matches an id that is itself "".
        return getNamesStrByIdsStr(namesStrArray, idsArray, arrayIndexesStr.split(SPLIT_OF_NAMES_AND_IDS_FOR_SPLIT));
    }

    /**
     * 获取姓名及其ID字符串
     *
     * @param namesStrArray
     * @param idsArray
     * @param arrayIndexes
     * @return
     */
    public static PickResultBean getNamesStrByIdsStr(String[] namesStrArray, String[] idsArray, String[] arrayIndexes) {
        // Joins the results with the literal "|" so the output can be split again with
        // SPLIT_OF_NAMES_AND_IDS_FOR_SPLIT.
        return Constant.getNamesStrByIdsStr(namesStrArray, idsArray, arrayIndexes, SPLIT_OF_NAMES_AND_IDS_FOR_LINKED);
    }

    /**
     * 获取姓名及其ID字符串
     *
     * @param namesStrArray
     * @param idsArray
     * @param arrayIndexes
     * @return
     */
    public static PickResultBean getNamesStrByIdsStr(String[] namesStrArray, String[] idsArray, String[] arrayIndexes, String split) {
        // Any null or empty input array returns null here, while getIdsStrByNamesStr returns an
        // empty bean in the same case, so callers must handle both.
        if (namesStrArray == null || namesStrArray.length == 0 || idsArray == null || idsArray.length == 0 || arrayIndexes == null || arrayIndexes.length == 0) {
            return null;
        }

        // Three builders grow in step: the matched ids, their names and each match's position in
        // idsArray.
        StringBuilder strNames = new StringBuilder();
        StringBuilder strIds = new StringBuilder();
        StringBuilder strIndexesIds = new StringBuilder();
        boolean isSplit = false;

        // The outer loop follows the requested ids, so the output keeps the caller's order, not
        // the array order. An id that is not found is skipped, and a requested id given twice is
        // emitted twice.
        for (int j = 0; j < arrayIndexes.length; j++) {

            // Linear search for the requested id. The break stops at the first equal entry, so if
            // idsArray repeats an id only its first position is reported.
            for (int i = 0; i < idsArray.length; i++) {
                String ids = arrayIndexes[j];

                if (ids.equals(idsArray[i])) {

                    // The separator is written before every match after the first, so no separator
                    // trails the last entry.
                    if (isSplit) {
                        strNames.append(split);
                        strIds.append(split);
                        strIndexesIds.append(split);
                    }

                    // Guards against a names array shorter than the ids array. Because of this
                    // check a matched index beyond the names array adds nothing to any builder.
                    if (i < namesStrArray.length) {
                        strNames.append(namesStrArray[i]);
                        strIds.append(ids);
                        strIndexesIds.append(i);
                    }
                    isSplit = true;
                    break;
                }
            }
        }
        // Example: ids {"10","20","30"}, names {"A","B","C"}, request {"30","10"} gives ids
        // "30|10", names "C|A" and indexes "2|0".
        return new PickResultBean(strIds.toString(), strNames.toString(), strIndexesIds.toString());
    }

    /**
     * Returns the entry at a known position, or null when the index is past the end. Only the
     * upper bound is checked, so a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static String getNamesStrByIdsStr(Context context, int namesArrayId, int index) {
        String[] namesArray = context.getResources().getStringArray(namesArrayId);

        if (namesArray != null && namesArray.length > index) {
            return namesArray[index];
        } else {
            return null;
        }
    }

    /**
     * 获取ID姓名字符串
     *
     * @param namesStrArray
     * @param idsArray
     * @param namesStr
     * @return
     */
    public static PickResultBean getIdsStrByNamesStr(String[] namesStrArray, String[] idsArray, String namesStr) {
        // Splits on the escaped bar. A null namesStr throws NullPointerException, as in the
        // id-based overload.
        return getIdsStrByNamesStr(namesStrArray, idsArray, namesStr.split(SPLIT_OF_NAMES_AND_IDS_FOR_SPLIT));
    }

    /**
     * 获取ID姓名字符串
     *
     * @param namesStrArray
     * @param idsArray
     * @param namesArray
     * @return
     */
    public static PickResultBean getIdsStrByNamesStr(String[] namesStrArray, String[] idsArray, String[] namesArray) {
        // Defaults the output separator to the literal "|".
        return getIdsStrByNamesStr(namesStrArray, idsArray, namesArray, SPLIT_OF_NAMES_AND_IDS_FOR_LINKED);
    }

    /**
     * 获取ID姓名字符串
     *
     * @param namesStrArray
     * @param idsArray
     * @param namesArray
     * @param split
     * @return
     */
    public static PickResultBean getIdsStrByNamesStr(String[] namesStrArray, String[] idsArray, String[] namesArray, String split) {
        // Unlike the id-based variant, empty or null input yields an empty bean rather than null.
        if (namesStrArray == null || namesStrArray.length == 0 || idsArray == null || idsArray.length == 0 || namesArray == null || namesArray.length == 0) {
            return new PickResultBean();
        }

        // Here strNames collects values taken from idsArray and strIds collects the matched names,
        // the reverse of what their names say.
        StringBuilder strNames = new StringBuilder();
        StringBuilder strIds = new StringBuilder();
        StringBuilder strIndexesIds = new StringBuilder();

        boolean isSplit = false;

        // Selection follows the caller's name order. Each name is searched for in namesStrArray,
        // and the first equal entry wins because of the break.
        for (int j = 0; j < namesArray.length; j++) {

            for (int i = 0; i < namesStrArray.length; i++) {
                String name = namesArray[j];

                if (name.equals(namesStrArray[i])) {

                    if (isSplit) {
                        strNames.append(split);
                        strIds.append(split);
                        strIndexesIds.append(split);
                    }

                    // When idsArray is shorter than the names array, a matched name past its end
                    // contributes nothing.
                    if (i < idsArray.length) {
                        strNames.append(idsArray[i]);
                        strIds.append(namesStrArray[i]);
                        strIndexesIds.append(i);
                    }
                    isSplit = true;
                    break;
                }
            }
        }

        // Passing strNames (the ids) first gives the same ids, names, indexes argument order as
        // getNamesStrByIdsStr. Example: names {"A","B","C"}, ids {"10","20","30"}, request {"B"}
        // gives ids "20", names "B", index "1".
        return new PickResultBean(strNames.toString(), strIds.toString(), strIndexesIds.toString());
    }


    /*----------------------- 服务端使用数字表示string 01-----------------------*/


    public static String getWhetherByString01(String data01) {
        // Converts the server's "0"/"1" flag into 否/是. Null, empty or any other value returns "".
        String str = "";
        if (!TextUtils.isEmpty(data01)) {
            if ("0".equals(data01)) {
                str = "否";
            } else if ("1".equals(data01)) {
                str = "是";
            }
        }

        return str;
    }

    public static String getWhetherByString01(EditText etWhether) {
        // The text is trimmed before comparing, so " 1 " from the field still reads as 是.
        String strWhether = etWhether.getText().toString().trim();
        String str = "";
        if (!TextUtils.isEmpty(strWhether)) {
            if ("0".equals(strWhether)) {
                str = "否";
            } else if ("1".equals(strWhether)) {
                str = "是";
            }
        }

        return str;
    }

    /**
     * 取出服务端使用的id，使用后string形式置入其Tag
     *
     * @param tag
     * @return
     */
    public static String getIdByTag(Object tag) {
        // The null check keeps a missing tag as null; String.valueOf(Object) on its own would give
        // the text "null". An Integer tag of 12 becomes "12".
        return tag != null ? String.valueOf(tag) : null;
    }

    /**
     * 取出服务端使用的id，使用后string形式置入其Tag
     *
     * @param et
     * @return
     */
    public static String getIdByEtTag(EditText et) {
        // Reads the id stored on the field's tag rather than its visible text. A null EditText
        // throws NullPointerException.
        return getIdByTag(et.getTag());
    }


    /**
     * Ad categories: "0" for meetings, "1" for everything else.
     */
    public static final String TYPE_AD_MEETING = "0";
    public static final String TYPE_AD_OTHER = "1";
    /**
     * 预占
     */
    public static final String TYPE_ORDER_VIEW_ALL = "2";
    /**
     * View scope codes: "2" for all, "1" for a specified target, while "3" marks a multi-party
     * connection.
     */
    public static final String TYPE_ORDER_VIEW_SPECIFIED = "1";
    /**
     * 连线
     */
    public static final String TYPE_ORDER_SEVERAL = "3";
    /**
     * 会诊预约状态，1没有处理，2处理中，3协作中，4、结束
     */
    public static final String TYPE_APPLY_APPOINTMENT_PRE = "1";
    /**
     * Appointment progress runs in order from "1" (untouched) through "4" (finished).
     */
    public static final String TYPE_APPLY_APPOINTMENT_CALLING = "2";
    public static final String TYPE_APPLY_APPOINTMENT_CONSULTATING = "3";
    public static final String TYPE_APPLY_APPOINTMENT_FINISH = "4";

    /**
     * Status labels come as hard-coded Chinese/English pairs rather than string resources, so the
     * caller picks the variant for the current language. Some wording repeats across groups; for
     * example, both "ended" pairs carry the same text.
     */
    public static final String TYPE_STATUS_APPLY_FAILURE = "预约失败";
    public static final String TYPE_STATUS_APPLY_FAILURE_EN = "Consultation appointment is not scheduled successfully";
    public static final String TYPE_STATUS_APPLY_SUCCESS = "预约成功";
    public static final String TYPE_STATUS_APPLY_SUCCESS_EN = "Consultation appointment is scheduled";
    public static final String TYPE_STATUS_APPLY_PRECESSING = "处理中";
    public static final String TYPE_STATUS_APPLY_PRECESSING_EN = "Processing";
    public static final String TYPE_STATUS_APPLY_CANCEL = "已取消";
    public static final String TYPE_STATUS_APPLY_CANCEL_EN = "Cancelled";
    public static final String TYPE_STATUS_APPLY_VOER = "已结束";
    public static final String TYPE_STATUS_APPLY_VOER_EN = "End";

    /**
     * Remote-consultation labels follow the same pairing, with an _EN suffix on the English
     * variant.
     */
    public static final String TYPE_STATUS_REMOTE_OVER = "已结束";
    public static final String TYPE_STATUS_REMOTE_OVER_EN = "End";
    public static final String TYPE_STATUS_REMOTE_EXPIRE = "已过期";
    public static final String TYPE_STATUS_REMOTE_EXPIRE_EN = "Expired";
    public static final String TYPE_STATUS_REMOTE_PRECESSING = "待处理";
    public static final String TYPE_STATUS_REMOTE_PRECESSING_EN = "Pending";
    public static final String TYPE_STATUS_REMOTE_CONSULTATING = "协作中";
    public static final String TYPE_STATUS_REMOTE_CONSULTATING_EN = "Consultation in action";
    public static final String TYPE_STATUS_REMOTE_CANCEL = "已取消";
    public static final String TYPE_STATUS_REMOTE_CANCEL_EN = "Cancelled";
    public static final String TYPE_STATUS_REMOTE_REFUSE = "已拒绝";
    public static final String TYPE_STATUS_REMOTE_REFUSE_EN = "Rejected";
    public static final String TYPE_STATUS_REMOTE_ACCEPT = "已接受";
    public static final String TYPE_STATUS_REMOTE_ACCEPT_EN = "Accepted";

    /**
     * Splits a reading such as "136/80" on "/" and puts "136" in tvHigh and "80" in tvLow; any
     * further parts are ignored.
     */
    public static void initBloodPressure(String bloodPressure, TextView tvHigh, TextView tvLow) {

        // Null or empty input leaves both views unchanged, still showing their previous text.
        if (!TextUtils.isEmpty(bloodPressure)) {
            String[] bloodPressurees = bloodPressure.split(Constant.SPLIT_OF_BLOOD_PRESSURE);

            if (bloodPressurees != null) {

                if (bloodPressurees.length > 0) {
                    tvHigh.setText(bloodPressurees[0]);
                }

                // String.split drops trailing empty strings, so "136/" or "136" gives one part:
                // only tvHigh is set and tvLow keeps its old text.
                if (bloodPressurees.length > 1) {
                    tvLow.setText(bloodPressurees[1]);
                }
            }
        }

    }
}
