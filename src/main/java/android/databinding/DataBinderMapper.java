package android.databinding;

import android.view.View;

/**
 * The mapper that the data binding runtime creates itself (new DataBinderMapper()). It hands each
 * call on to this app's DataBinderMapperImpl, which knows the layouts.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private static DataBinderMapper sImpl;

    public DataBinderMapper() {
    }

    private static synchronized DataBinderMapper impl() {
        if (sImpl == null) {
            sImpl = new DataBinderMapperImpl();
        }
        return sImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return impl().getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return impl().getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }
}
