package com.soltefen.task.app;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.soltefen.task.mvp.model.stats.UserInfo;

/**
 * The task part's data kept on the device, so it survives a restart of the app.
 */
public class AppDataHolder {
    private static final AppDataHolder INSTANCE = new AppDataHolder();
    private static final String GAME_RECORD = "game_record";

    public static AppDataHolder getInstance() {
        return INSTANCE;
    }

    /** The best game record, or null before one is saved. */
    public UserInfo getGameRecord() {
        String json = SPUtils.getInstance("share_data").getString(GAME_RECORD, null);
        return json == null ? null : GsonUtils.fromJson(json, UserInfo.class);
    }

    public void saveGameRecord(UserInfo record) {
        SPUtils.getInstance("share_data").put(GAME_RECORD, GsonUtils.toJson(record));
    }
}
