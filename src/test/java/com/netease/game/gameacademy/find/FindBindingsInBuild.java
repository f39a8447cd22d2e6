package com.netease.game.gameacademy.find;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Test copy of the find module's mapper (its main one names every find binding and joins once they all compile): a
 * layout's tag "layout/name_0" gives find.databinding.NameBindingImpl, for the bindings in the build. Delete it
 * (and its line in the test androidx mapper) once the main one is in.
 */
public class FindBindingsInBuild extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            return null;
        }
        StringBuilder binding = new StringBuilder("com.netease.game.gameacademy.find.databinding.");
        for (String word : name.split("_")) {
            binding.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(binding + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout of a tag "layout/name_0" (DataBindingUtil.bind asks for it), when find has a binding in the build for it. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        StringBuilder binding = new StringBuilder("com.netease.game.gameacademy.find.databinding.");
        for (String word : name.split("_")) {
            binding.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            Class.forName(binding + "BindingImpl");
        } catch (ClassNotFoundException e) {
            return 0;
        }
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "layout", app.getPackageName());
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
