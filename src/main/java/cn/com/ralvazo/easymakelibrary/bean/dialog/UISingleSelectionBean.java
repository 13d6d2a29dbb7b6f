/*
 * Builds a two-level choice tree for single-selection lists, turning each SectionStreet into a
 * node whose children are its streets.
 */
package cn.com.ralvazo.easymakelibrary.bean.dialog;

import cn.com.ralvazo.easymakelibrary.bean.politics.SectionStreet;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表的一项，可带下一级选项
 */
public class UISingleSelectionBean {
    private final String name;
    /**
     * Starts empty and is filled only by createList; getChildren hands out this same list, so
     * changes made through it alter the node.
     */
    private final List<UISingleSelectionBean> children = new ArrayList<>();

    public UISingleSelectionBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** 下一级选项，没有时为空列表 */
    public List<UISingleSelectionBean> getChildren() {
        return children;
    }

    /** 区 → 街道 两级选项；sections 为 null 时返回空列表 */
    public static List<UISingleSelectionBean> createList(List<SectionStreet> sections) {
        List<UISingleSelectionBean> list = new ArrayList<>();
        if (sections != null) {
            for (SectionStreet section : sections) {
                UISingleSelectionBean bean = new UISingleSelectionBean(section.getName());
                // A section whose streets are null becomes a leaf with an empty child list instead
                // of failing.
                if (section.getStreets() != null) {
                    for (String street : section.getStreets()) {
                        bean.children.add(new UISingleSelectionBean(street));
                    }
                }
                list.add(bean);
            }
        }
        return list;
    }
}
