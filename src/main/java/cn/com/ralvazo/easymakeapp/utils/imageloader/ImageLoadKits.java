/*
 * Thin wrapper over Glide. init stores the application context and builds Glide with it. The load
 * methods call Glide.with on the given context, or on the stored one when that context is null, so
 * calls with a null context depend on init having run. The URL overload loads a bitmap. It may add
 * a placeholder that also serves as the error image, and with circle it draws the center-cropped
 * bitmap through a circular RoundedBitmapDrawable instead of Glide's default bitmap setter.
 */
package cn.com.ralvazo.easymakeapp.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载（Glide）
 */
public class ImageLoadKits {
    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept rather than the caller's, so the static field does not
        // hold an Activity.
        appContext = context.getApplicationContext();
        // Glide.get builds the Glide singleton now instead of on the first load.
        Glide.get(appContext);
    }

    public static void loadImage(Context context, int drawableRes, ImageView imageView) {
        Glide.with(context(context)).load(drawableRes).into(imageView);
    }

    /** placeholder 为 0 时不设占位图；circle 为 true 时裁成圆形 */
    public static void loadImage(Context context, String url, final ImageView imageView, int placeholder,
                                 boolean circle) {
        BitmapTypeRequest<String> request = Glide.with(context(context)).load(url).asBitmap();
        if (placeholder != 0) {
            // The same resource shows while loading and when loading fails.
            request.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            // centerCrop scales the bitmap to fill the target's size. setResource then replaces
            // the plain bitmap with a circular drawable, which uses the bitmap's shorter side as
            // its diameter.
            request.centerCrop().into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable drawable =
                            RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                    drawable.setCircular(true);
                    imageView.setImageDrawable(drawable);
                }
            });
        } else {
            request.into(imageView);
        }
    }

    /**
     * Falls back to the application context from init when the caller passes null.
     */
    private static Context context(Context context) {
        return context != null ? context : appContext;
    }
}
