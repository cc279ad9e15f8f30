/*
 * Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore): the documents a query
 * matched.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import java.util.List;

public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
