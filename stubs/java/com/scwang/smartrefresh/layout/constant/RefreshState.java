/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant): the states a
   header or footer is told about while the user pulls and the layout refreshes or loads. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
