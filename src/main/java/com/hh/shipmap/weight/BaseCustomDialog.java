/*
 * Dialog base whose content comes only from the subclass's onCreateDialogView, which onCreateView
 * returns unchanged; onCreate turns off cancelling by the back key and by a touch outside.
 */
package com.hh.shipmap.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 自定义内容的对话框基类：子类在 onCreateDialogView 中给出内容视图，点击外部不关闭。
 */
public abstract class BaseCustomDialog extends DialogFragment {

    public abstract View onCreateDialogView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateDialogView();
    }
}
