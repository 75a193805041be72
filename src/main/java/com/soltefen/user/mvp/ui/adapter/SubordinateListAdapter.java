/*
 * Shows one row per subordinate user: the nickname as title, with phone number and time below.
 */
package com.soltefen.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.SubordinateListItem;

import java.util.List;

/**
 * One row an invited user: name, phone and when they joined.
 */
public class SubordinateListAdapter extends BaseQuickAdapter<SubordinateListItem, BaseViewHolder> {
    public SubordinateListAdapter(List<SubordinateListItem> data) {
        super(R.layout.item_user_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubordinateListItem item) {
        helper.setText(R.id.tv_record_title, item.getNickname());
        // Phone and time are joined with two spaces into a single detail line.
        helper.setText(R.id.tv_record_detail, item.getPhoneNumber() + "  " + item.getTime());
    }
}
