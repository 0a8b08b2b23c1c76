/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity): an item
   that tells BaseMultiItemQuickAdapter which registered layout shows it. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
