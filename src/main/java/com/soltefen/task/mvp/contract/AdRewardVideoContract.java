/*
 * Declares the reward video screen's view, which adds nothing to IView.
 */
package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;

public interface AdRewardVideoContract {
    interface AdRewardVideoView extends IView {
    }
}
