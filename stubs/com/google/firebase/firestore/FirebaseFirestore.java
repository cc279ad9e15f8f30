/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry here serves:
 * an in-memory store written from the app's calls only. Documents live per collection for as
 * long as the process does; queries really filter on their equalities.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, CollectionReference> collections = new HashMap<>();

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized CollectionReference collection(@NonNull String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference();
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
