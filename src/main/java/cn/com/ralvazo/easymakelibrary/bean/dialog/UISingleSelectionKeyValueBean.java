/*
 * One choice: name is what is shown, value is what is submitted.
 */
package cn.com.ralvazo.easymakelibrary.bean.dialog;

/**
 * 单选项：显示的名称与提交的值
 */
public class UISingleSelectionKeyValueBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
