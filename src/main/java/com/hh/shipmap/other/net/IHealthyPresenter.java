/*
 * Keeps the view it is given but makes no requests and calls none of its callbacks.
 */
package com.hh.shipmap.other.net;

public class IHealthyPresenter implements IHealthyContract.IHealthyPresenter {
    private IHealthyContract.IHealthyView iHealthyView;

    public IHealthyPresenter(IHealthyContract.IHealthyView iHealthyView) {
        this.iHealthyView = iHealthyView;
    }
}
