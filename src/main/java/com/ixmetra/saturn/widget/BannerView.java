/*
 * Shows a list of ads as an endless, self-advancing pager with a dot indicator, and opens an ad's
 * URL in a web page when it is tapped. setData passes the list to the inner adapter and sets the
 * indicator to one dot per ad. On the first non-empty list it jumps to page 10000, so the user can
 * swipe either way. Each pager page maps to an ad by page modulo ad count. A handler message every
 * 6 seconds moves one page forward until the view is detached.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.NewsAndLiveWebViewActivity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.live.entity.AdBean;
import com.ixmetra.saturn.request.GlideManage;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerView extends FrameLayout {
    /**
     * Delay in milliseconds between automatic page advances, applied to each rescheduled handler
     * message.
     */
    private static final int SLIP_INTERVAL = 6000;
    private ViewPager mVpBanner;
    private BannerAdapter mAdapter;
    private MagicIndicator magicIndicator;
    private ScaleCircleNavigator mScaleCircleNavigator;
    /**
     * Last pager page reported as selected; it holds the raw page number, not an ad index.
     */
    private int mPosition = 0;
    /*是否已跳转到第10000页*/
    private boolean mPosition10000 = false;

    public static final String TYPE_NEWS = "NEWS";
    public static final String TYPE_MEETING = "MEETING";
    /**
     * Stored by setNewsOrMeetingType; clicks in the adapter pass the literal "AD" instead.
     */
    private String mNewsOrMeetingType;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }



    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_banner, this);
        mVpBanner = view.findViewById(R.id.vp_banner);
        magicIndicator = view.findViewById(R.id.magic_indicator);

        mAdapter = new BannerAdapter(context, null);
        mVpBanner.setAdapter(mAdapter);
        initMagicIndicator(context);
        // mHandler is set by a field initializer, so it already exists when the constructor body
        // reaches this call, and the first tick is scheduled here.
        interval(true);
    }

    private void initMagicIndicator(Context context) {

        mScaleCircleNavigator = new ScaleCircleNavigator(context);
        // Placeholder count of one until setData supplies the real number of ads.
        mScaleCircleNavigator.setCircleCount(1);
        mScaleCircleNavigator.setNormalCircleColor(Color.WHITE);
        mScaleCircleNavigator.setSelectedCircleColor(getResources().getColor( R.color.colorPrimary));
        magicIndicator.setNavigator(mScaleCircleNavigator);

        mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reduces the raw page to an ad index so the indicator, with one circle per ad,
                // follows the endless pager; e.g. with 3 ads, page 10001 becomes circle 2.
                position = position % mAdapter.getDataSize();
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                position = position % mAdapter.getDataSize();
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public void setData(List<AdBean> data) {
        mAdapter.setData(data);

        int size = mAdapter.getDataSize();
        mScaleCircleNavigator.setCircleCount(size);
        mScaleCircleNavigator.notifyDataSetChanged();
        // The jump happens once per view: later setData calls keep the current raw page, and its
        // ad index is recomputed against the new size. With 3 ads, page 10000 first shows ad 10000
        // % 3 = 1.
        if (mPosition10000 == false && data != null && data.size() > 0) {
            mPosition10000 = true;
            // Passing false avoids an animated scroll across 10000 pages.
            mVpBanner.setCurrentItem(10000, false);
        }
        // A null or empty list hides the banner and empties the adapter.
        setVisibility(data == null || data.size() == 0 ? GONE : VISIBLE);
    }

    public List<AdBean> getData() {
        return mAdapter.getData();
    }
    public int getDataSize() {
        return mAdapter.getDataSize();
    }

    public void setNewsOrMeetingType(String type) {
        mNewsOrMeetingType = type;
    }

    /**
     * Maps each virtual page to the ad at position % size and inflates a fresh item view for every
     * page it creates.
     */
    private class BannerAdapter extends PagerAdapter {
        private Context mContext;
        private List<AdBean> mData;

        public BannerAdapter(Context context, List<AdBean> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages while it holds any ad, which makes the pager endless in both
            // directions from page 10000.
            return getDataSize() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bannerview, null, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView ivBanner = view.findViewById(R.id.iv_banner);

            // This index is captured by the click listener below for this page.
            int index = position % mData.size();

            AdBean banner = mData.get(position %  mData.size());

            GlideManage.showImage(mContext, ivBanner, banner.getPic());
            tvTitle.setText(banner.getTitle());

            // The page must be added to the container here; destroyItem later removes the same
            // object when the pager drops the page.
            container.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list may have been replaced by a shorter one since this page was built,
                    // so an index past the current size is ignored rather than read.
                    if (index >= getDataSize()) {
                        return;
                    }
                    AdBean adBean = mData.get(index);
                    if (TextUtils.isEmpty(adBean.getUrl())) {
                        return;
                    }
                    // Ads of type "0" do nothing on tap; any other type, null included, opens the
                    // URL with sharing on and the title bar hidden.
                    if (!"0".equals(adBean.getType())) {
                        SimpleWebView.Builder(mContext)
                                .setUrl( adBean.getUrl())
                                .setTitleVisible(false)
                                .setShareVisible(true)
                                .setShareTitle(adBean.getTitle())
                                .setShareImageUrl(adBean.getPic())
                                .setNewsOrMeetingId(adBean.getId())
                                .setNewsOrMeetingType("AD")
                                .startActivity(NewsAndLiveWebViewActivity.class);

                    }
                }
            });

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void setData(List<AdBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public List<AdBean> getData() {
            return mData;
        }

        public int getDataSize() {
            // Null data counts as zero ads, which makes getCount return 0.
            return mData == null ? 0 :  mData.size();
        }
    }
    /**
     * true schedules one tick after SLIP_INTERVAL; false cancels every pending tick. After the
     * handler is cleared on detach, both do nothing.
     */
    private void interval(boolean isStart) {
        if (mHandler == null) {
            return;
        }
        if (isStart) {
            mHandler.sendEmptyMessageDelayed(0x1234, SLIP_INTERVAL);
        } else {
            mHandler.removeCallbacksAndMessages(null);
        }

    }
    /**
     * A tick advances one page only while the banner is on screen and holds at least two ads. It
     * then always schedules the next tick, so the loop keeps running while idle.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isShown()
                    && getVisibility() == VISIBLE
                    && mAdapter.getData() != null
                    && mAdapter.getData().size() > 1) {
                int position = mVpBanner.getCurrentItem();
                position++;
                int i = position % mAdapter.getData().size();
                Log.d("BannerView", "handleMessage: position=" + position);
                // Animated move to the next raw page; the endless page count means there is no
                // wrap-around to handle.
                mVpBanner.setCurrentItem(position);
            }
            interval(true);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the messages and dropping the handler stops the tick loop. interval then
        // returns early, so auto-advance does not restart if the view is attached again.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDetachedFromWindow();
    }
}
