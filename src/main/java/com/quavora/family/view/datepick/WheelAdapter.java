package com.quavora.family.view.datepick;

/**
 * 默认滚轮是对象接口
 */
public interface WheelAdapter {

    /**
     * 获取滚轮适配器的项目数
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取给定索引的滚轮项文本描述。
     * @param index the item index
     * @return the item text description
     */
    String getItem(int index);

    /**
     * 获取滚轮适配器中项目的最大长度
     * @return the maximum length of items text
     */
    int getMaximumLength();
}
