package com.quavora.family.adapter;

/**
 * 搜索结果的课程分类标签页：SearchResultFragment 为它留了字段（mTabAdapter，配 mTab 和 mCvp），
 * 但这两个视图始终隐藏，也没有地方创建它
 */
public class SearchKcTabAdapter {
}
