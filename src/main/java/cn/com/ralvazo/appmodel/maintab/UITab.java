/*
 * Tab record with an id, a name, a type and nested child tabs. MainActivity uses the type to pick
 * the page class and the id to look the tab up again.
 */
package cn.com.ralvazo.appmodel.maintab;

import java.util.List;

/**
 * 栏目，来自 assets/channels.json
 */
public class UITab {
    private String id;
    private String name;
    private String type;
    private List<UITab> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<UITab> getChildren() {
        return children;
    }
}
