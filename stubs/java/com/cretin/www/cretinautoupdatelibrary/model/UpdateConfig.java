/* Stand-in for UpdateConfig (com.cretin.www.cretinautoupdatelibrary): update settings. The stand-in
 * always shows a plain AlertDialog and a progress dialog, with no notification and no MD5 check
 * (the app turns both off), so these values are only kept. */
package com.cretin.www.cretinautoupdatelibrary.model;

public class UpdateConfig {
    private int uiThemeType;
    private boolean showNotification = true;
    private boolean needFileMD5Check = true;

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }
}
