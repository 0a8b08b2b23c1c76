/*
 * Holds a list of articles, each with its text, source, hit count, class and image.
 */
package com.hh.shipmap.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of GET info/article (net.ApiService#getArticleData). Read by HomeFragment,
 * ArticleAdapter, HomePagePresenter, NearbyPresenter and others.
 */
public class ArticleBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Implementing MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter choose
     * each row's layout from getItemType.
     */
    public static class DataListBean implements MultiItemEntity {
        private String description;
        private String source;
        /**
         * hits is an int and reads 0 when absent.
         */
        private int hits;
        private String articleClassId;
        private String articleClassTitle;
        private String image;
        private int type;
        private String id;

        public String getDescription() {
            return description;
        }

        public String getSource() {
            return source;
        }

        public int getHits() {
            return hits;
        }

        public String getArticleClassId() {
            return articleClassId;
        }

        public String getArticleClassTitle() {
            return articleClassTitle;
        }

        public String getImage() {
            return image;
        }

        /**
         * type is exposed only through getItemType, and setType lets code assign the view type
         * after parsing; for example, setType(2) makes getItemType return 2, and the adapter then
         * uses the layout it registered for 2.
         */
        public void setType(int type) {
            this.type = type;
        }

        public int getItemType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
