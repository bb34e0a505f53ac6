/*
 * Stand-in for Realm: a query over one table of the store or over a RealmList. Conditions and sort
 * are kept and run again each time results are read, reading fields by name.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Filters one model table of the store, or a RealmList, by the kept conditions and sorts the
 * matches. Each call of run() evaluates the conditions again, reading each field by name through
 * Store while holding the shared lock, so the results of findAll stay live.
 */
public class RealmQuery<E> {

    private static final int EQUAL = 0;
    private static final int CONTAINS = 1;
    private static final int GREATER = 2;

    private final Store store;
    private final Class<E> clazz;
    private final List<E> list;
    private final List<Condition> conditions;
    private String sortField;
    private Sort sortOrder;

    /**
     * Queries the store's table of clazz, or, when list is given, the objects in that list.
     */
    RealmQuery(Store store, Class<E> clazz, List<E> list) {
        this.store = store;
        this.clazz = clazz;
        this.list = list;
        this.conditions = new ArrayList<>();
    }

    private RealmQuery(RealmQuery<E> query) {
        this.store = query.store;
        this.clazz = query.clazz;
        this.list = query.list;
        this.conditions = new ArrayList<>(query.conditions);
        this.sortField = query.sortField;
        this.sortOrder = query.sortOrder;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(new Condition(EQUAL, field, value, false));
        return this;
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        conditions.add(new Condition(EQUAL, field, value, false));
        return this;
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        conditions.add(new Condition(CONTAINS, field, value, casing == Case.INSENSITIVE));
        return this;
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        conditions.add(new Condition(GREATER, field, value, false));
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    /**
     * Live results of a copy of this query.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(new RealmQuery<>(this));
    }

    /**
     * Like findAll; the results call their change listeners once the query has run, through the
     * caller's looper.
     */
    public RealmResults<E> findAllAsync() {
        // Realm runs an async query on a worker thread and calls the listeners again after each
        // later change. This stub instead queries on the caller's thread and posts a single
        // notification.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("findAllAsync needs a thread with a Looper");
        }
        final RealmResults<E> results = findAll();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                results.notifyChange();
            }
        });
        return results;
    }

    public E findFirst() {
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long count() {
        return run().size();
    }

    /**
     * The objects that match now, sorted when a sort is set.
     */
    @SuppressWarnings("unchecked")
    List<E> run() {
        synchronized (Store.LOCK) {
            List<E> source = list != null ? list : (List<E>) store.table(clazz);
            List<E> matches = new ArrayList<>();
            for (E object : source) {
                if (matchesAll(object)) {
                    matches.add(object);
                }
            }
            if (sortField != null) {
                final String field = sortField;
                final int direction = sortOrder == Sort.DESCENDING ? -1 : 1;
                Collections.sort(matches, new Comparator<E>() {
                    @Override
                    public int compare(E first, E second) {
                        Comparable<Object> a = (Comparable<Object>) Store.get(first, field);
                        Object b = Store.get(second, field);
                        int order = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
                        return direction * order;
                    }
                });
            }
            return matches;
        }
    }

    private boolean matchesAll(Object object) {
        for (Condition condition : conditions) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }

    private static final class Condition {

        final int kind;
        final String field;
        final Object value;
        final boolean ignoreCase;

        Condition(int kind, String field, Object value, boolean ignoreCase) {
            this.kind = kind;
            this.field = field;
            this.value = value;
            this.ignoreCase = ignoreCase;
        }

        boolean matches(Object object) {
            Object actual = Store.get(object, field);
            switch (kind) {
                case EQUAL:
                    return value == null ? actual == null : value.equals(actual);
                case CONTAINS:
                    if (actual == null) {
                        return false;
                    }
                    String text = actual.toString();
                    String part = (String) value;
                    if (ignoreCase) {
                        text = text.toLowerCase(Locale.ROOT);
                        part = part.toLowerCase(Locale.ROOT);
                    }
                    return text.contains(part);
                default:
                    return actual instanceof Number
                            && ((Number) actual).doubleValue() > ((Number) value).doubleValue();
            }
        }
    }
}
