/*
 * Shows a four-column grid of picked images with an add button, capped at maxSelectNum.
 * ImageSelectKits handles taps, the source dialog, permissions and the screens it opens. This
 * fragment is its ImgCheckedCallback, so the image list itself lives in the ImageSelectView.
 * Results from those screens come back through onActivityResult and are passed to the kits.
 */
package cn.com.ralvazo.easymakeapp.ui.img;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseFragment;
import cn.com.ralvazo.widget.ImageSelectView;
import cn.com.ralvazo.widget.fragment.TakePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 递交资料-选择图片框
 */
public class ImageSelectFragment extends BaseFragment implements
        ImageSelectKits.ImgCheckedCallback, TakePhotoFragment.OnSelectImageListener {

    @BindView(R.id.isv_ask_choose) ImageSelectView mIsvAskChoose;
    public final static int REQUEST_CODE_IMG_SHOW_AND_DEL = 1; //查看和删除大图片 跳转页面 请求码
    public final static int REQUEST_CODE_GALLERY = 2; //图片库 跳转页面 请求码
    public final static int REQUEST_CODE_VIDEO = 3; //查看录制视频 跳转页面 请求码
    /**
     * Read only in setupLayout, where it caps both the grid and the gallery, so it has to be set
     * before the layout is set up.
     */
    private int maxSelectNum = 3;
    ImageSelectKits imageSelectKits;



    @Override
    protected int contentViewId() {
        return R.layout.fragment_image_select_view;
    }

    @Override
    protected void setupLayout(View rootView, Bundle savedInstanceState) {

        // Built with this fragment so the screens it opens return their results to this fragment's
        // onActivityResult.
        imageSelectKits = new ImageSelectKits(this, maxSelectNum);
        imageSelectKits.setImgCheckedCallback(this);
        ImageSelectView.Builder builder = new ImageSelectView.Builder()
                .spanCount(4)
                .maxImgNum(maxSelectNum)
                .defaultAddBtnRes(R.drawable.grid_add_btn)
                .imageItemClickListener(imageSelectKits)
                .imgs(imageSelectKits.getImgs());

        mIsvAskChoose.init(builder);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The kits act only on request codes 1 and 2; any other code is ignored there.
        imageSelectKits.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置
     */
    @Override
    public void checkedImg(ArrayList<String> imgs, boolean isSingle) {
        // Results from the viewer and delete screen come with isSingle true and use replaceImgs;
        // gallery results come with false and use setImgs. A null list is turned into an empty
        // one.
        if (isSingle) {
            mIsvAskChoose.replaceImgs(imgs == null ? new ArrayList<String>() : imgs);
        } else {
            mIsvAskChoose.setImgs(imgs == null ? new ArrayList<String>() : imgs);
        }
    }

    /**
     * 获取当前选中的图片
     */
    @Override public ArrayList<String> getCurCheckedImgs() {
        return mIsvAskChoose.getImgs();
    }
    /**
     * 获取图片
     */
    public ArrayList<String> getImgs() {
        return getCurCheckedImgs();
    }

    /**
     * 设置最大可以选择跟多少张图片
     */
    public void setMaxSelectNum(int maxSelectNum) {
        // Has no effect on a kits object or grid already built in setupLayout.
        this.maxSelectNum = maxSelectNum;
    }


    /**
     * Photos from TakePhotoFragment go into the view first, and the view's list is then given to
     * the kits.
     */
    @Override
    public void onSelectImage(List<String> list) {
        mIsvAskChoose.setImgs(list);
        imageSelectKits.setImgs(mIsvAskChoose.getImgs());
    }
}
