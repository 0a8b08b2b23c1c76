/* Stand-in for OnOptionsSelectChangeListener (com.bigkoo.pickerview): the wheel moved. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
