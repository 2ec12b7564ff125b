/*
 * ItemTouchHelper whose constructor accepts only a DefaultItemTouchHelpCallback; it adds no
 * behavior of its own.
 */
package com.quavora.family.view;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Item拖动和侧滑
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback callback) {
        super(callback);
    }
}
