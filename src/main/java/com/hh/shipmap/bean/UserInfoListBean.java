/*
 * Holds four text values for one item of user information: its name, use purpose, use scene and
 * collect state, each with a plain getter and setter.
 */
package com.hh.shipmap.bean;

public class UserInfoListBean {

    private String infoName;
    private String usePurpose;
    private String useScene;
    private String collectState;

    /**
     * This is the only constructor and it takes all four values in this order, so the class has no
     * no-arg constructor. Arguments are stored as given, nulls included, and any of them can be
     * replaced later through the setters.
     */
    public  UserInfoListBean(String infoName,String usePurpose,String useScene,String collectState){
        this.infoName = infoName;
        this.usePurpose = usePurpose;
        this.useScene = useScene;
        this.collectState = collectState;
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
