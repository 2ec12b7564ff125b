/*
 * Adapts an array to the wheel by index. An index out of range gives null, and the widest toString
 * length is worked out again over every item on each call.
 */
package com.quavora.family.view.datepick;

/**
 * 数组滚轮适配器: the items of an array, shown by their toString.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.length ? items[index].toString() : null;
    }

    @Override
    public int getMaximumLength() {
        // An empty array gives 0.
        int max = 0;
        for (T item : items) {
            max = Math.max(max, item.toString().length());
        }
        return max;
    }
}
