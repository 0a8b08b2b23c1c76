/* Stand-in for OnItemClickListener (com.bigkoo.convenientbanner): a tap on the page at position. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
