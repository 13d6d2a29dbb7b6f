/*
 * Title-less dialog with three options. Each click dismisses it, then tells the listener which
 * option was picked by mapping the clicked view's id to EnumImageOper.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import cn.com.ralvazo.easymakeapp.R;

/**
 * 添加图片：拍照、从相册选择、取消
 */
public class ImageSelectDialog extends Dialog implements View.OnClickListener {
    private ImageSelectListener listener;

    public enum EnumImageOper {
        SELECT_CANCEL, SELECT_CAMERA, SELECT_LIBRARY
    }

    public interface ImageSelectListener {
        void onImageSelectClicked(EnumImageOper enumImageOper);
    }

    public ImageSelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_select);
        findViewById(R.id.tv_select_camera).setOnClickListener(this);
        findViewById(R.id.tv_select_library).setOnClickListener(this);
        findViewById(R.id.tv_select_cancel).setOnClickListener(this);
    }

    public void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, and dismissed even when no listener is set.
        dismiss();
        if (listener != null) {
            // Any id other than camera or library, including the cancel row, maps to
            // SELECT_CANCEL.
            listener.onImageSelectClicked(v.getId() == R.id.tv_select_camera ? EnumImageOper.SELECT_CAMERA
                    : v.getId() == R.id.tv_select_library ? EnumImageOper.SELECT_LIBRARY : EnumImageOper.SELECT_CANCEL);
        }
    }
}
