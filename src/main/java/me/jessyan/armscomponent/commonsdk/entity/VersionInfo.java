package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * The app's newest version: updateStatus 0 none newer, 1 a newer one that must be installed, 2 a
 * newer one the user may skip.
 */
public class VersionInfo implements Serializable {
    private int updateStatus;
    private String versionName;
    private String content;
    private String downloadUrl;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
