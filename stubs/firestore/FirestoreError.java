// Stand-in for Firestore's FirebaseFirestoreException: a message and its code name.
package firestore;

/** A Firestore failure; code is the name of its code, such as "unknown". */
public class FirestoreError extends RuntimeException {
    public final String code;

    public FirestoreError(String message, String code) {
        super(message);
        this.code = code;
    }
}
