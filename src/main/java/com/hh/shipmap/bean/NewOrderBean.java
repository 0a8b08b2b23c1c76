/*
 * Holds one page of orders: a list of DataListBean rows and a PageBean with the total count. Each
 * row keeps its status codes as ints and its money and quantity values as strings. It keeps its
 * line items as raw Gson JsonObjects rather than typed objects, so readers pick fields out of each
 * one by name. ChildDetailBean describes a line item with a picture, name, price, spec and
 * quantity, all as strings.
 */
package com.hh.shipmap.bean;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Read by OrderCommodityAdapter.
 */
public class NewOrderBean {
    private List<DataListBean> dataList;
    private PageBean page;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataListBean {
        private int type;
        /**
         * Left as JsonObject, so a missing key shows up only when a reader asks for it; Gson's
         * JsonObject.get returns null for an absent member.
         */
        private List<JsonObject> orderList;
        private int paymentStatus;
        /**
         * Money is held as a String, so arithmetic needs parsing first, for example "12.50" to
         * 12.5; an unparseable value throws at that parse.
         */
        private String actualAmount;
        private String addTimeString;
        private String id;
        private String amount;
        /**
         * orderStatus, paymentStatus and deliveryStatus are int codes that default to 0 when
         * absent; orderStatusDescription is a separate string that the class never derives from
         * them.
         */
        private int orderStatus;
        private int deliveryStatus;
        private String orderStatusDescription;
        private String itemQuantity;
        private String businessUserName;
        private String title;

        public int getType() {
            return type;
        }

        public List<JsonObject> getOrderList() {
            return orderList;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getAddTimeString() {
            return addTimeString;
        }

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getOrderStatusDescription() {
            return orderStatusDescription;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public String getBusinessUserName() {
            return businessUserName;
        }

        public String getTitle() {
            return title;
        }

        public static class ChildDetailBean {
            private String pic;
            private String name;
            private String price;
            private String spec;
            private String quantity;

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getSpec() {
                return spec;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }

    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
