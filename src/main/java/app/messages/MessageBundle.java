package app.messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class MessageBundle {
    public ResourceBundle bundle;

    /**
     * The bundle stays null here and must be assigned before getString or format is called.
     */
    public MessageBundle() {}

    public final String getString(String property) {
        // A missing key throws MissingResourceException.
        return this.bundle.getString(property);
    }

    public final String format(String property, Object... values) {
        // The property value is a MessageFormat pattern, so single quotes escape braces and {0}
        // takes the first value.
        return MessageFormat.format(getString(property), values);
    }
}
