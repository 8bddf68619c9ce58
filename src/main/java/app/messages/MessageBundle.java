package app.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;

public final class MessageBundle {
    public ResourceBundle bundle;

    /**
     * The bundle stays null here and must be assigned before getString2 or format is called.
     */
    public MessageBundle(DefaultConstructorMarker marker) {}

    public final String getString2(String property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // A missing key throws MissingResourceException.
        String propertyVal = this.bundle.getString(property);
        Intrinsics.checkExpressionValueIsNotNull(propertyVal, "bundle!!.getString(property)");
        return propertyVal;
    }

    public final String format(String property, Object... values) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Intrinsics.checkParameterIsNotNull(values, "values");
        // The property value is a MessageFormat pattern, so single quotes escape braces and {0}
        // takes the first value.
        String string = MessageFormat.format(getString2(property), Arrays.copyOf(values, values.length));
        Intrinsics.checkExpressionValueIsNotNull(string, "MessageFormat.format(propertyVal, *values)");
        return string;
    }
}
