// Stands in for the DataBinderMapperImpl that the data-binding compiler generates for this app (not run here):
// it maps each bound layout to the binding class its <data class=".."> names.
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class DataBinderMapperImpl {
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_admin", "app.binding.AdminInfoBindingImpl");
        BINDINGS.put("fragment_detail", "app.binding.BookPickBindingImpl");
        BINDINGS.put("activity_person_info", "app.binding.DeptSelectBindingImpl");
        BINDINGS.put("activity_order", "app.binding.UserDetailBindingImpl");
        BINDINGS.put("fragment_personal_center", "app.binding.UserMenuBindingImpl");
    }

    /** Returns the binding of {@code view}, whose tag must be {@code layout/<name>_0}. */
    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String layout = view.getResources().getResourceEntryName(layoutId);
        String binding = BINDINGS.get(layout);
        if (binding == null) {
            return null;
        }
        Object tag = view.getTag();
        // A view with no tag also lands here; the library's generated mapper throws
        // RuntimeException for that instead.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(binding, e);
        }
    }
}
