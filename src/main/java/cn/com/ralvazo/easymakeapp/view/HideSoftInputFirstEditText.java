/*
 * EditText that tells an optional BackListener about the back key before the input method handles
 * it. onKeyPreIme reacts on the key's release and still passes every event to the default
 * handling, so the keyboard closes as usual.
 */
package cn.com.ralvazo.easymakeapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框：返回键先收起软键盘（输入法处理返回键前通知 BackListener），再次返回才离开页面
 */
public class HideSoftInputFirstEditText extends EditText {
    private BackListener backListener;

    public HideSoftInputFirstEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one press gives one callback rather than one each for down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
            backListener.back(this);
        }
        // The event is not consumed here, so the input method still gets the back key.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackListener {
        void back(TextView editText);
    }
}
