/*
 * Gives the paper screen its page address, read from the build constant QX_PAPER_URL.
 */
package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import cn.com.ralvazo.easymakeapp.BuildConfig;

/**
 * 电子报主栏目
 */
public class JJXQPaperFragment extends PaperFragment
{
    @Override
    protected String getHtmlUrl()
    {
        return BuildConfig.QX_PAPER_URL;
    }
}
