/*
 * Declares an empty public class with no fields or methods.
 */
package engage.obeya.visitormanagement;

public class DataBindingTriggerClass {
}
