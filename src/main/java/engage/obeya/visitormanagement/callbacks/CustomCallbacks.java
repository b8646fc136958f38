/*
 * Single-method callback that reports a click, by its integer position, to whoever implements it.
 */
package engage.obeya.visitormanagement.callbacks;

public interface CustomCallbacks {

     void onCustomClick(int pos);
}
