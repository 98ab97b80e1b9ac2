/*
 * Shows a date picker and an optional 24-hour time picker in a dialog, preloaded from the time
 * string in PickTimeParams, and reports the choice as a formatted string plus its parts. onCreate
 * binds the views, resizes the pickers' inner NumberPicker columns, hides the time picker in
 * date-only mode, parses the initial time and caps the date at today when the no-future rule is
 * on. The confirm button checks that rule again against the full chosen instant, calls the
 * listener and then falls through into the cancel branch to dismiss.
 */
package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ToastUtils;
import com.netease.nim.avchatkit.common.util.ScreenUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择器对话框
 */

public class PickTimeDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.datepicker)
    DatePicker mDatePicker;
    @BindView(R.id.timepicker)
    TimePicker mTimePicker;
    private Context mContext;
    private boolean mIsWithouHMS;
    private PickTimeParams mPickTimeParams;
    private PickTimeDialog.OnPickTimeListener mOnPickTimeListener;
    /**
     * Set at the start of onCreate; every column width and margin below is a multiple of it.
     */
    private int mDp5;//5dp转px

    public PickTimeDialog(Context context,PickTimeParams params,OnPickTimeListener listener) {
        super(context, R.style.picktime);
        this.mContext = context;
        mPickTimeParams = params;
        mOnPickTimeListener = listener;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDp5 = ScreenUtil.dip2px(5);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_time);
        // Must follow setContentView, because binding looks up the title, date picker and time
        // picker in the dialog's window content.
        ButterKnife.bind(this);

        mIsWithouHMS = mPickTimeParams.isWithouHMS();
        //日期
        resizePikcer(true,mDatePicker,mDp5,mDp5);

        if (mIsWithouHMS) {
            //时分秒
            mTimePicker.setVisibility(View.GONE);
        } else {
            resizePikcer(false,mTimePicker,0,0);
            mTimePicker.setIs24HourView(true);
            mTimePicker.setVisibility(View.VISIBLE);

        }

        String title = mPickTimeParams.getTitle();
        mTvTitle.setText(title);


        String time = mPickTimeParams.getTime();
        // The pattern must suit the incoming string. In date-only mode a full timestamp still
        // parses, because SimpleDateFormat ignores trailing text. In full mode a date-only string
        // fails and is dropped by the catch below.
        SimpleDateFormat dateFormat = new SimpleDateFormat(mIsWithouHMS? "yyyy-MM-dd":SF_PATTERN);
        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = dateFormat.parse(time);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                //年月日
                mDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);

                //时分
                mTimePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
                mTimePicker.setCurrentMinute(c.get(Calendar.MINUTE));
            } catch (ParseException e) {
                // On an unparsable string the pickers keep their defaults and no message is shown.
                e.printStackTrace();
            }
        }


        if (mPickTimeParams.isSmallOrEqualCurrent()) {
            // This limits only the date columns; a later hour on today's date can still be picked,
            // and onClick rejects it.
            mDatePicker.setMaxDate(System.currentTimeMillis());
        }

    }

    /**
     * 重新布置视图，因为年视图要比月视图宽一些
     * @param isYearPicker 是否是日期选择器
     */
    private void resizePikcer(boolean isYearPicker,FrameLayout mRootLayout,int paddingStart,int paddingEnd) {
        // Example with mDp5 at 10 px: the date picker's first column gets 100 px and the others 90
        // px. The first column has no start margin and the last has no end margin, so neighbouring
        // columns sit 20 px apart. The time picker passes zero margins, so its 90 px columns
        // touch.
        List<NumberPicker> npList = findNumberPicker(isYearPicker,mRootLayout);
        int size = npList == null ? 0 : npList.size();
        int dp50 = mDp5 * 10;
        int dp45 = mDp5 * 9;
        for (int i = 0; i < size; i++) {
            NumberPicker retVal = npList.get(i);
            //第一个是年视图，宽度要比其他宽5dp
            int width = isYearPicker && i == 0 ? dp50 : dp45;
            resizeNumberPicker(retVal,width,i == 0? 0:paddingStart,i == (size-1)? 0:paddingEnd);
        }
    }

    /**
     * 重新布置每个NumberPicker的宽度
     */
    private void resizeNumberPicker(NumberPicker np,int width,int paddingStart,int paddingEnd){
        // Replacing the layout params assumes each NumberPicker sits in a LinearLayout; the height
        // wraps its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(paddingStart,0,paddingEnd,0);
        np.setLayoutParams(params);

    }

    /**
     * 递归查找布局中所有的NumberPicker
     */
    private List<NumberPicker> findNumberPicker(boolean isDatePicker,ViewGroup mRootLayout){
        // The search is depth-first in child order and descends only into LinearLayout children,
        // so pickers inside other container types are not found. For the time picker, every
        // visited group, the root included, has its padding cleared along the way.
        List<NumberPicker> retVal = new ArrayList<>();
        if (mRootLayout == null) {
            return retVal;
        }
        if (!isDatePicker) {
            mRootLayout.setPadding(0,0,0,0);

        }
        for (int i = 0;i < mRootLayout.getChildCount(); i++) {
            View child = mRootLayout.getChildAt(i);
            if (child instanceof NumberPicker) {
                retVal.add((NumberPicker) child);
            } else if(child instanceof LinearLayout) {
                List<NumberPicker> result = findNumberPicker(isDatePicker,(ViewGroup) child);
                if (result.size() > 0) {
                    retVal.addAll(result);
                }
            }
        }
        return retVal;
    }


    /**
     * Parse pattern used when hours, minutes and seconds are wanted; the string built in onClick
     * always has this shape, with seconds fixed at 00.
     */
    private static String SF_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @OnClick({R.id.iv_cancel,R.id.btn_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ensure:
                // getMonth is zero-based: index 2 is written as "03" after the +1 below, while the
                // listener receives the raw 2.
                int year = mDatePicker.getYear();
                int monthOfYear = mDatePicker.getMonth();
                int dayOfMonth = mDatePicker.getDayOfMonth();
                int hourOfDay = mTimePicker.getCurrentHour();
                int minute = mTimePicker.getCurrentMinute();
                // In date-only mode the hidden time picker is still read, so its values are
                // overridden to report midnight.
                if (mIsWithouHMS) {
                    hourOfDay = 0;
                    minute = 0;
                }
                DecimalFormat fmt = new DecimalFormat("00");
                String strTime = year + "-" + fmt.format(monthOfYear + 1) + "-" +
                        fmt.format(dayOfMonth) + " " + fmt.format(hourOfDay) + ":" + fmt.format(minute)
                        + ":" + "00";

                if (mPickTimeParams.isSmallOrEqualCurrent()) {
                    Calendar c = Calendar.getInstance();
                    // Seconds and milliseconds keep the values from Calendar.getInstance(); only
                    // year through minute come from the pickers.
                    c.set(year,monthOfYear,dayOfMonth,hourOfDay,minute);
                    Date inputTime = c.getTime();
                    Date currentTime = new Date(System.currentTimeMillis());
                    //选择的时间不能晚于当前时间
                    if (inputTime.compareTo(currentTime) == 1) {
                        ToastUtils.show(getContext(),"不能大于当前时间");
                        // Returning here skips the dismiss below, so the dialog stays open for
                        // another choice.
                        return;
                    }
                }
                if (mOnPickTimeListener != null) {
                    // This dialog always passes 0 as the last argument.
                    mOnPickTimeListener.onPickItem(strTime,year,monthOfYear,dayOfMonth,hourOfDay,minute,0);
                }
                //回调后继续关闭对话框

            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives the "yyyy-MM-dd HH:mm:00" string, the zero-based month and the other picked parts;
     * hour and minute are 0 in date-only mode.
     */
    public interface OnPickTimeListener{
        void onPickItem(String data, int year, int month, int day, int hour, int minute, int position);
    }


}
