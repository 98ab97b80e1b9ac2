/*
 * Displays images given as one comma-separated string of URLs. newInstance stores the string in
 * the arguments, and init splits it and passes the parts to show. show adds one full-width
 * ImageView per URL to mLLContent, with adjustViewBounds so each view's height follows its image's
 * aspect ratio. The other two methods instead fill the three fixed views in mIvs by index.
 */
package com.ixmetra.saturn.live.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class LiveIntroFragment extends BaseFragment {
    private static final String PARAM_URL_PIC = "URL_PIC";

    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindViews({R.id.iv1, R.id.iv2, R.id.iv3})
    List<ImageView> mIvs;
    private String mPic;

    public static LiveIntroFragment newInstance(String pic) {
        LiveIntroFragment fragment = new LiveIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL_PIC, pic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_live_intro;
    }

    @Override
    public void init(View rootView) {
        if (getArguments() != null) {
            mPic = getArguments().getString(PARAM_URL_PIC);
            // Example: "a.jpg,b.jpg" produces two stacked ImageViews in that order.
            show(mPic.split(","));
        }
    }

    private void show(String[] pics) {
        for (String pic : pics) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setAdjustViewBounds(true);
            mLLContent.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            showImage(imageView, pic);
        }
    }

    private void showPic(String[] pics) {
        // Shows the fixed views at the same index as each URL; pics must have at most three
        // entries, otherwise mIvs.get throws IndexOutOfBoundsException.
        for (int i = 0; i < pics.length; i++) {
            mIvs.get(i).setVisibility(View.VISIBLE);
            showImage(mIvs.get(i), pics[i].replace("https", "http"));
        }
    }

    /**
     * Loads each URL as a Bitmap with Glide and sets it on the fixed view at the same index once
     * it is ready; finalI exists because the anonymous class can only capture an effectively final
     * value.
     */
    private void showLongPic(String[] pics) {
        for (int i = 0; i < pics.length; i++) {
            int finalI = i;
            Glide.with(this).asBitmap().load(pics[i]).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mIvs.get(finalI).setImageBitmap(resource);
                }
            });
        }
    }
}
