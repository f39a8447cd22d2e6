/*
 * Maps this module's layout resources to their binding classes for Android data binding.
 * getDataBinder turns a layout id into a local index through layoutIds. It then checks the view's
 * root tag against the one accepted "layout/<name>_0" string before building the binding, and
 * returns null for ids it does not know. getLayoutId does the reverse lookup from tag to layout
 * id, and convertBrIdToString names binding variables by index.
 */
package com.netease.game.gameacademy.nshow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.nshow.databinding.ActivityNshowDetailsBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.FragmentItemBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.FragmentMultiPageBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.FragmentNshowBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.FragmentPersonBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.FragmentSinglePageBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.ShowItemBindingImpl;
import com.netease.game.gameacademy.nshow.databinding.ShowItemTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because layoutIds.get returns 0 for a missing key, which
   * getDataBinder treats as not found.
   */
  private static final int LAYOUT_ACTIVITYNSHOWDETAILS = 1;

  private static final int LAYOUT_FRAGMENTITEM = 2;

  private static final int LAYOUT_FRAGMENTMULTIPAGE = 3;

  private static final int LAYOUT_FRAGMENTNSHOW = 4;

  private static final int LAYOUT_FRAGMENTPERSON = 5;

  private static final int LAYOUT_FRAGMENTSINGLEPAGE = 6;

  private static final int LAYOUT_SHOWITEM = 7;

  private static final int LAYOUT_SHOWITEMTITLE = 8;

  /**
   * Keyed by R.layout id, valued by the local index above, and filled once when the class loads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.activity_nshow_details, LAYOUT_ACTIVITYNSHOWDETAILS);
    layoutIds.put(R.layout.fragment_item, LAYOUT_FRAGMENTITEM);
    layoutIds.put(R.layout.fragment_multi_page, LAYOUT_FRAGMENTMULTIPAGE);
    layoutIds.put(R.layout.fragment_nshow, LAYOUT_FRAGMENTNSHOW);
    layoutIds.put(R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    layoutIds.put(R.layout.fragment_single_page, LAYOUT_FRAGMENTSINGLEPAGE);
    layoutIds.put(R.layout.show_item, LAYOUT_SHOWITEM);
    layoutIds.put(R.layout.show_item_title, LAYOUT_SHOWITEMTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new instance of each of three other mappers on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
    result.add(new com.netease.live.middleground.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts not in this module give 0 here and fall through to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view cannot be matched to a layout, so the call throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNSHOWDETAILS: {
          // Each case accepts a single tag string; any other tag throws with the received value in
          // the message.
          if("layout/activity_nshow_details_0".equals(tag)) {
            return new ActivityNshowDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for activity_nshow_details is invalid. Received: " +
              tag);
        }
        case  LAYOUT_FRAGMENTITEM: {
          if("layout/fragment_item_0".equals(tag)) {
            return new FragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPAGE: {
          if("layout/fragment_multi_page_0".equals(tag)) {
            return new FragmentMultiPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_multi_page is invalid. Received: " +
              tag);
        }
        case  LAYOUT_FRAGMENTNSHOW: {
          if("layout/fragment_nshow_0".equals(tag)) {
            return new FragmentNshowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_nshow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSON: {
          if("layout/fragment_person_0".equals(tag)) {
            return new FragmentPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEPAGE: {
          if("layout/fragment_single_page_0".equals(tag)) {
            return new FragmentSinglePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_single_page is invalid. Received: " +
              tag);
        }
        case  LAYOUT_SHOWITEM: {
          if("layout/show_item_0".equals(tag)) {
            return new ShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWITEMTITLE: {
          if("layout/show_item_title_0".equals(tag)) {
            return new ShowItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for show_item_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Tags are checked for a known id, but no layout here has a multi-view binding, so this method
    // returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one missing from the map gives 0, the not-found layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown indices return null from SparseArray.get.
    String tmpVal = InnerBrLookup.brNameMap.get(localId);
    return tmpVal;
  }

  /**
   * Holder classes are initialised by the JVM on first access, so each map is built on its first
   * lookup rather than with the mapper.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNameMap = new SparseArray<String>(6);

    static {
      // Index 0 is the catch-all entry; the rest are variable names in alphabetical order.
      brNameMap.put(0, "_all");
      brNameMap.put(1, "buttonText");
      brNameMap.put(2, "clickCallBack");
      brNameMap.put(3, "hintText");
      brNameMap.put(4, "message");
      brNameMap.put(5, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag strings to R.layout ids, the same tags getDataBinder accepts.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(8);

    static {
      layoutIdMap.put("layout/activity_nshow_details_0", R.layout.activity_nshow_details);
      layoutIdMap.put("layout/fragment_item_0", R.layout.fragment_item);
      layoutIdMap.put("layout/fragment_multi_page_0", R.layout.fragment_multi_page);
      layoutIdMap.put("layout/fragment_nshow_0", R.layout.fragment_nshow);
      layoutIdMap.put("layout/fragment_person_0", R.layout.fragment_person);
      layoutIdMap.put("layout/fragment_single_page_0", R.layout.fragment_single_page);
      layoutIdMap.put("layout/show_item_0", R.layout.show_item);
      layoutIdMap.put("layout/show_item_title_0", R.layout.show_item_title);
    }
  }
}
