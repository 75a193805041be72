/*
 * Shows one row per transfer: the title, then the signed amount and the time.
 */
package com.soltefen.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.TransferRecordItem;

import java.util.List;

/**
 * One row a transfer: to or from whom, the amount and when.
 */
public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecordItem, BaseViewHolder> {
    public TransferRecordAdapter(List<TransferRecordItem> data) {
        super(R.layout.item_user_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecordItem item) {
        helper.setText(R.id.tv_record_title, item.getTitle());
        // %+d always prints a sign, so 50 shows as "+50" and -20 as "-20", separating incoming
        // from outgoing.
        helper.setText(R.id.tv_record_detail, String.format("%+d  %s", item.getAmount(), item.getTime()));
    }
}
