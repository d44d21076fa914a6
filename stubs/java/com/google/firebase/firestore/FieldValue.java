// Stand-in for Cloud Firestore's FieldValue: the array union and removal an update applies to a stored list.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    abstract Object applyTo(Object storedValue);

    /** Adds each element not already in the list (compared as stored values). */
    public static FieldValue arrayUnion(Object... elements) {
        List<Object> stored = DocumentMapper.toStoredList(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object applyTo(Object storedValue) {
                List<Object> list = storedValue instanceof List ? new ArrayList<>((List<?>) storedValue) : new ArrayList<>();
                for (Object element : stored) {
                    if (!list.contains(element)) {
                        list.add(element);
                    }
                }
                return list;
            }
        };
    }

    /** Removes every occurrence of each element (compared as stored values). */
    public static FieldValue arrayRemove(Object... elements) {
        List<Object> stored = DocumentMapper.toStoredList(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object applyTo(Object storedValue) {
                List<Object> list = storedValue instanceof List ? new ArrayList<>((List<?>) storedValue) : new ArrayList<>();
                list.removeAll(stored);
                return list;
            }
        };
    }
}
