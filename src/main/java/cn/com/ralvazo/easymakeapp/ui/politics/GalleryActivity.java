/*
 * Builds a grid of the image files found directly in the public Pictures folder, newest first, and
 * lets the user tick up to max of them. The paths live in imgs and do not change after
 * setupLayout. checked holds the ticked paths in tap order. showChecked refreshes the done label
 * and redraws the grid after every change. Done returns checked under "checkedImgs" with
 * RESULT_OK, even when it is empty; the back arrow only finishes.
 */
package cn.com.ralvazo.easymakeapp.ui.politics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 图片库：列出设备图片文件夹中的图片（新的在前），最多选 maxSelect 张，
 * 完成时以 "checkedImgs" 返回所选图片的路径
 */
public class GalleryActivity extends BaseActivity {
    static final String EXTRA_MAX = "maxSelect";
    private final ArrayList<String> imgs = new ArrayList<>();
    private final ArrayList<String> checked = new ArrayList<>();
    /**
     * Read once from the intent. It defaults to 1 when no maxSelect extra is given.
     */
    private int max;
    private TextView tvDone;
    private BaseAdapter adapter;

    public static void open(int maxSelect, int requestCode, FragmentActivity activity) {
        activity.startActivityForResult(intent(activity, maxSelect), requestCode);
    }

    public static void open(int maxSelect, int requestCode, Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getContext(), maxSelect), requestCode);
    }

    private static Intent intent(Context context, int maxSelect) {
        return new Intent(context, GalleryActivity.class).putExtra(EXTRA_MAX, maxSelect);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.gallery_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // listFiles is not recursive, so images in subfolders are not listed. It returns null when
        // the folder can't be read, which leaves the grid empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are reversed to sort in descending order: a file changed at
                    // 200 sorts before one changed at 100.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // The lower-cased name must end in one of these extensions. "IMG.JPG" and "a.jpeg"
                // pass, while "a.jpg.txt" and folders do not.
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                    imgs.add(file.getAbsolutePath());
                }
            }
        }
        tvDone = findViewById(R.id.tv_gallery_done);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list object itself is passed, holding the paths in the order they were
                // ticked.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("checkedImgs", checked));
                finish();
            }
        });
        GridView gridView = findViewById(R.id.gv_gallery);
        // The empty view appears when imgs has no entries.
        gridView.setEmptyView(findViewById(R.id.tv_gallery_empty));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public Object getItem(int position) {
                return imgs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Row views are reused, so a row is inflated only when none is given. The image
                // and tick are reset for the new position every time.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_gallery_img, parent, false);
                }
                ImageLoadKits.loadImage(GalleryActivity.this, imgs.get(position),
                        (ImageView) convertView.findViewById(R.id.iv_gallery_img), 0, false);
                ((CheckBox) convertView.findViewById(R.id.cb_gallery_check)).setChecked(checked.contains(imgs.get(position)));
                return convertView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String img = imgs.get(position);
                if (checked.contains(img)) {
                    // Tapping a ticked image always unticks it, even at the limit.
                    checked.remove(img);
                } else if (checked.size() >= max) {
                    DialogKits.get(GalleryActivity.this).showToast(getString(R.string.gallery_max_hint, max));
                    return;
                } else {
                    checked.add(img);
                }
                showChecked();
            }
        });
        // Sets the done label for zero selections before any tap.
        showChecked();
    }

    private void showChecked() {
        tvDone.setText(getString(R.string.gallery_done, checked.size(), max));
        adapter.notifyDataSetChanged();
    }
}
