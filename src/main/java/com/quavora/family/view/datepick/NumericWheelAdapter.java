/*
 * Computes every item from the two bounds instead of storing them, and getItemsCount and getItem
 * agree on the same range.
 */
package com.quavora.family.view.datepick;

/**
 * 数字滚轮适配器: the whole numbers from minValue to maxValue, both included; index 0 is
 * minValue.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // The bounds 1 and 12 give 12 - 1 + 1 = 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }

    @Override
    public int getMaximumLength() {
        // Compares the digit strings of both ends, so -5 to 3 gives 2 because the minus sign
        // counts.
        return Math.max(String.valueOf(minValue).length(), String.valueOf(maxValue).length());
    }
}
