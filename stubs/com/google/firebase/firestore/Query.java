/*
 * Stand-in for Cloud Firestore's Query (see FirebaseFirestore): equality filters over the
 * documents of one in-memory collection.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final List<DocumentSnapshot> documents;
    private final Map<String, Object> equalities;

    Query(List<DocumentSnapshot> documents, Map<String, Object> equalities) {
        this.documents = documents;
        this.equalities = equalities;
    }

    /**
     * A new query that also requires field to hold value.
     */
    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        // field is one literal map key here; the real client reads dots in it as a path into
        // nested fields.
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        more.put(field, value);
        return new Query(documents, more);
    }

    /**
     * The documents that meet every equality, or the failure set with
     * FirebaseFirestore.failQueriesWith. Listeners added without an executor run on the
     * main thread, as with the real client.
     */
    @NonNull
    public Task<QuerySnapshot> get() {
        Exception failure = FirebaseFirestore.queryFailure;
        if (failure != null) {
            return Tasks.forException(failure);
        }
        List<DocumentSnapshot> matches = new ArrayList<>();
        synchronized (documents) {
            for (DocumentSnapshot document : documents) {
                if (matches(document.data)) {
                    matches.add(document);
                }
            }
        }
        // The task is already complete when returned; the real client's task completes later.
        return Tasks.forResult(new QuerySnapshot(matches));
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!data.containsKey(equality.getKey())
                    || !Objects.equals(data.get(equality.getKey()), equality.getValue())) {
                return false;
            }
        }
        return true;
    }
}
