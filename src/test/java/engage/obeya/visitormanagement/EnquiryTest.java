/*
 * Drives the enquiry form opened from the second home tile. The tests cover a full submission
 * reaching the back office as a single enquiry, each field's validation message shown on its own,
 * the snack bars asking for a plan and a team size, and an unauthorised device sending nothing.
 * Each fill call sets all four text fields at once. pick chooses drop-down items through
 * Robolectric's latest popup window, and submitShows taps Submit and checks every field's error.
 */
package engage.obeya.visitormanagement;

import static engage.obeya.visitormanagement.InvitedCheckInTest.idle;
import static engage.obeya.visitormanagement.InvitedCheckInTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.List;

import engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;

/** Job 17: the enquiry form, its checks and the device gate before it is sent. */
public class EnquiryTest extends KioskTestSupport {

    /**
     * The order is the index used by submitShows: 0 name, 1 phone, 2 email, 3 company.
     */
    private static final int[] FIELDS = {R.id.input_layout_full_name, R.id.input_layout_phone,
            R.id.input_layout_email, R.id.input_layout_company_name};

    @Test
    public void visitorSendsAnEnquiry() {
        HomeActivity home = startAuthorisedHome();
        openForm(home);
        fill(home, "Nina Park", "9123456789", "nina@park.test", "Park & Co");
        // Plan item 1 and team size item 2 are expected to arrive as "Dedicated desk" and "21-50".
        pick(home, R.id.plans_spinner, 1);
        pick(home, R.id.team_size, 2);
        home.findViewById(R.id.submit_button).performClick();
        waitFor(() -> current(home) instanceof SuccessEnquireFragment);
        // Exactly one enquiry must reach the back office, so any duplicate send would fail the
        // size check.
        List<JsonObject> enquiries = backOffice.enquiries();
        assertEquals(1, enquiries.size());
        JsonObject enquiry = enquiries.get(0);
        assertEquals("Nina Park", enquiry.get("name").getAsString());
        assertEquals("9123456789", enquiry.get("mobile").getAsString());
        assertEquals("nina@park.test", enquiry.get("email").getAsString());
        assertEquals("Park & Co", enquiry.get("company_name").getAsString());
        assertEquals("1", enquiry.get("location_id").getAsString());
        // options_list is compared as JSON array text, plan first and team size second.
        assertEquals("[\"Dedicated desk\",\"21-50\"]", enquiry.get("options_list").toString());
        // A tap anywhere on the thank-you screen goes home.
        home.findViewById(R.id.parent_layout).performClick();
        waitFor(() -> current(home) instanceof HomeFragment);
    }

    @Test
    public void formShowsEachValidationCodeAndAsksForBothChoices() {
        HomeActivity home = startAuthorisedHome();
        openForm(home);
        // With every field empty, only the name shows an error, so the form reports one field at a
        // time in FIELDS order.
        submitShows(home, 0, "Full name is required");
        fill(home, "Nina Park", "", "", "");
        // With the name filled and the phone empty, index 1 alone shows "Mobile number is
        // required".
        submitShows(home, 1, "Mobile number is required");
        fill(home, "Nina Park", "91234", "", "");
        submitShows(home, 1, "Mobile number is not valid");
        fill(home, "Nina Park", "9123456789", "", "");
        submitShows(home, 2, "Email is required");
        fill(home, "Nina Park", "9123456789", "nina@", "");
        submitShows(home, 2, "Email is not valid");
        fill(home, "Nina Park", "9123456789", "nina@park.test", "");
        submitShows(home, 3, "Company name is required");
        fill(home, "Nina Park", "9123456789", "nina@park.test", "Park & Co");
        // All four fields are valid, so no field shows an error; the missing choices are reported
        // by snack bar instead.
        submitShows(home, -1, null);
        waitFor(() -> "Please select a plan".equals(snackbar(home)));
        // Choosing a plan moves the complaint on to the team size.
        pick(home, R.id.plans_spinner, 0);
        submitShows(home, -1, null);
        waitFor(() -> "Please select a team size".equals(snackbar(home)));
        assertTrue(current(home) instanceof EnquireFragment);
        // Neither refused submission left the form or sent anything.
        assertTrue(backOffice.enquiries().isEmpty());
    }

    @Test
    public void unauthorisedDeviceSendsNoEnquiry() {
        // Opened unauthorised, so the back office refuses the device.
        HomeActivity home = InvitedCheckInTest.openHome(backOffice, false).get();
        openForm(home);
        fill(home, "Nina Park", "9123456789", "nina@park.test", "Park & Co");
        pick(home, R.id.plans_spinner, 0);
        pick(home, R.id.team_size, 0);
        home.findViewById(R.id.submit_button).performClick();
        // The kiosk falls back home and no enquiry is recorded.
        waitFor(() -> current(home) instanceof HomeFragment);
        assertTrue(backOffice.enquiries().isEmpty());
    }

    /** Taps the home tile at this position once the location's tiles are laid out; checks its title. */
    static void tile(HomeActivity home, int position, String title) {
        RecyclerView tiles = home.findViewById(R.id.home_recyler_view);
        // Tiles come from the location's settings, so the tile's view holder may not exist yet.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null);
        ViewGroup tile = (ViewGroup) tiles.findViewHolderForAdapterPosition(position).itemView;
        // Child 1 of the tile is read as its title.
        assertEquals(title, ((TextView) tile.getChildAt(1)).getText().toString());
        tile.performClick();
    }

    private static void openForm(HomeActivity home) {
        // Tile 1 is expected to be Enquire.
        tile(home, 1, "Enquire");
        waitFor(() -> current(home) instanceof EnquireFragment);
        // The plans and team sizes come from the back office.
        AutoCompleteTextView plans = home.findViewById(R.id.plans_spinner);
        // The form is usable only once the plan list holds its 3 items from the back office.
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == 3);
    }

    private static void fill(HomeActivity home, String name, String phone, String email, String company) {
        ((EditText) home.findViewById(R.id.full_name)).setText(name);
        ((EditText) home.findViewById(R.id.phone)).setText(phone);
        ((EditText) home.findViewById(R.id.email)).setText(email);
        ((EditText) home.findViewById(R.id.company_name)).setText(company);
    }

    /** Opens the drop-down as a tap does and taps the item. */
    private static void pick(HomeActivity home, int spinner, int position) {
        ((AutoCompleteTextView) home.findViewById(spinner)).showDropDown();
        // Idles after opening the drop-down so its popup window exists before it is fetched.
        idle();
        // performItemClick selects the item the way a tap does.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        // Lets the selection's handlers run before the next step reads the form.
        idle();
    }

    /** Submits; only the field at this index (-1: none) shows an error, this one. */
    private static void submitShows(HomeActivity home, int field, String error) {
        home.findViewById(R.id.submit_button).performClick();
        // Runs the validation's main-thread work before the errors are read.
        idle();
        for (int i = 0; i < FIELDS.length; i++) {
            CharSequence shown = ((TextInputLayout) home.findViewById(FIELDS[i])).getError();
            // The expected error goes only to the index named by field; -1 matches no index, so
            // every field must then show none.
            assertEquals(i == field ? error : null, shown == null ? null : shown.toString());
        }
    }
}
