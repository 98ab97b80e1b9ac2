/*
 * Works out a GRACE score from five inputs on one form. Every text change or Killip change calls
 * refreshScore, which takes getScore's sum of band points, or shows nothing until all five are
 * present. ensure copies the score, the trimmed inputs, the Killip id and a timestamp into the
 * bean it received, then returns that bean as the result. The fields are filled before the
 * listeners are attached, so the prefill does not overwrite the stored score.
 */
package com.ixmetra.saturn.chest;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.GraceBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * GRACE 评分：按年龄、心率、收缩压、血肌酐（mg/dL）和 Killip 分级，用 GRACE 入院（院内死亡风险）
 * 积分表计算分值，确定后把 GraceBean 以 "GRACE" 返回给病历编辑页（请求码 871）。
 */
public class GraceActivity extends BaseActivity {

    /**
     * The caller's onActivityResult must match on this code to tell this result apart from others.
     */
    private static final int REQUEST_CODE_GRACE = 871;
    private static final String KEY_GRACE = "GRACE";
    /** Killip 分级按钮，依次对应 id "1" 到 "4" */
    private static final int[] KILLIP_BUTTONS = {R.id.rb_killip_1, R.id.rb_killip_2, R.id.rb_killip_3, R.id.rb_killip_4};

    private EditText mEtAge;
    private EditText mEtHeartRate;
    private EditText mEtPressure;
    private EditText mEtCtnt;
    private RadioGroup mRgKillipLevel;
    private TextView mTvGraceValue;
    /**
     * Passed in by the caller, then updated in place and sent back by ensure.
     */
    private GraceBean mGraceBean;

