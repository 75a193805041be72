/*
 * Shows one row per withdrawal: title and status together, then the amount in yuan and the time.
 */
package com.soltefen.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import java.util.List;

/**
 * One row a withdrawal: its type and state, the money and when.
 */
public class WithdrawaRecordAdapter extends BaseQuickAdapter<WithdrawalRecordItem, BaseViewHolder> {
    public WithdrawaRecordAdapter(List<WithdrawalRecordItem> data) {
        super(R.layout.item_user_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordItem item) {
        helper.setText(R.id.tv_record_title, item.getTitle() + "  " + item.getStatus());
        // %.2f fixes two decimals, so 12.5 shows as "12.50元" followed by the time.
        helper.setText(R.id.tv_record_detail, String.format("%.2f元  %s", item.getMoney(), item.getTime()));
    }
}
