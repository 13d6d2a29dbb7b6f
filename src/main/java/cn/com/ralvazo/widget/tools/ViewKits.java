/*
 * Small TextView and soft-keyboard helpers that act directly on the views and activity passed in
 * and keep no state.
 */
package cn.com.ralvazo.widget.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ViewKits {
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With nothing focused, the decor view's window token still lets the keyboard be
            // hidden for this window.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing needs a focused view to receive input, so the call does nothing without focus.
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 将 fullText 中的 flaggedPart 着色并可点击 */
    public static void flagTextColor(TextView textView, String fullText, String flaggedPart, final int color,
                                     final View.OnClickListener listener) {
        SpannableString span = new SpannableString(fullText);
        // Only the first occurrence is marked. If flaggedPart is absent, the text is set with no
        // span, but the movement method is still installed.
        int start = fullText.indexOf(flaggedPart);
        if (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                // Overriding updateDrawState replaces the default link look with the given color
                // and no underline.
                @Override public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + flaggedPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        // LinkMovementMethod routes taps to the ClickableSpan; without it, onClick never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
