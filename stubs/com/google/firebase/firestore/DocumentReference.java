/*
 * Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): names a stored
 * document.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

public class DocumentReference {

    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
