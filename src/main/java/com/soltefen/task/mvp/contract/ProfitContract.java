package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ProfitContract {
    interface ProfitView extends IView {
    }

    /** The same view under the name ProfitFragment implements. */
    interface View extends ProfitView {
    }
}
