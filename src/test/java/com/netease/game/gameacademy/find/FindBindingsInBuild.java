package com.netease.game.gameacademy.find;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.robolectric.RuntimeEnvironment;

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

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(tag.substring(7, tag.length() - 2), "layout", app.getPackageName());
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
