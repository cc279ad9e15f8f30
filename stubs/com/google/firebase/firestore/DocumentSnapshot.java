/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore): one stored document.
 */
package com.google.firebase.firestore;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * A copy of the document's fields.
     */
    @Nullable
    public Map<String, Object> getData() {
        // Never null here, unlike the real getData for a missing document.
        return new HashMap<>(data);
    }
}
