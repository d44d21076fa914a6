// Part of the Cloud Firestore stand-in: turns objects into stored values (maps, lists, Long, Double, ...) and back, by bean property names.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentMapper {
    private DocumentMapper() {
    }

    static Map<String, Object> copy(Map<String, Object> fields) {
        @SuppressWarnings("unchecked")
        Map<String, Object> copied = (Map<String, Object>) toStored(fields);
        return copied;
    }

    static List<Object> toStoredList(List<?> values) {
        List<Object> stored = new ArrayList<>();
        for (Object value : values) {
            stored.add(toStored(value));
        }
        return stored;
    }

    /** Values as the store keeps them: whole numbers as Long, other numbers as Double, objects as maps of their properties. */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof List) {
            return toStoredList((List<?>) value);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return map;
        }
        // Enums, Dates and arrays get no case of their own here; Firestore's mapper stores an enum
        // by its name and a Date as a Timestamp, and rejects arrays.
        try {
            // No annotations are read here, so @Exclude and @PropertyName have no effect, unlike
            // Firestore's mapper.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0 || name.equals("getClass")) {
                    continue;
                }
                if (name.startsWith("get") && name.length() > 3) {
                    map.put(decapitalize(name.substring(3)), toStored(method.invoke(value)));
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    map.put(decapitalize(name.substring(2)), toStored(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !map.containsKey(field.getName())) {
                    map.put(field.getName(), toStored(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + value.getClass().getName(), e);
        }
        return map;
    }

    static <T> T toObject(Map<String, Object> fields, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                String property = entry.getKey();
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals("set" + Character.toUpperCase(property.charAt(0)) + property.substring(1))
                            && method.getParameterCount() == 1) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(object, fromStored(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(property);
                    field.set(object, fromStored(entry.getValue(), field.getGenericType()));
                } catch (NoSuchFieldException unknownProperty) {
                    // Like the real mapper: a stored field the class does not have is skipped.
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize to " + type.getName(), e);
        }
    }

    private static Object fromStored(Object value, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value == null) {
            return raw.isPrimitive() ? fromStored(raw == boolean.class ? (Object) false : (Object) 0L, type) : null;
        }
        if (raw == int.class || raw == Integer.class) {
            // Any number is narrowed here; Firestore's mapper throws when a stored long lies
            // outside the int range.
            return ((Number) value).intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return ((Number) value).longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return ((Number) value).floatValue();
        }
        if (List.class.isAssignableFrom(raw)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(fromStored(item, element));
            }
            return list;
        }
        if (value instanceof Map && raw != Object.class && !Map.class.isAssignableFrom(raw)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return toObject(map, raw);
        }
        return value;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
