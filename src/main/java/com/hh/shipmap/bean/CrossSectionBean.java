package com.hh.shipmap.bean;

/**
 * Data of GET inspection/crosssection/list (net.ApiService#getCrossSection, a list). Used only by
 * old-version code: MapPresenter.
 */
public class CrossSectionBean {
}
