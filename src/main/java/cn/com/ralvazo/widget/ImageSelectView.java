/*
 * Shows a grid of local image file paths loaded with Glide, with a trailing add cell while fewer
 * than maxImgNum images are held. The adapter reads imgs directly, so every change goes through
 * setImgs, which ends with notifyDataSetChanged. init copies the Builder's settings and then
 * replaces the list. A tap on an image cell reports its path and a tap on the add cell reports an
 * add request, both through the listener set by init.
 */
package cn.com.ralvazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中图片的网格：图片少于最多张数时末尾显示添加按钮
 */
public class ImageSelectView extends GridView {
    /**
     * Callers only get copies from getImgs. Filled through setImgs, the list holds no duplicates
     * and no more than maxImgNum entries.
     */
    private final ArrayList<String> imgs = new ArrayList<>();
    private int maxImgNum = 3;
    private int addBtnRes;
    private ImageItemClickListener listener;

    public interface ImageItemClickListener {
        void addImgClick();

        void imgClick(String img);
    }

    /**
     * Settings for init; a null imgs list makes the grid start empty.
     */
    public static class Builder {
        int spanCount = 4;
        int maxImgNum = 3;
        int addBtnRes;
        ImageItemClickListener listener;
        ArrayList<String> imgs;

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder maxImgNum(int maxImgNum) {
            this.maxImgNum = maxImgNum;
            return this;
        }

        public Builder defaultAddBtnRes(int addBtnRes) {
            this.addBtnRes = addBtnRes;
            return this;
        }

        public Builder imageItemClickListener(ImageItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder imgs(ArrayList<String> imgs) {
            this.imgs = imgs;
            return this;
        }
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // There is one extra cell for the add button while below the limit. With max 3, two
            // images give 3 cells, and three images give 3 cells with no add button.
            return imgs.size() < maxImgNum ? imgs.size() + 1 : imgs.size();
        }

        @Override
        public Object getItem(int position) {
            return position < imgs.size() ? imgs.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv = (ImageView) convertView;
            if (iv == null) {
                // 正方形格子
                iv = new ImageView(parent.getContext()) {
                    @Override
                    protected void onMeasure(int widthSpec, int heightSpec) {
                        // Passing the width spec as the height spec makes each cell as tall as it
                        // is wide.
                        super.onMeasure(widthSpec, widthSpec);
                    }
                };
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (position < imgs.size()) {
                Glide.with(parent.getContext()).load(new File(imgs.get(position))).centerCrop().into(iv);
            } else {
                // A recycled view may still have a Glide load pending for an image; clearing it
                // keeps that load from overwriting the add icon.
                Glide.clear(iv);
                iv.setImageResource(addBtnRes);
            }
            return iv;
        }
    };

    public ImageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // This uses the same index rule as getView: positions past the list are the add
                // cell.
                if (position < imgs.size()) {
                    listener.imgClick(imgs.get(position));
                } else {
                    listener.addImgClick();
                }
            }
        });
    }

    public void init(Builder builder) {
        setNumColumns(builder.spanCount);
        maxImgNum = builder.maxImgNum;
        addBtnRes = builder.addBtnRes;
        listener = builder.listener;
        replaceImgs(builder.imgs == null ? new ArrayList<String>() : builder.imgs);
    }

    /** 追加图片（已有的不重复），不超过最多张数 */
    public void setImgs(List<String> list) {
        for (String img : list) {
            // Items past the limit are dropped in list order. Adding [a, b, c, d] to an empty view
            // with max 3 keeps a, b and c.
            if (imgs.size() < maxImgNum && !imgs.contains(img)) {
                imgs.add(img);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** 以 list 替换全部图片 */
    public void replaceImgs(ArrayList<String> list) {
        imgs.clear();
        setImgs(list);
    }

    /** 当前图片的副本；init 之前为空列表 */
    public ArrayList<String> getImgs() {
        return new ArrayList<>(imgs);
    }

    /**
     * An AT_MOST height of Integer.MAX_VALUE >> 2 lets the grid measure to the full height of all
     * its rows. The shift keeps the size within the bits a MeasureSpec has for it.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 放在 ScrollView 中时展开全部行
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
