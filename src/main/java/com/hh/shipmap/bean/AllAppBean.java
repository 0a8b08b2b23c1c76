/*
 * Models app groups: each group has a title and a value and lists its app entries. The same entry
 * class also serves responses that return entries without a group. Both classes have setters
 * beside their getters, so code can build or adjust groups and entries after parsing, for example
 * to set a title or to mark an entry as selected or being edited.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET member/snsApp/allList (net.ApiService#getAllApps, a list); GET
 * member/snsApp/choiceList (net.ApiService#getRecommendApps, a list of AllAppBean.DataListBean);
 * GET member/snsApp/indexList (net.ApiService#getHomeApps, a list of AllAppBean.DataListBean).
 * Read by HomeFragment, HomeFunctionManageActivity and others.
 */
public class AllAppBean {
    private String title;
    private List<DataListBean> dataList;
    private String value;

    public String getTitle() {
        return title;
    }

    /**
     * Together with setDataList and setValue, this lets a group be assembled in code, not only
     * parsed.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class DataListBean {
        private String name;
        private String bgPic;
        private String indexIcon;
        /**
         * resIcon is an int set through setResIcon, unlike the string icon fields; it stays 0
         * until something sets it.
         */
        private int resIcon;
        private String choiceIcon;
        private String icon;
        /**
         * This is false by default and changes through setEditing, which lets the same entry
         * object carry a per-item editing state across list refreshes.
         */
        private boolean editing;
        /**
         * isSelect is an int, not a boolean; setIsSelect stores whatever int it gets, and a
         * missing value reads as 0.
         */
        private int isSelect;
        private String description;
        private String id;
        /**
         * The int type pairs with the string parameter appChoosePar; how the two are combined is
         * left to the reader.
         */
        private int appChooseType;
        private String appChoosePar;
        private String url;
        /**
         * remind and loginFlag are ints that read as 0 when absent, so a 0 from the server and a
         * missing field look the same.
         */
        private int remind;
        private int loginFlag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBgPic() {
            return bgPic;
        }

        public void setBgPic(String bgPic) {
            this.bgPic = bgPic;
        }

        public String getIndexIcon() {
            return indexIcon;
        }

        public int getResIcon() {
            return resIcon;
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
        }

        public String getChoiceIcon() {
            return choiceIcon;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isEditing() {
            return editing;
        }

        public void setEditing(boolean editing) {
            this.editing = editing;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getAppChooseType() {
            return appChooseType;
        }

        public String getAppChoosePar() {
            return appChoosePar;
        }

        public String getUrl() {
            return url;
        }

        public int getRemind() {
            return remind;
        }

        public int getLoginFlag() {
            return loginFlag;
        }
    }
}
