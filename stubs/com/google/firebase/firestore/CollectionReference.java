/*
 * Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore): one in-memory
 * collection, queried as a Query without filters.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference() {
        super(Collections.synchronizedList(new ArrayList<DocumentSnapshot>()),
                Collections.<String, Object>emptyMap());
    }

    /**
     * Stores a copy of data as a new document with a generated id.
     */
    @NonNull
    public Task<DocumentReference> add(@NonNull Map<String, Object> data) {
        String id = UUID.randomUUID().toString();
        documents.add(new DocumentSnapshot(new HashMap<>(data)));
        return Tasks.forResult(new DocumentReference(id));
    }
}