    /**
     * @param graceBean 当前已填的评分项，作为本页初始值
     */
    public static void startActivityForResult(Activity activity, GraceBean graceBean) {
        Intent intent = new Intent(activity, GraceActivity.class);
        intent.putExtra(KEY_GRACE, graceBean);
        activity.startActivityForResult(intent, REQUEST_CODE_GRACE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_grace;
    }

    @Override
    protected String getTopTitle() {
        return "GRACE评分";
    }

    @Override
    protected void init() {
        mEtAge = (EditText) findViewById(R.id.et_age);
        mEtHeartRate = (EditText) findViewById(R.id.et_heart_rate);
        mEtPressure = (EditText) findViewById(R.id.et_pressure);
        mEtCtnt = (EditText) findViewById(R.id.et_ctnt);
        mRgKillipLevel = (RadioGroup) findViewById(R.id.rg_killip_level);
        mTvGraceValue = (TextView) findViewById(R.id.tv_grace_value);

        // When no bean was passed, a GraceBean is built from null, so the getters below always
        // have an object to read.
        mGraceBean = getIntent().getParcelableExtra(KEY_GRACE);
        if (mGraceBean == null) {
            mGraceBean = new GraceBean(null);
        }
        mEtAge.setText(mGraceBean.getGee_age());
        mEtHeartRate.setText(mGraceBean.getGee_heart_rate());
        mEtPressure.setText(mGraceBean.getGee_pressure());
        mEtCtnt.setText(mGraceBean.getGee_ctnt());
        // Checks the button whose position plus one equals the stored level. Any value other than
        // "1" to "4" leaves no button checked.
        for (int i = 0; i < KILLIP_BUTTONS.length; i++) {
            if (String.valueOf(i + 1).equals(mGraceBean.getGee_killip_level())) {
                mRgKillipLevel.check(KILLIP_BUTTONS[i]);
            }
        }
        // Shows the stored score as it is. Lines further down recompute it only when every input
        // is complete.
        mTvGraceValue.setText(mGraceBean.getGe_grace_value());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshScore();
            }
        };
        mEtAge.addTextChangedListener(textWatcher);
        mEtHeartRate.addTextChangedListener(textWatcher);
        mEtPressure.addTextChangedListener(textWatcher);
        mEtCtnt.addTextChangedListener(textWatcher);
        mRgKillipLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refreshScore();
            }
        });
        findViewById(R.id.btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensure();
            }
        });
        // 带入的评分项齐全时显示按它们算出的分值，否则保留带入的分值
        if (getScore() != null) {
            refreshScore();
        }
    }

    /**
     * Clears the displayed score whenever any input is missing or not a number.
     */
    private void refreshScore() {
        Integer score = getScore();
        mTvGraceValue.setText(score == null ? "" : String.valueOf(score));
    }

    /**
     * Leaves the screen open with a toast while any input is missing. Otherwise it saves the
     * values as entered, trimmed, and the score as a decimal string.
     */
    private void ensure() {
        Integer score = getScore();
        if (score == null) {
            showToast(R.string.chest_grace_incomplete);
            return;
        }
        mGraceBean.setGe_grace_value(String.valueOf(score));
        mGraceBean.setGee_age(mEtAge.getText().toString().trim());
        mGraceBean.setGee_heart_rate(mEtHeartRate.getText().toString().trim());
        mGraceBean.setGee_pressure(mEtPressure.getText().toString().trim());
        mGraceBean.setGee_ctnt(mEtCtnt.getText().toString().trim());
        mGraceBean.setGee_killip_level(getKillipLevel());
        // Stamps the time of confirmation in local time, for example "2000-01-31 14:05:00" in this
        // pattern.
        mGraceBean.setGee_create_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Intent data = new Intent();
        data.putExtra(KEY_GRACE, mGraceBean);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * @return 选中的 Killip 分级 id（"1" 到 "4"），未选为 null
     */
    private String getKillipLevel() {
        // Returns -1 when no button is checked, which matches no entry, so the method returns
        // null.
        int checkedId = mRgKillipLevel.getCheckedRadioButtonId();
        for (int i = 0; i < KILLIP_BUTTONS.length; i++) {
            if (KILLIP_BUTTONS[i] == checkedId) {
                return String.valueOf(i + 1);
            }
        }
        return null;
    }

    /**
     * @return 五项都已填时的 GRACE 积分，否则为 null
     */
    private Integer getScore() {
        // Example: age 65 gives 58, heart rate 80 gives 9, pressure 130 gives 34, creatinine 1.0
        // gives 7, and Killip "2" gives 20, for a total of 128.
        Double age = getNumber(mEtAge);
        Double heartRate = getNumber(mEtHeartRate);
        Double pressure = getNumber(mEtPressure);
        Double creatinine = getNumber(mEtCtnt);
        String killipLevel = getKillipLevel();
        if (age == null || heartRate == null || pressure == null || creatinine == null || killipLevel == null) {
            return null;
        }
        return getPointsOfAge(age) + getPointsOfHeartRate(heartRate) + getPointsOfPressure(pressure)
                + getPointsOfCreatinine(creatinine) + getPointsOfKillip(killipLevel);
    }

    /**
     * Empty text and text that Double.valueOf cannot parse, such as "abc", both return null, so
     * getScore treats them as missing.
     */
    private static Double getNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Each band includes its lower bound: 39.9 gives 8, 40 gives 25, and 90 or above gives 100.
     * Values below 30, including negative ones, give 0.
     */
    private static int getPointsOfAge(double age) {
        if (age < 30) {
            return 0;
        } else if (age < 40) {
            return 8;
        } else if (age < 50) {
            return 25;
        } else if (age < 60) {
            return 41;
        } else if (age < 70) {
            return 58;
        } else if (age < 80) {
            return 75;
        } else if (age < 90) {
            return 91;
        }
        return 100;
    }

    /**
     * Same banding: 49 gives 0, 50 gives 3, and 200 or above gives 46.
     */
    private static int getPointsOfHeartRate(double heartRate) {
        if (heartRate < 50) {
            return 0;
        } else if (heartRate < 70) {
            return 3;
        } else if (heartRate < 90) {
            return 9;
        } else if (heartRate < 110) {
            return 15;
        } else if (heartRate < 150) {
            return 24;
        } else if (heartRate < 200) {
            return 38;
        }
        return 46;
    }

    /** 收缩压 mmHg */
    private static int getPointsOfPressure(double pressure) {
        // Points fall as pressure rises: below 80 gives 58, 160 gives 10, and 200 or above gives
        // 0.
        if (pressure < 80) {
            return 58;
        } else if (pressure < 100) {
            return 53;
        } else if (pressure < 120) {
            return 43;
        } else if (pressure < 140) {
            return 34;
        } else if (pressure < 160) {
            return 24;
        } else if (pressure < 200) {
            return 10;
        }
        return 0;
    }

    /** 血肌酐 mg/dL */
    private static int getPointsOfCreatinine(double creatinine) {
        // Lower bounds are included: 1.59 gives 10, 1.6 gives 13, and 4.0 or above gives 28.
        if (creatinine < 0.4) {
            return 1;
        } else if (creatinine < 0.8) {
            return 4;
        } else if (creatinine < 1.2) {
            return 7;
        } else if (creatinine < 1.6) {
            return 10;
        } else if (creatinine < 2.0) {
            return 13;
        } else if (creatinine < 4.0) {
            return 21;
        }
        return 28;
    }

    private static int getPointsOfKillip(String killipLevel) {
        // The argument must not be null, because a switch on a null String throws; getScore checks
        // for null before calling. "1" and any unlisted value give 0.
        switch (killipLevel) {
            case "2":
                return 20;
            case "3":
                return 39;
            case "4":
                return 59;
            default:
                return 0;
        }
    }
}
