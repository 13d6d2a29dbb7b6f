/*
 * Lists the user's channels as one tappable row each and marks the row whose id was passed in as
 * current. startMe starts the screen for a result. Tapping a row returns that channel's id under
 * RESULT_SELECTED_ID with RESULT_OK, while the back arrow only finishes, so the caller gets
 * RESULT_CANCELED. Rows are drawn from ChannelModel and redrawn whenever it reports a change,
 * while the screen is registered between setupLayout and onDestroy.
 */
package cn.com.ralvazo.easymakeapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ralvazo.appmodel.channel.ChannelModel;
import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.appmodel.maintab.MainTabsModel;
import cn.com.ralvazo.appmodel.maintab.UITab;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.BaseActivity;
import cn.com.ralvazo.easymakelibrary.IError;

import java.util.List;

/**
 * 我的频道：标出当前频道，点击一个频道后带着它的 id（selected_id）返回
 */
public class EditChannelActivity extends BaseActivity implements ChannelModel.OnMyChannelsListener {
    static final String EXTRA_PAGE_ID = "page_id";
    static final String EXTRA_CURRENT_ID = "current_id";
    public static final String RESULT_SELECTED_ID = "selected_id";

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.ll_channels) LinearLayout mLlChannels;

    public static void startMe(Fragment fragment, String pageId, String currentId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), EditChannelActivity.class);
        intent.putExtra(EXTRA_PAGE_ID, pageId);
        intent.putExtra(EXTRA_CURRENT_ID, currentId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_edit_channel;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // If no tab matches the page id, the title keeps whatever text the layout gives it.
        UITab page = MainTabsModel.get().getTab(getIntent().getStringExtra(EXTRA_PAGE_ID));
        if (page != null) {
            mTvTitle.setText(getString(R.string.format_edit_channel_title, page.getName()));
        }
        // Registers first and then renders what the model already holds, so the list shows at once
        // and later changes redraw it.
        ChannelModel.get().registerChangeMyChannelListener(this);
        onMyChannelChange(ChannelModel.get().getMyChannelAutoLoad());
    }

    @OnClick(R.id.iv_back)
    public void clickBack(View view) {
        finish();
    }

    @Override
    public void onLoadMyChannelError(IError error) {
    }

    @Override
    public void onMyChannelChange(List<UIChannel> data) {
        // Rows are rebuilt from scratch on every change, so old rows never linger. Null data
        // leaves the list empty.
        mLlChannels.removeAllViews();
        if (data == null) {
            return;
        }
        String currentId = getIntent().getStringExtra(EXTRA_CURRENT_ID);
        for (final UIChannel channel : data) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_channel, mLlChannels, false);
            item.setText(channel.getName());
            // 当前频道选中显示
            item.setSelected(TextUtils.equals(currentId, channel.getId()));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_SELECTED_ID, channel.getId()));
                    finish();
                }
            });
            mLlChannels.addView(item);
        }
    }

    @Override
    protected void onDestroy() {
        ChannelModel.get().unregisterChangeMyChannelListener(this);
        super.onDestroy();
    }
}
