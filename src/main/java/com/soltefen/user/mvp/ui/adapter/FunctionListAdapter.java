/*
 * Fills the function grid of the user page, showing one icon and one name per FunctionItem.
 */
package com.soltefen.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.FunctionItem;

import java.util.List;

/**
 * The "my" page's function grid: an icon and a name each.
 */
public class FunctionListAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {
    public FunctionListAdapter(List<FunctionItem> data) {
        super(R.layout.item_user_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        // The icon is set as the ImageView's background resource, so it stretches to the view's
        // bounds.
        helper.setBackgroundRes(R.id.iv_function_icon, item.getImgResId());
        helper.setText(R.id.tv_function_name, item.getName());
    }
}
