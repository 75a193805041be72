/*
 * Declares what the "my" page's view does: show the user's info, offer a version update and end a
 * pull-to-refresh.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.UserInfo;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface UserContract {
    interface UserView extends IView {
        void showUserInfo(UserInfo userInfo);

        void showVersionUpdateDialog(VersionInfo versionInfo);

        void finishRefresh();
    }
}
