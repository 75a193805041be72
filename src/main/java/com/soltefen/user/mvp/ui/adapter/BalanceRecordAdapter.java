package com.soltefen.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.BalanceRecord;

import java.util.List;

/**
 * One row a change of the coin balance: what it was, the amount and when.
 */
public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecord, BaseViewHolder> {
    public BalanceRecordAdapter(List<BalanceRecord> data) {
        super(R.layout.item_user_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecord item) {
        helper.setText(R.id.tv_record_title, item.getTitle());
        helper.setText(R.id.tv_record_detail, String.format("%+d  %s", item.getAmount(), item.getTime()));
    }
}
