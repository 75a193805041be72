package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.Question;
import com.soltefen.task.mvp.model.stats.UserStats;

import java.util.List;

/**
 * The quiz and game pages' view, as TaskPresenter drives it.
 */
public interface TaskContract {
    interface TaskView extends IView {
        void showQuestions(List<Question> questions);

        void showBalance(UserStats userStats);

        void onAnswerResult(boolean success, AnswerResult result);

        /** The home reward video may be watched now. */
        void onAnswerInfoLoaded();

        void addReward(int addCoin, int addRedpacket);

        void checkAdCodeId();

        void finishRefresh();
    }

    /** The same view under the name the pages implement. */
    interface View extends TaskView {
    }
}
