/*
 * Checks the search screen: an empty keyword gets the input hint toast, a keyword lists the
 * matching stub news, and tapping a result opens the plain news detail screen.
 */
package cn.com.ralvazo.easymakeapp.ui.search;

import android.content.Intent;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.AppTestBase;
import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.ui.newsdetail.NormalNewsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {
    @Test
    public void aKeywordListsTheMatchingNewsAndAnEmptyOneGetsTheHint() {
        SearchActivity s = start(SearchActivity.class, new Intent());
        s.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        s.mEtKeywords.setText("招聘");
        s.findViewById(R.id.tv_search).performClick();
        // Exactly one stub news item matches 招聘.
        waitFor("results", () -> s.mRvList.getChildCount() == 1);
        TextView title = s.mRvList.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("本地春季招聘会下周举行", title.getText().toString());
        s.mRvList.getChildAt(0).performClick();
        idle();
        assertEquals(NormalNewsDetailActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
