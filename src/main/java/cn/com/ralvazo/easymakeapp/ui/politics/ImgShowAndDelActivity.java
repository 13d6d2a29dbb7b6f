/*
 * Pages through a list of image paths passed in the intent, starting at the given index, and
 * deletes the shown image on request. imgs is the one list behind the pager, the title and the
 * result. Each delete removes from it, sets RESULT_OK with the remaining paths and rebuilds the
 * pages. Deleting the last image finishes the screen with an empty list. The back arrow only
 * finishes, keeping any result set by earlier deletes.
 */
package cn.com.ralvazo.easymakeapp.ui.politics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;

import java.util.ArrayList;

/**
 * 逐张查看图片并可删除；删除过时以 "imgs" 返回剩下的全部图片，删光即关闭
 */
public class ImgShowAndDelActivity extends BaseActivity {
    static final String EXTRA_IMGS = "imgs";
    static final String EXTRA_INDEX = "index";
    private ArrayList<String> imgs;
    private ViewPager pager;
    private TextView tvTitle;

    public static void startMe(ArrayList<String> imgs, int index, int requestCode, Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getContext(), imgs, index), requestCode);
    }

    public static void startMe(ArrayList<String> imgs, int index, int requestCode, FragmentActivity activity) {
        activity.startActivityForResult(intent(activity, imgs, index), requestCode);
    }

    private static Intent intent(Context context, ArrayList<String> imgs, int index) {
        Intent intent = new Intent(context, ImgShowAndDelActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMGS, imgs);
        intent.putExtra(EXTRA_INDEX, index);
        return intent;
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_img_show_and_del;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // The list read from the intent is edited in place by each delete.
        imgs = getIntent().getStringArrayListExtra(EXTRA_IMGS);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager = findViewById(R.id.vp_imgs);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView, added to the container and returned as its own
                // key, which is what isViewFromObject compares.
                ImageView iv = new ImageView(container.getContext());
                ImageLoadKits.loadImage(ImgShowAndDelActivity.this, imgs.get(position), iv, 0, false);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // 删除后全部页面重建
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // Jumps to the starting page without animation.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        findViewById(R.id.tv_img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the current page index, so the image on screen is the one dropped.
                imgs.remove(pager.getCurrentItem());
                // The result is updated on every delete and before the empty check, so a caller
                // still receives the empty list when all images are gone.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_IMGS, imgs));
                if (imgs.isEmpty()) {
                    finish();
                    return;
                }
                // Because getItemPosition returns POSITION_NONE, this drops and recreates all
                // pages, so the removed image no longer shows.
                pager.getAdapter().notifyDataSetChanged();
                showIndex();
            }
        });
        // Sets the title for the starting page here, without waiting for a page change.
        showIndex();
    }

    private void showIndex() {
        // Shows a one-based position. Example: on the first of three images, the numbers passed
        // are 1 and 3.
        tvTitle.setText(getString(R.string.img_index, pager.getCurrentItem() + 1, imgs.size()));
    }
}
