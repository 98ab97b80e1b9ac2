/*
 * Shows a list of images full screen in a pager. The builder collects entries and a start index,
 * and startActivity sends them as Intent extras. init reads the extras back, falling back to an
 * empty list and index 0, attaches the adapter, and keeps the "n/total" counter in step with the
 * selected page. The adapter creates one ImageView per page and passes each entry to load, which
 * picks a Glide model by entry type.
 */
package com.ixmetra.saturn.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixmetra.saturn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows images full screen (local files, URLs or drawables), swiped through one by one, with
 * "n/total" below. A tap on an image closes the screen. Started through {@link #Builder()}.
 */
public class ShowBigImage extends BaseActivity {

    /**
     * Extra key for the ArrayList of ShowImageEntity. The builder writes it and init reads it.
     */
    public static final String KEY_IMAGE_LIST = "IMAGE_LIST";
    /**
     * Extra key for the index of the first page. init resets it to 0 when it is out of range.
     */
    public static final String KEY_SHOW_INDEX = "SHOW_INDEX";

    private ViewPager mVpImage;
    private TextView mTvIndex;
    /**
     * Images from the Intent, never null after init. Both the adapter's page count and the counter
     * text are read from it.
     */
    private List<ShowImageEntity> mImages;

    public static ShowBigImageBuilder Builder() {
        return new ShowBigImageBuilder();
    }

    public static class ShowBigImageBuilder {
        /**
         * Entries in the order they are added, so page order follows the order of the builder
         * calls.
         */
        private final ArrayList<ShowImageEntity> mImages = new ArrayList<>();
        /**
         * Defaults to 0. It is not checked here; init replaces any value outside the list with 0.
         */
        private int mShowIndex;

        /**
         * The image shown first (position in the list).
         */
        public ShowBigImageBuilder setShowIndex(int showIndex) {
            mShowIndex = showIndex;
            return this;
        }

        /**
         * A null list is ignored. Other lists have every element appended after the entries
         * already added.
         */
        public ShowBigImageBuilder addImageEntityList(List<ShowImageEntity> list) {
            if (list != null) {
                mImages.addAll(list);
            }
            return this;
        }

        public ShowBigImageBuilder addImageFile(String path) {
            mImages.add(new ShowImageEntity(ShowImageEntity.ShowImageType.FILE, path));
            return this;
        }

        public ShowBigImageBuilder addImageUrl(String url) {
            mImages.add(new ShowImageEntity(ShowImageEntity.ShowImageType.URL, url));
            return this;
        }

        /**
         * Can be called more than once; each call starts a new screen with the current list and
         * index.
         */
        public void startActivity(Context context) {
            Intent intent = new Intent(context, ShowBigImage.class);
            intent.putParcelableArrayListExtra(KEY_IMAGE_LIST, mImages);
            intent.putExtra(KEY_SHOW_INDEX, mShowIndex);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as an application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected void init() {
        mVpImage = (ViewPager) findViewById(R.id.vp_image);
        mTvIndex = (TextView) findViewById(R.id.tv_index);

        // A missing extra becomes an empty list, so later calls to size() and get() never meet
        // null.
        mImages = getIntent().getParcelableArrayListExtra(KEY_IMAGE_LIST);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        int index = getIntent().getIntExtra(KEY_SHOW_INDEX, 0);
        // With 3 images, an index of 5 or -1 becomes 0. With an empty list every index becomes 0.
        if (index < 0 || index >= mImages.size()) {
            index = 0;
        }

        mVpImage.setAdapter(new ImagePagerAdapter());
        mVpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Setting the page without animation does not report a selection when the page is already
        // current (index 0), so the next line sets the counter directly.
        mVpImage.setCurrentItem(index, false);
        showIndex(index);
    }

    /**
     * For example, position 1 of 3 images shows "2/3". With zero or one image the counter is
     * hidden.
     */
    private void showIndex(int position) {
        // One image needs no counter.
        if (mImages.size() > 1) {
            mTvIndex.setVisibility(View.VISIBLE);
            mTvIndex.setText((position + 1) + "/" + mImages.size());
        } else {
            mTvIndex.setVisibility(View.GONE);
        }
    }

    /**
     * Pages are bare ImageViews, and each view is also the key object returned to the pager.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so comparing identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any page closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view is added to the container before loading starts; destroyItem later removes
            // the same view.
            container.addView(imageView);
            load(imageView, mImages.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * DRAWABLE loads the resource id, FILE loads a File built from the path (null when there is no
     * path), and any other type, including a null type, loads the path string. The placeholder
     * shows while loading and the error drawable shows on failure.
     */
    private void load(ImageView imageView, ShowImageEntity entity) {
        RequestBuilder<?> builder;
        ShowImageEntity.ShowImageType type = entity.getType();
        if (type == ShowImageEntity.ShowImageType.DRAWABLE) {
            builder = Glide.with(this).load(entity.getResId());
        } else if (type == ShowImageEntity.ShowImageType.FILE) {
            builder = Glide.with(this).load(entity.getPath() == null ? null : new File(entity.getPath()));
        } else {
            builder = Glide.with(this).load(entity.getPath());
        }
        builder.apply(new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_error))
                .into(imageView);
    }
}
