package com.hh.shipmap.bean;

/**
 * Used only by old-version code: OrderInfoActivity, OrderListFragment, OrderListPresenter.
 */
public class OrderListBean {
}
