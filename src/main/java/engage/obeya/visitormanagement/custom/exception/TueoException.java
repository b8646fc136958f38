/*
 * Checked exception that carries only a message supplied by the caller.
 */
package engage.obeya.visitormanagement.custom.exception;

public class TueoException extends Exception {

    public TueoException(String errorMessage) {
        super(errorMessage);

    }
}
