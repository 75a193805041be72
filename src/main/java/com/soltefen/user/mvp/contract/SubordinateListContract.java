package com.soltefen.user.mvp.contract;

public interface SubordinateListContract {
    interface SubordinateListView extends RecordListView {
        /** 0: the users this user invited; 1: the whole team. */
        int getType();
    }
}
