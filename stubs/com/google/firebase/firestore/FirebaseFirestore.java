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

    /** What queries fail with while the server can't answer them; null while it can. */
    static volatile Exception queryFailure;

    /**
     * For tests only: makes queries fail with failure, as a real client does when the server is
     * unreachable or refuses them; null lets them answer again.
     */
    public static void failQueriesWith(Exception failure) {
        queryFailure = failure;
    }

    @NonNull
    public static FirebaseFirestore getInstance() {
        // Returns the one instance with no FirebaseApp involved; the real getInstance throws
        // IllegalStateException when the default FirebaseApp is not initialized.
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
