/*
 * Serves as a data-binding mapper that supplies no bindings of its own. The layout lookup and the
 * tag-to-layout map are both empty, so every binder request returns null and every tag resolves to
 * 0. Only the binding-resource name table holds an entry, id 0. The base-adapters mapper is its
 * one listed dependency.
 */
package com.belronex.core;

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
     * This table has no entries, and SparseIntArray.get returns 0 for a missing key, so every
     * layout id maps to 0 here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list holding one new mapper instance is built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is stored; for any other id SparseArray.get gives null, and that null is
        // returned.
        String localizedName = BrIdNames.brIds.get(localId);
        return localizedName;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Check for a tag if we're getting a layout which requires one.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This is never true while the lookup is empty, so no tag is read and the method falls
        // through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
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
        // The map has no entries, so a non-null tag also yields 0.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // Check for a tag if we're getting a layout which requires one.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static final class BrIdNames {
        public static final SparseArray<String> brIds = new SparseArray<String>(1);

        static {
            brIds.put(0, "_all");
        }
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
