/*
 * Unchecked exception carrying only a message, needing no throws clause.
 */
package app.error;

public class AppException extends RuntimeException {

    public AppException(String str) {
        super(str);
    }
}
