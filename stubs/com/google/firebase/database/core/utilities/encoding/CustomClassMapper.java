// Stand-in for Firebase Realtime Database's bean mapper, the internal CustomClassMapper: turns a
// snapshot's plain value into an object of the app's model classes.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Fills the app's model objects from a snapshot's plain values by reflection, a much smaller
 * converter than the library's: it handles strings, booleans, the four number types, maps and
 * beans, and reports failures as IllegalArgumentException or IllegalStateException, where the
 * library throws DatabaseException.
 */
public class CustomClassMapper {
    /**
     * null stays null. A bean is made with its no-arg constructor, and each key fills the property
     * of that name, through its setter if it has one, else through the declared field. Keys without
     * a property are skipped.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type == Object.class) {
            return value;
        }
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            if (type == String.class ? value instanceof String : value instanceof Boolean) {
                return value;
            }
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getSimpleName()
                    + " to " + type.getSimpleName());
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            return number(value, type);
        }
        if (Map.class.isAssignableFrom(type) || !(value instanceof Map)) {
            if (type.isInstance(value)) {
                return value;
            }
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getSimpleName()
                    + " to " + type.getName());
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                fill(bean, (String) entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no no-arg constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getName(), e);
        }
    }

    private static void fill(Object bean, String property, Object value)
            throws IllegalAccessException, InvocationTargetException {
        String setterName = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                method.invoke(bean, convert(value, method.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(bean, convert(value, field.getType()));
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }

    private static Object number(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getSimpleName()
                    + " to " + type.getSimpleName());
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            // A long outside the int range is cut down silently here, while the library throws for
            // a value out of the 32-bit range.
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        throw new IllegalArgumentException("Cannot convert a number to " + type.getName());
    }
}
