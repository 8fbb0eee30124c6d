package app.validation.messages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Builds the failure message of a validation rule.
 */
public final class MessageResolver {

    private MessageResolver() {
    }

    /**
     * The rule's own message when it has one, else the default.
     */
    public static String resolve(String message, String defaultMessage) {
        if (message == null || message.trim().isEmpty()) {
            return defaultMessage;
        }
        return message;
    }

    /**
     * The annotation's message template with {field} replaced by the field name and {attribute}
     * by that attribute's value, e.g. "{field} must <= {value}".
     */
    public static String resolve(Annotation annotation, String fieldName) {
        Object template = attribute(annotation, "message");
        String message = template instanceof String ? (String) template : "";
        if (message.trim().isEmpty()) {
            return fieldName + " is invalid";
        }
        message = message.replace("{field}", String.valueOf(fieldName));
        for (Method method : annotation.annotationType().getDeclaredMethods()) {
            String key = "{" + method.getName() + "}";
            if (method.getParameterCount() == 0 && message.contains(key)) {
                message = message.replace(key, format(attribute(annotation, method.getName())));
            }
        }
        return message;
    }

    private static Object attribute(Annotation annotation, String name) {
        try {
            Method method = annotation.annotationType().getMethod(name);
            method.setAccessible(true);
            return method.invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String format(Object value) {
        if (value instanceof int[]) return Arrays.toString((int[]) value);
        if (value instanceof long[]) return Arrays.toString((long[]) value);
        if (value instanceof Object[]) return Arrays.toString((Object[]) value);
        return String.valueOf(value);
    }
}
