/*
 * A district or category name with its street names; streets may be null, which
 * UISingleSelectionBean.createList accepts.
 */
package cn.com.ralvazo.easymakelibrary.bean.politics;

import java.util.List;

/**
 * 一个区（或“网上销售”等类别）及其下的街道；没有街道时 streets 为空
 */
public class SectionStreet {
    private String name;
    private List<String> streets;

    public String getName() {
        return name;
    }

    public List<String> getStreets() {
        return streets;
    }
}
