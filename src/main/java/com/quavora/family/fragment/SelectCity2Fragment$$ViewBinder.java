/*
 * ButterKnife binder for SelectCity2Fragment. bind looks up the required city ListView, the letter
 * SideBar and the TextView later handed to that sidebar, and casts each into its field. unbind
 * sets all three back to null, which is what onFail checks to tell whether the view still exists.
 */
package com.quavora.family.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.family.R;
import com.quavora.family.view.SideBar;

public class SelectCity2Fragment$$ViewBinder<T extends com.quavora.family.fragment.SelectCity2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_city_list, "field 'mLvCityList'");
    target.mLvCityList = finder.castView(view, R.id.lv_city_list, "field 'mLvCityList'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.sidebar, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
  }

  @Override
  public void unbind(T target) {
    target.mLvCityList = null;
    target.mSidebar = null;
    target.mDialog = null;
  }
}
