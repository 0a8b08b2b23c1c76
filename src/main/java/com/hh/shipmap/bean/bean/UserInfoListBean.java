/*
 * Holds one row of four text values. All four are set together by the constructor, and each can be
 * read or replaced on its own afterwards.
 */
package com.hh.shipmap.bean.bean;

public class UserInfoListBean {
    private String infoName;
    private String usePurpose;
    private String useScene;
    private String collectState;
    /**
     * The only constructor, so all four values must be supplied up front. Nulls are stored as
     * given.
     */
    public UserInfoListBean(String infoName, String usePurpose, String useScene, String collectState) {
        this.infoName=infoName;
        this.usePurpose=usePurpose;
        this.useScene=useScene;
        this.collectState=collectState;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getUsePurpose() {
        return usePurpose;
    }

    public void setUsePurpose(String usePurpose) {
        this.usePurpose = usePurpose;
    }

    public String getUseScene() {
        return useScene;
    }

    public void setUseScene(String useScene) {
        this.useScene = useScene;
    }

    public String getCollectState() {
        return collectState;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }
}
