// Stand-in for com.brisatec.android.rxrecycleradapter.DataBinderMapperImpl, the data-binding
// mapper generated for that library (not served). It has no layouts of its own; the app's
// mapper lists it among its dependencies.
package com.brisatec.android.rxrecycleradapter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A mapper that knows no layout and no BR id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
