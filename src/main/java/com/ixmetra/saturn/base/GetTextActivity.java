/*
 * Shows a text-entry screen configured entirely from Intent extras and returns the trimmed text to
 * the caller. onCreate reads each extra and applies defaults: a save label, one line, no length
 * limit, a hidden delete icon, and refusal of empty results. It then sets up the field, the title
 * bar and the remaining-character counter, wires the listeners and opens the soft keyboard. The
 * top-right button validates the text and finishes with RESULT_OK, carrying the text under
 * EDITTEXT_CONTENT. The counter watcher and the length filter exist only when a positive maximum
 * is given.
 */
package com.ixmetra.saturn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmetra.saturn.R;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GetTextActivity extends BaseActivity {

    private String mTitle, mTopRightText, mTopPrompt,mHint, mContent;
    private boolean mDelIconVisible, mResultAllowEmpty;
    private int mMaxWords, mLines;
    /**
     * Zero means no input type was passed, and the layout's own input type stays in effect.
     */
    private int mInputType = 0;
    /**
     * Label for the top-right button when the caller passes none or an empty string.
     */
    private static final String TOP_RIGHT_TEXT_DEFAULT = "保存";
    /**
     * Extra keys shared with GetText's builder. onCreate reads each of them once.
     */
    public static String TITLE = "title";
    public static String TOP_RIGHT_TEXT = "top_right_text";
    public static String TOP_PROMPT = "top_prompt";
    public static String EDITTEXT_HINT = "edittext_hint";
    public static String EDITTEXT_CONTENT = "edittext_content";
    public static String EDITTEXT_MAX_WORDS = "edittext_max_words";
    public static String EDITTEXT_END_STR = "edittext_end_str";
    public static String EDITTEXT_LINES  = "edittext_lines";
    public static String EDITTEXT_DEL_ICON_VISIBLE  = "edittext_del_icon_visible";
    public static String RESULT_ALLOW_EMPTY  = "result_allow_empty";
    public static String INPUT_TYPE  = "input_type";
    private EditText mEditText;
    private TextView mTvEndStr, mTvNum, mTvTopTitle, mTvTopRight, mTvTopPrompt, mTvClear;
    private ImageView mIvDelete;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_get_text;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected Map<String, String> getSHA1Map() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEditText = (EditText) findViewById(R.id.et_string);
        mTvTopTitle = (TextView) findViewById(R.id.tv_title);
        mTvTopRight = (TextView) findViewById(R.id.tv_top_right);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvEndStr = (TextView) findViewById(R.id.tv_end);
        mTvTopPrompt = (TextView) findViewById(R.id.tv_top_prompt);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mTvClear = (TextView) findViewById(R.id.tv_clear);

        mInputType = getIntent().getIntExtra(INPUT_TYPE, 0);
        // Only positive values are applied, so 0 keeps the EditText's layout-defined input type.
        if (mInputType>0) {
            mEditText.setInputType(mInputType);
        }

        String endStr = getIntent().getStringExtra(EDITTEXT_END_STR);
        if (!TextUtils.isEmpty(endStr)) {
            mTvEndStr.setText(endStr);
            mTvEndStr.setVisibility(View.VISIBLE);
        }

        // title
        mTitle = getIntent().getStringExtra(TITLE);
        mTopRightText = getIntent().getStringExtra(TOP_RIGHT_TEXT);
        mTopPrompt = getIntent().getStringExtra(TOP_PROMPT);
        if (!TextUtils.isEmpty(mTopPrompt)) {
            mTvTopPrompt.setVisibility(View.VISIBLE);
            mTvTopPrompt.setText(mTopPrompt);
        }

        mHint = getIntent().getStringExtra(EDITTEXT_HINT);
        mContent = getIntent().getStringExtra(EDITTEXT_CONTENT);
        mContent = (mContent==null)?"":mContent;// 不能为空否则下面计算剩余字数有错误

        if (TextUtils.isEmpty(mTopRightText)){
            mTopRightText = TOP_RIGHT_TEXT_DEFAULT;
        }

        // Defaults to one line. With 1 the field is also made single-line below, so Enter does not
        // insert a newline.
        mLines = getIntent().getIntExtra(EDITTEXT_LINES, 1);
        mDelIconVisible = getIntent().getBooleanExtra(EDITTEXT_DEL_ICON_VISIBLE, false);
        mIvDelete.setVisibility(mDelIconVisible ? View.VISIBLE : View.GONE);
        mResultAllowEmpty = getIntent().getBooleanExtra(RESULT_ALLOW_EMPTY, false);

        mMaxWords = getIntent().getIntExtra(EDITTEXT_MAX_WORDS, 0);
        if (mMaxWords > 0) {
            // Shows how many characters remain for the preset content, clamped at zero. With a
            // limit of 20 and content "hello", it shows 15.
            mTvNum.setText((mMaxWords - mContent.length() <= 0) ? "0" : (mMaxWords - mContent.length()) + "");
            int maxLen = mMaxWords;
            // 限制为最大字数
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLen)};
            // The filter is installed before setText below, so preset content longer than the
            // limit is cut to its first mMaxWords characters.
            mEditText.setFilters(filters);
        } else {
            mTvNum.setVisibility(View.GONE);
        }

        mEditText.setLines(mLines);
        if (1 == mLines) {
            mEditText.setSingleLine(true);
        }

        mEditText.setHint(mHint);
        // Only a missing hint falls back to the title. An empty hint is kept as it is.
        if (mHint == null) {
            mEditText.setHint(mTitle);
        }

        mEditText.setText(mContent);
        mTvTopTitle.setText(mTitle);
        mTvTopRight.setVisibility(View.VISIBLE);
        mTvTopRight.setText(mTopRightText);

        if (!TextUtils.isEmpty(mContent)) {
            // Moves the cursor to the end of the preset text so typing appends to it.
            mEditText.setSelection(mEditText.getText().length());
        }

        setListener();
        displayKeyboard();
    }

    private void setListener() {
        mTvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims before checking, so the trimmed text is both what is validated and what is
                // returned.
                mContent = mEditText.getText().toString().trim();
                // When empty results are refused, the screen stays open and only a toast is shown.
                if (!mResultAllowEmpty && mContent.length() < 1) {
                    showToast("内容不能为空");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EDITTEXT_CONTENT, mContent);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        if (mMaxWords>0){
            // Registered only when a limit is set, matching the counter being hidden otherwise.
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The counter counts every character, as the filter does.
                    // With a limit of 10, "abc  " shows 5.
                    mTvNum.setText((mMaxWords - mEditText.getText().toString().length()) + "");
                }
            });
        }

        // Clearing the field also fires the counter watcher, which resets the shown count to the
        // full limit.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });

        // Does the same as the delete icon, by clearing the Editable in place.
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.getText().clear();
            }
        });
    }

    private void displayKeyboard() {
        // Places the cursor at the end of the text, capped at the limit. Content of 8 characters
        // with a limit of 5 gives 5. With no limit (0) and content "abc", the first test fails and
        // the limit is not positive, so 3 is used.
        mEditText.setSelection((mContent.length() <= mMaxWords) ? mContent.length() : mMaxWords > 0 ? mMaxWords : mContent.length());
        final Timer timer = new Timer();
        // The task runs once after 555 ms on the Timer's own thread. It cancels the timer first,
        // so the timer thread ends after that single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
            }
        }, 555);
    }
}
