/*
 * Implements the empty presenter contract by storing the view it is constructed with, so it issues
 * no requests of its own.
 */
package com.hh.shipmap.ui.other.net;

public class IHealthyPresenter implements IHealthyContract.IHealthyPresenter {
    private IHealthyContract.IHealthyView iHealthyView;

    public IHealthyPresenter(IHealthyContract.IHealthyView iHealthyView) {
        this.iHealthyView = iHealthyView;
    }
}
