/*
 * Points the paper screen at the same QX_PAPER_URL build constant that JJXQPaperFragment uses.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import cn.com.ralvazo.easymakeapp.BuildConfig;

/**
 * 融媒的报纸子栏目：电子报页面
 */
public class TianjinDailyFragment extends PaperFragment
{
    @Override
    protected String getHtmlUrl()
    {
        return BuildConfig.QX_PAPER_URL;
    }
}
