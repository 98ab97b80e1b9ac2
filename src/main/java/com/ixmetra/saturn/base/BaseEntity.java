/*
 * Carries the status part of a server reply: a success flag, an error code and an error message in
 * two variants. isSuccess turns the nullable flag into a boolean, and getErrormsgByLanguage picks
 * the message for the user's language setting. The Parcelable methods write and read the four
 * fields in one matching order.
 */
package com.ixmetra.saturn.base;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixmetra.saturn.util.LanguageUtil;

public class BaseEntity implements Parcelable {

    private String errormsg;
    private Integer success;
    private String errorcode;
    private String errormsg_en;


    public String getErrormsgByLanguage(Context context) {
        // Starts from errormsg, so any language value other than "1" or "2", including null,
        // yields the default message.
        String errormsg = this.errormsg;

        String language= LanguageUtil.getLangUserSetOrDefault(context);
        if ("1".equals(language)) {
            errormsg = this.errormsg;
        }else if ("2".equals(language)) {
            errormsg = this.errormsg_en;
            // For "2", an empty or null errormsg_en falls back to errormsg. For example,
            // errormsg_en "" with errormsg "x" returns "x".
            if (TextUtils.isEmpty(errormsg)) {
                errormsg = this.errormsg;
            }
        }
        return errormsg;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getErrormsg_en() {
        return errormsg_en;
    }

    public void setErrormsg_en(String errormsg_en) {
        this.errormsg_en = errormsg_en;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public boolean isSuccess() {
        // Only exactly 1 counts as success, so null, 0 or 2 all return false. The null check comes
        // first because unboxing a null Integer would throw.
        if (success != null && success == 1) {
            return true;
        }
        return false;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public BaseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errormsg);
        // writeValue keeps a null success intact, which writeInt could not express. The
        // constructor reads it back with readValue at the same position.
        dest.writeValue(this.success);
        dest.writeString(this.errorcode);
        dest.writeString(this.errormsg_en);
    }

    protected BaseEntity(Parcel in) {
        this.errormsg = in.readString();
        this.success = (Integer) in.readValue(Integer.class.getClassLoader());
        this.errorcode = in.readString();
        this.errormsg_en = in.readString();
    }

    public static final Creator<BaseEntity> CREATOR = new Creator<BaseEntity>() {
        @Override
        public BaseEntity createFromParcel(Parcel source) {
            return new BaseEntity(source);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };
}
