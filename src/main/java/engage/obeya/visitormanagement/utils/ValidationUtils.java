package engage.obeya.visitormanagement.utils;

import android.util.Patterns;

/**
 * Format checks for the visitor's entries; callers check for empty text themselves first.
 */
public class ValidationUtils {

    /**
     * The number is entered without its country code, which the screens take separately, so only
     * 6 to 15 digits are accepted, with no spaces or signs.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // matches needs the whole string to fit. "9876543210" passes, while "+919876543210",
        // "98765 43210" and "12345" fail. A null number throws.
        return phoneNumber.matches("[0-9]{6,15}");
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
