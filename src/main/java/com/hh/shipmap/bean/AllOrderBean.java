/*
 * Holds one page of orders together with the page total. Each order carries its text, amounts,
 * child items and a list of buttons as name and value pairs. The class has getters only, so it is
 * read as parsed.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET order/center/appQuery (net.ApiService#getAllOrderData). Read by OrderListPresenter,
 * AllOrderAdapter, AllOrderCommodityAdapter, AllOrderFragment and others.
 */
public class AllOrderBean {
    private List<DataListBean> dataList;
    private PageBean page;

    /**
     * This returns null when the response has no list, so callers check before iterating.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataListBean {
        private String title;
        private String remark;
        private String addTimeString;
        private List<ChildDetailBean> childDetail;
        /**
         * type is an int and reads 0 when absent.
         */
        private int type;
        /**
         * The amounts and quantities are strings, so any arithmetic must parse them first; "12.50"
         * stays "12.50" for display, but a null or non-numeric value makes such parsing fail.
         */
        private String actualAmount;
        private String itemAmount;
        private String itemQuantity;
        private String quantityUnit;
        /**
         * Each order can carry its own set of buttons, and this list may be null or empty when the
         * order has none.
         */
        private List<BtnsBean> btns;
        private String description;
        private String id;
        private String showUrl;
        private String mainUrl;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddTimeString() {
            return addTimeString;
        }

        public List<ChildDetailBean> getChildDetail() {
            return childDetail;
        }

        public int getType() {
            return type;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getItemAmount() {
            return itemAmount;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public String getQuantityUnit() {
            return quantityUnit;
        }

        public List<BtnsBean> getBtns() {
            return btns;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        /**
         * Each button is just two strings, name and value; deciding which one is shown and which
         * one is acted on is left to the reader.
         */
        public static class BtnsBean {
            private String value;
            private String name;

            public String getValue() {
                return value;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A child item's price and quantity are strings too, so the same parsing caveat as the
         * order amounts applies.
         */
        public static class ChildDetailBean {
            private String pic;
            private String spec;
            private String name;
            private String price;
            private String quantity;

            public String getPic() {
                return pic;
            }

            public String getSpec() {
                return spec;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }

    /**
     * total is the overall count for paging. For example, with total 25 and 20 orders loaded at a
     * page size of 20, one more page of 5 remains.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
