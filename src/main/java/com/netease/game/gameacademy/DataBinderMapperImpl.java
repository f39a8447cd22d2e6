/*
 * Data binding mapper for the app package. It lists the mappers of the other packages and answers
 * layout and binding-id lookups from its own tables, which here hold no layouts. Because
 * tagRequiredLayouts is empty, both getDataBinder overloads return null after the tag check, and
 * getLayoutId yields 0 for any tag.
 */
package com.netease.game.gameacademy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. The table is empty, so get() returns the default
   * 0 and the tag checks below are never triggered.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static  {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There are eight mappers, one per listed package, so the initial capacity of 8 fits without
    // resizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.course.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.find.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.login.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.me.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.nshow.DataBinderMapperImpl());
    result.add(new com.netease.live.middleground.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int tag_error_layoutId = tagRequiredLayouts.get(layoutId);
    if(tag_error_layoutId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Null or empty arrays return null before view[0] is read, which would otherwise throw.
    if(view == null || view.length == 0) {
      return null;
    }
    int tag_error_layoutId = tagRequiredLayouts.get(layoutId);
    if(tag_error_layoutId > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id not in the table, for example 9.
    String tmpVal = InnerBrLookup.idToName.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable ids 0 to 8 mapped to their names, with 0 standing for all variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> idToName;

    static  {
      idToName = new SparseArray<String>(9);
      idToName.put(0, "_all");
      idToName.put(1, "buttonText");
      idToName.put(2, "clickCallBack");
      idToName.put(3, "hintText");
      idToName.put(4, "listener");
      idToName.put(5, "message");
      idToName.put(6, "popupListener");
      idToName.put(7, "settingListener");
      idToName.put(8, "title");
    }
  }

  /**
   * Tag-to-layout-id table. It is empty, so getLayoutId returns 0 for every non-null tag as well.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static  {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
