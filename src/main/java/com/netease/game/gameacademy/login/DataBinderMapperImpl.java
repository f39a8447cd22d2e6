/*
 * Maps the login module's four data-binding layouts to their binding classes so the data-binding
 * runtime can build a binding from an inflated view. A layout resource id is first turned into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding class is built. Tags
 * can also be turned back into layout ids, and binding-variable ids into names, through two lazily
 * loaded static tables. Layouts this module does not know about are left to the three dependency
 * mappers returned by collectDependencies.
 */
package com.netease.game.gameacademy.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.login.databinding.ActivityLoginEmailBindingImpl;
import com.netease.game.gameacademy.login.databinding.ActivityLoginPhoneBindBindingImpl;
import com.netease.game.gameacademy.login.databinding.ActivityLoginPhoneBindingImpl;
import com.netease.game.gameacademy.login.databinding.ActivityVerCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 1;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 2;

  private static final int LAYOUT_ACTIVITYLOGINPHONEBIND = 3;

  private static final int LAYOUT_ACTIVITYVERCODE = 4;

  /**
   * Maps R.layout ids to the local constants above; filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone_bind, LAYOUT_ACTIVITYLOGINPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ver_code, LAYOUT_ACTIVITYVERCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the method skips to the final return null and another
    // mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is written into the root view when the layout is inflated; a layout without it
      // cannot be bound, which is why null throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          // The tag must match exactly, so a view from a different variant of the layout (for
          // example "_1") is rejected with the received tag in the message.
          if ("layout/activity_login_email_0".equals(tag)) {
            return new ActivityLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONEBIND: {
          if ("layout/activity_login_phone_bind_0".equals(tag)) {
            return new ActivityLoginPhoneBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERCODE: {
          if ("layout/activity_ver_code_0".equals(tag)) {
            return new ActivityVerCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ver_code is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order of this list decides which mapper is asked after this one for layouts it does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.game.gameacademy.base.DataBinderMapperImpl());
    result.add(new com.netease.live.middleground.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is loaded only the first time convertBrIdToString
   * is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonText");
      sKeys.put(2, "clickCallBack");
      sKeys.put(3, "hintText");
      sKeys.put(4, "message");
      sKeys.put(5, "title");
    }
  }

  /**
   * Loaded on first use by getLayoutId; its keys are the same tag strings that getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_phone_bind_0", R.layout.activity_login_phone_bind);
      sKeys.put("layout/activity_ver_code_0", R.layout.activity_ver_code);
    }
  }
}
