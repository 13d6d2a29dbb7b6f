/*
 * A pull-to-refresh container that adds only a constructor usable from XML layouts to
 * PtrClassicFrameLayout.
 */
package cn.com.ralvazo.easymakeapp.view.ptrlayout;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新容器（经典下拉头）
 */
public class EMPtrFrameLayout extends PtrClassicFrameLayout {
    public EMPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
