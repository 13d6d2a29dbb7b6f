/*
 * Builds a UIChannel from a content-platform Category, copying its id, name and type (used as the
 * style) into the inherited fields.
 */
package cn.com.ralvazo.ec3model.channel.bean;

import cn.com.ralvazo.appmodel.channel.bean.UIChannel;
import cn.com.ralvazo.easymakelibrary.bean.news.Category;

/**
 * 由内容平台栏目生成的频道
 */
public class EC3Channel extends UIChannel {
    public EC3Channel(Category category) {
        id = category.getId();
        name = category.getName();
        style = category.getType();
    }
}
