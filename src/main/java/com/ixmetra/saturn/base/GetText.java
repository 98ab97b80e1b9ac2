/*
 * Builds the launch Intent for GetTextActivity, a screen where the user enters text, and starts
 * that screen for a result. Each setter on GetTextBuild writes one extra into a single Intent held
 * by the builder, using the keys defined by GetTextActivity. The startActivity overloads then
 * point that Intent at the activity and launch it from an Activity or a Fragment. The caller gets
 * the text back in onActivityResult under EDITTEXT_CONTENT, with either the request code it passed
 * or REUQEST_CODE_GET_TEXT.
 */
package com.ixmetra.saturn.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class GetText {

    /**
     * Default request code for the one-argument startActivity overloads. A caller's
     * onActivityResult should match on it unless the caller passed its own code.
     */
    public static final int REUQEST_CODE_GET_TEXT = 9339;
    /**
     * Aliases the activity's key so callers can read the result extra without referring to
     * GetTextActivity.
     */
    public static final String EDITTEXT_CONTENT = GetTextActivity.EDITTEXT_CONTENT;

    public static GetTextBuild Builder() {
        return new GetTextBuild();
    }

    public static class GetTextBuild {
        private Bundle mOptions;
        /**
         * Every setter writes into this one Intent, so values build up across calls. A later call
         * with the same key overwrites the earlier value.
         */
        private Intent mIntent;

        public GetTextBuild() {
            mOptions = new Bundle();
            mIntent = new Intent();
        }

        public void startActivity(Activity activity) {
            // Delegates to the two-argument overload with the default request code.
            startActivity(activity, REUQEST_CODE_GET_TEXT);
        }

        public void startActivity(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }

        public void startActivity(Fragment fragment) {
            startActivity(fragment, REUQEST_CODE_GET_TEXT);
        }

        public void startActivity(Fragment fragment, int requestCode) {
            // The result is delivered to the fragment's onActivityResult. getContext supplies the
            // Context needed to resolve the target class.
            fragment.startActivityForResult(getIntent(fragment.getContext()), requestCode);
        }

        /**
         * Sets the target class only at launch time, then merges mOptions into the extras the
         * setters already put.
         */
        private Intent getIntent(Context context) {
            mIntent.setClass(context, GetTextActivity.class);
            mIntent.putExtras(mOptions);
            return mIntent;
        }

        /**
         * 设置标题
         */
        public GetTextBuild setTitle(String title) {
            mIntent.putExtra(GetTextActivity.TITLE, title);
            return this;
        }

        /**
         * 设置标题右侧提示(默认保存)
         */
        public GetTextBuild setTopRightText(String text) {
            mIntent.putExtra(GetTextActivity.TOP_RIGHT_TEXT, text);
            return this;
        }

        /**
         * 设置输入类型
         */
        public GetTextBuild setEditInputType(int inputType) {
            mIntent.putExtra(GetTextActivity.INPUT_TYPE, inputType);
            return this;
        }

        /**
         * 设置输入框提示内容
         */
        public GetTextBuild setEditTextHint(String hint) {
            mIntent.putExtra(GetTextActivity.EDITTEXT_HINT, hint);
            return this;
        }

        /**
         * 设置输入框默认内容
         */
        public GetTextBuild setEditTextContent(String content) {
            mIntent.putExtra(GetTextActivity.EDITTEXT_CONTENT, content);
            return this;
        }

        /**
         * 设置输入框行数(默认1)
         */
        public GetTextBuild setEditTextLines(int lines) {
            mIntent.putExtra(GetTextActivity.EDITTEXT_LINES, lines);
            return this;
        }

        /**
         * 设置最大字符数（默认不限制，大于0时起作用）
         */
        public GetTextBuild setEditTextMaxWords(int count) {
            // The activity applies the limit and shows the remaining-character counter only when
            // count is greater than 0.
            mIntent.putExtra(GetTextActivity.EDITTEXT_MAX_WORDS, count);
            return this;
        }

        /**
         * 设置输入框右侧文字
         */
        public GetTextBuild setEditTextEndStr(String endStr) {
            mIntent.putExtra(GetTextActivity.EDITTEXT_END_STR, endStr);
            return this;
        }

        /**
         * The activity shows this prompt above the field only when it is non-empty.
         */
        public GetTextBuild setTopPrompt(String topPrompt) {
            mIntent.putExtra(GetTextActivity.TOP_PROMPT, topPrompt);
            return this;
        }

        /**
         * 设置删除钮是否可见
         */
        public GetTextBuild setEditTextDeleteVisible(boolean deleteVisible) {
            mIntent.putExtra(GetTextActivity.EDITTEXT_DEL_ICON_VISIBLE, deleteVisible);
            return this;
        }

        /**
         * 设置结果是否允许为空
         */
        public GetTextBuild setResultAllowEmpty(boolean result) {
            // The activity trims the text before this check, so input made only of spaces counts
            // as empty.
            mIntent.putExtra(GetTextActivity.RESULT_ALLOW_EMPTY, result);
            return this;
        }
    }
}
