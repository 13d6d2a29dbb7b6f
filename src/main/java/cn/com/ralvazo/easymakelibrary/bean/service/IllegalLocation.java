/*
 * Top-level object of the report-location data; its single field is named type to match the JSON
 * key and holds the districts with their streets.
 */
package cn.com.ralvazo.easymakelibrary.bean.service;

import cn.com.ralvazo.easymakelibrary.bean.politics.SectionStreet;

import java.util.List;

/**
 * 非法集资举报的事发地点数据（res/raw/illegal_fund_raising_address_data.json），键 "type" 为各区
 */
public class IllegalLocation {
    private List<SectionStreet> type;

    public List<SectionStreet> getType() {
        return type;
    }
}
