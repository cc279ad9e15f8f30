/*
 * Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore): one in-memory
 * collection, queried as a Query without filters.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference() {
        super(Collections.synchronizedList(new ArrayList<DocumentSnapshot>()),
                Collections.<String, Object>emptyMap());
    }

    /**
     * Stores a copy of data as a new document. Nothing reads the new document's reference, so,
     * unlike the real client, none is handed back.
     */
    public void add(@NonNull Map<String, Object> data) {
        documents.add(new DocumentSnapshot(new HashMap<>(data)));
    }
}
