/*
 * Sorts the array in place by ascending getRealDis with bubble sort and returns the same array.
 * The strict < keeps equal distances in their original order, and arrays shorter than two come
 * back untouched.
 */
package com.hh.shipmap.util;

import com.hh.shipmap.bean.RadarSpeakBean;

public class BubbleSort {
    public static RadarSpeakBean[] BubbleSort(RadarSpeakBean[] array) {
        for (int i = 0; i < array.length - 1; i++) { // 最多做n-1趟排序
            for (int j = 0; j < array.length - i - 1; j++) { // 对当前无序区间[0......length-i-1]进行排序(j的范围很关键，这个范围是在逐步缩小的)
                if (array[j + 1].getRealDis() < array[j].getRealDis()) { // 把小的值交换到前面
                    RadarSpeakBean temp = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = temp;
                }
            }
        }
        return array;
    }
}
