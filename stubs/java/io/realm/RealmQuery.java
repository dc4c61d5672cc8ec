// Stand-in for Realm Java's RealmQuery (io.realm:realm-android-library), which has no desktop build. It
// filters the objects of the in-memory store (or of a list) by their fields, read by reflection, and sorts
// them. Only the conditions the app uses are here.
package io.realm;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Supplier<List<E>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Supplier<List<E>> source) {
        this.source = source;
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        // An unknown field fails only when findAll tests an object, and not at all on an empty
        // source, while Realm throws IllegalArgumentException as soon as the condition is added.
        conditions.add(object -> test.test(RealmStore.get(object, field)));
        return this;
    }

    // Numbers compare by value whatever their boxed type; strings, dates and booleans by their natural order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static String text(Object value, Case casing) {
        if (value == null || casing == Case.SENSITIVE) return (String) value;
        return ((String) value).toLowerCase(Locale.ROOT);
    }

    public RealmQuery<E> equalTo(String field, @Nullable String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, @Nullable String value, Case casing) {
        return where(field, v -> compare(text(v, casing), text(value, casing)) == 0);
    }

    public RealmQuery<E> equalTo(String field, @Nullable Integer value) {
        return where(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, @Nullable Long value) {
        return where(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, @Nullable Double value) {
        return where(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String field, @Nullable Boolean value) {
        return where(field, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String field, @Nullable Double value) {
        return where(field, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return where(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return where(field, v -> v != null && text(v, casing).contains(text(value, casing)));
    }

    public RealmQuery<E> in(String field, @Nullable Long[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, @Nullable String[] values) {
        return inValues(field, values);
    }

    private RealmQuery<E> inValues(String field, Object[] values) {
        List<Object> accepted = values == null ? new ArrayList<>() : Arrays.asList(values);
        return where(field, v -> accepted.stream().anyMatch(a -> compare(v, a) == 0));
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    // Sorts this query (as Realm does) and returns it; a later sort breaks ties of the earlier one.
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Comparator<Object> next = (a, b) -> compare(RealmStore.get(a, field), RealmStore.get(b, field));
        if (sortOrder == Sort.DESCENDING) next = next.reversed();
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    /**
     * The results are a copy taken now and don't follow later writes, unlike Realm's live,
     * auto-updating results.
     */
    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>();
        for (E object : source.get()) {
            if (conditions.stream().allMatch(c -> c.test(object))) result.add(object);
        }
        if (order != null) result.sort(order);
        return new RealmResults<>(result);
    }

    @Nullable
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
