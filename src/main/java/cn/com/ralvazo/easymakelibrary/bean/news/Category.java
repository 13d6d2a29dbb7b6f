/*
 * A content-platform column with an id, a name and a type, and it is Serializable; createWithTab
 * is the only code here that sets the fields, copying a main tab's three values.
 */
package cn.com.ralvazo.easymakelibrary.bean.news;

import java.io.Serializable;

/**
 * 内容平台的栏目
 */
public class Category implements Serializable {
    private String id;
    private String name;
    private String type;

    /** 由主栏目（UITab）的 id、名称、类型生成 */
    public static Category createWithTab(String id, String name, String type) {
        Category category = new Category();
        category.id = id;
        category.name = name;
        category.type = type;
        return category;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
