// Stand-in for FlutterFire's FlutterFirebaseFirestoreException: the code and message sent to Dart.
package plugin;

import firestore.FirestoreError;

/** The code and message of a Firestore failure, with its cause. */
public class ErrorDetails extends Exception {
    public final String code;
    public final String message;

    public ErrorDetails(FirestoreError error, Throwable cause) {
        super(error.getMessage(), cause);
        this.code = error.code;
        this.message = error.getMessage();
    }
}
