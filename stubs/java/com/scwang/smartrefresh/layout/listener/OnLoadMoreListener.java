/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener): told when a pull
   up is released far enough to load more. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
