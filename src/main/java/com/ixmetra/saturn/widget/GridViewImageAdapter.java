/*
 * Backs a grid of image tiles held in one list of ShowImageEntity values; in ADD mode a drawable
 * tile at the end acts as the add button. add and addAll insert new entries before a trailing
 * drawable so that tile stays last, while remove, clear and replaceAll change the list and refresh
 * the grid. getView inflates or reuses a tile, sizes it, and shows delete icons on the leading
 * file and URL tiles. It sends taps to the add listener, the DICOM listener, or a ShowBigImage
 * viewer over the list without the add tile. Static helpers turn path lists into FILE or URL
 * entries and back.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.ShowBigImage;
import com.ixmetra.saturn.base.ShowImageEntity;
import com.ixmetra.saturn.base.ShowImageEntity.ShowImageType;
import com.ixmetra.saturn.request.GlideManage;

import java.util.ArrayList;
import java.util.List;

import static com.ixmetra.saturn.base.ShowImageEntity.ShowImageType.FILE;

public class GridViewImageAdapter extends BaseAdapter {

    /**
     * The one list behind the grid; in ADD mode its last entry is normally the add drawable, which
     * add and addAll keep last by inserting before it.
     */
    protected final List<ShowImageEntity> data = new ArrayList<ShowImageEntity>();
    private int mItemWidth = -1;
    private int mItemHeight = -1;
    private Context mContext;
    private Model mModel;
    private OnDelListener mOnDelListener;
    /**
     * Set by remove: true when the removed position was 0, false for any other position, and read
     * back through getTheFlag.
     */
    private boolean flag = false;

    /**
     * In ADD mode the list is seeded with the ic_picture_add tile before any image, so later add
     * calls insert ahead of it.
     */
    public GridViewImageAdapter(Context context, Model model, int itemWidth, int itemHeight) {
        super();
        mContext = context;
        mModel = model;
        if (mModel == Model.ADD) {
            add(new ShowImageEntity(R.drawable.ic_picture_add));
        }
        mItemHeight = itemHeight;
        mItemWidth = itemWidth;
    }

    public GridViewImageAdapter(Context context, Model model, int itemWidth, int itemHeight, int item) {
        super();
        mContext = context;
        mModel = model;
        if (mModel == Model.ADD) {
            add(new ShowImageEntity(R.drawable.upload_pic1));
        }
        mItemHeight = itemHeight;
        mItemWidth = itemWidth;
    }

    /**
     * Defaults to ADD mode with no fixed tile size.
     */
    public GridViewImageAdapter(Context context) {
        this(context, Model.ADD);
    }

    /**
     * Together with mCount, lets getView hide the add tile once the list is full; isAdd records
     * whether that tile is currently present.
     */
    private boolean mIsVisible = true;
    private boolean isAdd = true;
    private int mCount;

    /**
     * When isVisible is false, count is the image limit at which getView drops the add tile; with
     * count 9, a list of 10 entries loses its last one.
     */
    public void setAddVisibilty(int count, boolean isVisible) {
        mCount = count;
        mIsVisible = isVisible;
    }


    public GridViewImageAdapter(Context context, Model model) {
        this(context, model, -1, -1);
    }


    /**
     * SHOW_CIRCLE picks the avatar layout in getView, ADD enables the add tile and delete icons,
     * SHOW_DETAIL only sets FIT_XY, and SHOW_LIST gets no special handling in this class.
     */
    public enum Model {
        ADD, SHOW_DETAIL, SHOW_CIRCLE, SHOW_LIST
    }

    /**
     * True only for the last position holding an add tile's drawable (ic_picture_add, or
     * upload_pic1 from the five-argument constructor); a drawable at any other position does not
     * count as the add tile.
     */
    private boolean isAddImage(int position) {
        return
                position == data.size() - 1 &&
                        data.get(position).getType() == ShowImageType.DRAWABLE &&
                        (data.get(position).getResId() == R.drawable.ic_picture_add
                                || data.get(position).getResId() == R.drawable.upload_pic1);
    }

    /**
     * True as soon as one FILE entry is found; URL entries and the add drawable do not count.
     */
    public boolean hasPicture() {
        if (data == null) return false;
        for (ShowImageEntity entity : data) {
            if (entity.getType() == FILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The count includes the add tile when it is present.
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Ids are positions, so an item's id shifts after a remove before it.
     */
    public long getItemId(int position) {
        return position;
    }

    private ClickAddListener mOnClickAdd = null;
    private OnDicomClickListener mOnDicomClickListener = null;

    @Override
    public View getView(final int positionTemp, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no view to reuse, keeping both ImageViews in a ViewHolder
        // tag so later binds skip findViewById.
        if (convertView == null) {
            int layoutId = R.layout.grid_item_picture;
            if (mModel == Model.SHOW_CIRCLE) {
                layoutId = R.layout.grid_item_avatar;
            }
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(layoutId, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            holder.ivDel = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShowImageEntity entity = data.get(positionTemp);
        final ImageView iv = holder.iv;
        // Clears the previous picture so a reused tile does not keep showing an old image when no
        // new one is loaded.
        iv.setImageDrawable(null);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        if (mItemWidth > 0) {
            params.height = mItemHeight;
        }
        if (mItemHeight > 0) {
            params.width = mItemWidth;
        }
        if (mModel == Model.SHOW_DETAIL) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (mModel == Model.ADD) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            final ImageView ivDel = holder.ivDel;
            // The delete icon shows only on the first getFileCount() positions, which are the FILE
            // and URL tiles while the add tile stays last; three images plus the add tile show
            // icons at 0 to 2 but not at 3.
            if (positionTemp < getFileCount()) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
            // When the add tile is to be hidden, a bind removes the last entry once the list holds
            // mCount images plus that tile, and a later bind at another size puts it back, with
            // isAdd preventing a second copy.
            if (!mIsVisible) {
                if (getCount() == mCount + 1) {
                    this.data.remove(getCount() - 1);
                    this.notifyDataSetChanged();
                    isAdd = false;
                } else if (!isAdd) {
                    this.data.add(new ShowImageEntity(R.drawable.ic_picture_add));
                    isAdd = true;
                }
            }


            // The delete click captures this bind's position, so a recycled view removes the index
            // it was last bound to.
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remove(positionTemp);
                }
            });
        }
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap on the last-position add tile asks for more images; any other tap opens
                // the big-image viewer at this position, or goes to the DICOM listener when one is
                // set.
                if (isAddImage(positionTemp)) {
                    if (mOnClickAdd != null) mOnClickAdd.clickAdd();
                } else {
                    //列表中的图像点击查看大图相关
                    if (mOnDicomClickListener == null) {
                        if (isAddImage(data.size() - 1)) {
                            //不包括最后一张添加按钮
                            ShowBigImage.Builder().setShowIndex(positionTemp).addImageEntityList(data.subList(0, data.size() - 1)).startActivity(mContext);
                        } else {
                            //没有添加按钮，显示所有图片
                            ShowBigImage.Builder().setShowIndex(positionTemp).addImageEntityList(data).startActivity(mContext);
                        }
                    } else {
                        //列表中的Dicom文件单独处理
                        mOnDicomClickListener.click(positionTemp);
                    }
                }
            }
        });

        // FILE and URL images go through GlideManage only when the parent currently holds exactly
        // positionTemp children; drawables are set directly with a transparent background.
        switch (entity.getType()) {
            case FILE:
                try {
                    if (parent.getChildCount() == positionTemp)
                        GlideManage.showImage(mContext, iv, entity.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DRAWABLE:
                iv.setImageResource(entity.getResId());
                iv.setBackgroundResource(android.R.color.transparent);
                break;
            case URL:
                if (parent.getChildCount() == positionTemp)
                    GlideManage.showImage(mContext, iv, entity.getPath());
                break;
        }
        return convertView;
    }


    class ViewHolder {
        public ImageView iv;
        public ImageView ivDel;
    }


    /**
     * Counts FILE and URL entries, the same set getView uses for its delete-icon cut-off.
     */
    public int getFileCount() {
        int count = 0;
        for (ShowImageEntity entity : data) {
            if (entity.getType() == FILE || entity.getType() == ShowImageType.URL) {
                count++;
            }
        }
        return count;
    }

    /**
     * Out-of-range positions are ignored; otherwise the flag is set, the entry removed, and the
     * listener gets the removed position and the FILE and URL count left before the grid
     * refreshes.
     */
    public void remove(int position) {
        if (position < 0 || position > getCount() - 1) return;
        if (position == 0) {
            flag = true;
        } else {
            flag = false;
        }
        data.remove(position);
        if (mOnDelListener != null) {
            mOnDelListener.onDelImage(position, getFileCount());
        }
        notifyDataSetChanged();

    }

    /**
     * 判断是否是第一张图片或不是第一张
     */
    public boolean getTheFlag() {
        return flag;
    }

    /**
     * Null is ignored; when the last entry is a DRAWABLE the new entry goes just before it, so [a,
     * b, add] becomes [a, b, c, add].
     */
    public void add(ShowImageEntity entity) {
        if (entity == null) return;
        if (data.size() > 0) {
            if (data.get(data.size() - 1).getType() == ShowImageType.DRAWABLE) {
                data.add(data.size() - 1, entity);
            } else {
                data.add(entity);
            }
        } else {
            data.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Same placement rule as add, for a whole list inserted in its own order.
     */
    public void addAll(List<ShowImageEntity> data) {
        if (data == null) return;
        if (this.data.size() > 0) {
            if (this.data.get(this.data.size() - 1).getType() == ShowImageType.DRAWABLE) {
                this.data.addAll(this.data.size() - 1, data);
            } else {
                this.data.addAll(data);
            }
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every entry, the add tile included, then appends the given list in order.
     */
    public void replaceAll(List<ShowImageEntity> data) {
        if (data == null) return;
        this.data.clear();
        if (this.data.size() > 0) {
            if (this.data.get(this.data.size() - 1).getType() == ShowImageType.DRAWABLE) {
                this.data.addAll(this.data.size() - 1, data);
            } else {
                this.data.addAll(data);
            }
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Null input gives an empty list rather than null.
     */
    public static List<ShowImageEntity> generateFileImageBeans(List<String> pathList) {
        List<ShowImageEntity> imageBeanList = new ArrayList<ShowImageEntity>();
        if (pathList == null) return imageBeanList;
        for (String p : pathList) {
            imageBeanList.add(generateFileImageBean(p));
        }
        return imageBeanList;
    }

    /**
     * Keeps only FILE paths, in list order; URL and drawable entries are skipped.
     */
    public static List<String> generateFileArrays(List<ShowImageEntity> entities) {
        List<String> imageBeanList = new ArrayList<>();
        for (ShowImageEntity entity : entities) {
            if (entity.getType() == FILE) {
                imageBeanList.add(entity.getPath());
            }
        }
        return imageBeanList;
    }

    public static ShowImageEntity generateFileImageBean(String path) {
        return new ShowImageEntity(FILE, path);
    }

    public static ShowImageEntity generateUrlImageBean(String path) {
        return new ShowImageEntity(ShowImageType.URL, path);
    }

    public static ShowImageEntity generateUrlImageBean(String path, String other) {
        return new ShowImageEntity(ShowImageType.URL, path, other);
    }

    public static List<ShowImageEntity> generateUrlImageBeans(List<String> pathList) {
        List<ShowImageEntity> imageBeanList = new ArrayList<>();
        if (pathList == null) return imageBeanList;
        for (String p : pathList) {
            imageBeanList.add(generateUrlImageBean(p));
        }
        return imageBeanList;
    }

    /**
     * Pairs urlList[i] with otherList[i], so otherList must be at least as long as urlList or get
     * throws IndexOutOfBoundsException.
     */
    public static List<ShowImageEntity> generateUrlImageBeans(List<String> urlList, List<String> otherList) {
        List<ShowImageEntity> imageBeanList = new ArrayList<>();
        if (urlList == null) return imageBeanList;
        for (int i = 0; i < urlList.size(); i++) {
            imageBeanList.add(new ShowImageEntity(ShowImageType.URL, urlList.get(i), otherList.get(i)));
        }
        return imageBeanList;
    }

    /**
     * Returns null, not an empty list, when there are no URL entries.
     */
    public ArrayList<String> getPicUrList() {
        ArrayList<String> imageResultList = new ArrayList<>();
        for (ShowImageEntity entity : data) {
            if (entity.getType().equals(ShowImageType.URL)) {
                imageResultList.add(entity.getPath());
            }
        }
        return imageResultList.size() > 0 ? imageResultList : null;
    }

    /**
     * Walks the same URL entries in the same order as getPicUrList, collecting their other values,
     * and also returns null when there are none.
     */
    public ArrayList<String> getPicUrOtherList() {
        ArrayList<String> OtherResultList = new ArrayList<>();
        for (ShowImageEntity entity : data) {
            if (entity.getType().equals(ShowImageType.URL)) {
                OtherResultList.add(entity.getOther());
            }
        }
        return OtherResultList.size() > 0 ? OtherResultList : null;
    }

    /**
     * Unlike the URL getters, returns an empty list when there are no FILE entries.
     */
    public List<String> getPicFileList() {
        List<String> dicomFileList = new ArrayList<>();
        for (ShowImageEntity entity : data) {
            if (entity.getType().equals(ShowImageType.FILE)) {
                dicomFileList.add(entity.getPath());
            }
        }
        return dicomFileList;
    }

    /**
     * fileCount is the FILE plus URL count left after the removal.
     */
    public interface OnDelListener {
        void onDelImage(int position, int fileCount);
    }

    public interface ClickAddListener {
        void clickAdd();
    }

    /**
     * Once set, takes over taps on non-add tiles instead of the built-in big-image viewer.
     */
    public interface OnDicomClickListener {
        void click(int position);
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        mOnDelListener = onDelListener;
    }

    public void setOnAddListener(ClickAddListener clickAddListener) {
        mOnClickAdd = clickAddListener;
    }

    public void setOnDicomClickListener(OnDicomClickListener onDicomClickListener) {
        mOnDicomClickListener = onDicomClickListener;
    }

}
