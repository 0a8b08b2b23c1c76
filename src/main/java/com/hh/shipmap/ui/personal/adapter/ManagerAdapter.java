package com.hh.shipmap.ui.personal.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The order tabs' pager adapter: the same fragment-list pager as the login screen's.
 */
public class ManagerAdapter extends com.hh.shipmap.ui.login.ManagerAdapter {

    public ManagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
