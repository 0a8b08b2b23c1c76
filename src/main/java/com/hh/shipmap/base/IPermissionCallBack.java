/*
 * Receives the result of BaseFragment's permission flow: granted or denied.
 */
package com.hh.shipmap.base;

/**
 * 权限回调结果接口
 */
public interface IPermissionCallBack {
    void isGranted();

    void isDenied();
}
