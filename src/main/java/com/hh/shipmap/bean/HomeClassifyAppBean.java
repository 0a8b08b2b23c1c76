/*
 * Groups a FaceBean header with a list of SnsListBean entries. face and snsList have setters, so a
 * caller can build or rearrange groups in code as well as read them. Each SnsListBean implements
 * the adapter library's MultiItemEntity, so a multi-type RecyclerView adapter asks it for
 * getItemType to pick a layout.
 */
package com.hh.shipmap.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of GET member/snsFace/appList (net.ApiService#getClassifyApps, a list); GET
 * member/snsFace/findByFaceIdList (net.ApiService#getClassifyAppsList). Read by HomeFragment,
 * ClassifyAppListAdapter, HomeClassifyAppAdapter, HomeClassifyItemAdapter and others.
 */
public class HomeClassifyAppBean {
    private FaceBean face;
    private List<SnsListBean> snsList;

    public FaceBean getFace() {
        return face;
    }

    public void setFace(FaceBean face) {
        this.face = face;
    }

    public List<SnsListBean> getSnsList() {
        return snsList;
    }

    public void setSnsList(List<SnsListBean> snsList) {
        this.snsList = snsList;
    }

    public static class FaceBean {
        private String name;
        private String iconUrl;
        private String id;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }
    }

    public static class SnsListBean implements MultiItemEntity {
        private String name;
        private String indexIcon;
        private String faceColor;
        private String description;
        /**
         * loginFlag and appChooseType are int codes that read 0 when absent; this class does not
         * interpret their values.
         */
        private int loginFlag;
        private int appChooseType;
        private String appChoosePar;
        private String url;
        private String id;
        /**
         * No getter returns it by name; it backs getItemType and can be changed through setType,
         * so an entry reports view type 0 unless setType or outside filling sets it.
         */
        private int type;

        public String getName() {
            return name;
        }

        public String getIndexIcon() {
            return indexIcon;
        }

        public String getFaceColor() {
            return faceColor;
        }

        /**
         * Required by MultiItemEntity; the adapter calls it for each position to choose which
         * registered layout to inflate.
         */
        public int getItemType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public int getLoginFlag() {
            return loginFlag;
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

        public String getId() {
            return id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
