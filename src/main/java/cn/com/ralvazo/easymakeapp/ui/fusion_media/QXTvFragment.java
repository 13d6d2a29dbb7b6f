package cn.com.ralvazo.easymakeapp.ui.fusion_media;

import cn.com.ralvazo.easymakeapp.ui.MainTabFragment;

/**
 * 电视栏目；融媒页只列出此类，不创建它
 */
public abstract class QXTvFragment extends MainTabFragment
{
}
