/*
 * Turns an inflated layout's root view into its typed binding object for 27 layouts, and answers
 * the reverse lookups that the data binding framework requests. A layout resource id is first
 * mapped to a small local id through a static table. The root view's tag is then checked against
 * the expected "layout/<name>_0" string before the matching binding class is built. Two more
 * tables, each in its own nested class, turn tags back into layout resource ids and variable ids
 * back into variable names. Unknown ids give null or 0, and all tables are filled once in static
 * initializers and only read afterwards.
 */
package engage.obeya.visitormanagement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.databinding.ActivityCaptureBindingImpl;
import engage.obeya.visitormanagement.databinding.ActivityHomeBindingImpl;
import engage.obeya.visitormanagement.databinding.ActivityScannerBindingImpl;
import engage.obeya.visitormanagement.databinding.ActivitySplashScreenBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentAboutBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentAccepttacBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentAppointmentsBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentCaptureidBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentCheckInBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentCheckOutBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentContactlessBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentEnquireBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentEnquireSuccessBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentGenerateQrBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentHealthDeclarationBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentHomeBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentOtpBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentRegisterDeviceBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentSucessBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentVdetailsBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentVisitorCheckInsBindingImpl;
import engage.obeya.visitormanagement.databinding.FragmentVnotifyBindingImpl;
import engage.obeya.visitormanagement.databinding.ItemAppointmentsBindingImpl;
import engage.obeya.visitormanagement.databinding.ItemHomeBindingImpl;
import engage.obeya.visitormanagement.databinding.ItemIdCardsBindingImpl;
import engage.obeya.visitormanagement.databinding.ItemUsersSearchBindingImpl;
import engage.obeya.visitormanagement.databinding.ToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup table, the switch in getDataBinder and InnerLayoutIdLookup all describe the same 27
 * layouts. A layout left out of INTERNAL_LAYOUT_ID_LOOKUP or the switch makes getDataBinder return
 * null for it, and one left out of InnerLayoutIdLookup makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids run from 1 to 27 without gaps and must stay positive and distinct, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCAPTURE = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSCANNER = 3;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 4;

  private static final int LAYOUT_FRAGMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTACCEPTTAC = 6;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTS = 7;

  private static final int LAYOUT_FRAGMENTCAPTUREID = 8;

  private static final int LAYOUT_FRAGMENTCHECKIN = 9;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 10;

  private static final int LAYOUT_FRAGMENTCONTACTLESS = 11;

  private static final int LAYOUT_FRAGMENTENQUIRE = 12;

  private static final int LAYOUT_FRAGMENTENQUIRESUCCESS = 13;

  private static final int LAYOUT_FRAGMENTGENERATEQR = 14;

  private static final int LAYOUT_FRAGMENTHEALTHDECLARATION = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTOTP = 17;

  private static final int LAYOUT_FRAGMENTREGISTERDEVICE = 18;

  private static final int LAYOUT_FRAGMENTSUCESS = 19;

  private static final int LAYOUT_FRAGMENTVDETAILS = 20;

  private static final int LAYOUT_FRAGMENTVISITORCHECKINS = 21;

  private static final int LAYOUT_FRAGMENTVNOTIFY = 22;

  private static final int LAYOUT_ITEMAPPOINTMENTS = 23;

  private static final int LAYOUT_ITEMHOME = 24;

  private static final int LAYOUT_ITEMIDCARDS = 25;

  private static final int LAYOUT_ITEMUSERSSEARCH = 26;

  private static final int LAYOUT_TOOLBAR = 27;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 27
   * equals the number of entries, though more entries would still fit because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The static block runs once when the class is loaded, so the table is full before any
    // getDataBinder call can read it. Adding a layout needs a constant, an entry here, a case in
    // the switch and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accepttac, LAYOUT_FRAGMENTACCEPTTAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointments, LAYOUT_FRAGMENTAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_captureid, LAYOUT_FRAGMENTCAPTUREID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in, LAYOUT_FRAGMENTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_out, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contactless, LAYOUT_FRAGMENTCONTACTLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enquire, LAYOUT_FRAGMENTENQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enquire_success, LAYOUT_FRAGMENTENQUIRESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generate_qr, LAYOUT_FRAGMENTGENERATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_declaration, LAYOUT_FRAGMENTHEALTHDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_device, LAYOUT_FRAGMENTREGISTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sucess, LAYOUT_FRAGMENTSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vdetails, LAYOUT_FRAGMENTVDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_check_ins, LAYOUT_FRAGMENTVISITORCHECKINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vnotify, LAYOUT_FRAGMENTVNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointments, LAYOUT_ITEMAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_id_cards, LAYOUT_ITEMIDCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users_search, LAYOUT_ITEMUSERSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of these
   * layouts; otherwise it either returns a new binding or throws when the root view's tag is
   * missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_otp the table gives 17, the switch picks LAYOUT_FRAGMENTOTP,
    // and a root tagged "layout/fragment_otp_0" yields a FragmentOtpBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is absent from the table gets 0 and skips straight to the null return
    // without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked once before the switch, so a known layout whose root has no tag fails
      // here with a RuntimeException rather than inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAPTURE: {
          // Because equals is called on the string literal, a tag of another type or with other
          // text simply fails the match and falls to the exception below, whose message shows the
          // received tag through string concatenation.
          if ("layout/activity_capture_0".equals(tag)) {
            return new ActivityCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTTAC: {
          if ("layout/fragment_accepttac_0".equals(tag)) {
            return new FragmentAccepttacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accepttac is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTS: {
          if ("layout/fragment_appointments_0".equals(tag)) {
            return new FragmentAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTUREID: {
          if ("layout/fragment_captureid_0".equals(tag)) {
            return new FragmentCaptureidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captureid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKIN: {
          if ("layout/fragment_check_in_0".equals(tag)) {
            return new FragmentCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_check_out_0".equals(tag)) {
            return new FragmentCheckOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLESS: {
          if ("layout/fragment_contactless_0".equals(tag)) {
            return new FragmentContactlessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contactless is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENQUIRE: {
          if ("layout/fragment_enquire_0".equals(tag)) {
            return new FragmentEnquireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enquire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENQUIRESUCCESS: {
          if ("layout/fragment_enquire_success_0".equals(tag)) {
            return new FragmentEnquireSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enquire_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERATEQR: {
          if ("layout/fragment_generate_qr_0".equals(tag)) {
            return new FragmentGenerateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generate_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHDECLARATION: {
          if ("layout/fragment_health_declaration_0".equals(tag)) {
            return new FragmentHealthDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERDEVICE: {
          if ("layout/fragment_register_device_0".equals(tag)) {
            return new FragmentRegisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_device is invalid. Received: " + tag);
        }
        // Layout names such as fragment_sucess are spelled exactly as in the resource reference
        // and the tag strings. Renaming a layout means changing its R.layout reference, this tag
        // and the InnerLayoutIdLookup key together.
        case  LAYOUT_FRAGMENTSUCESS: {
          if ("layout/fragment_sucess_0".equals(tag)) {
            return new FragmentSucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sucess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVDETAILS: {
          if ("layout/fragment_vdetails_0".equals(tag)) {
            return new FragmentVdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORCHECKINS: {
          if ("layout/fragment_visitor_check_ins_0".equals(tag)) {
            return new FragmentVisitorCheckInsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_check_ins is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVNOTIFY: {
          if ("layout/fragment_vnotify_0".equals(tag)) {
            return new FragmentVnotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vnotify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTS: {
          if ("layout/item_appointments_0".equals(tag)) {
            return new ItemAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDCARDS: {
          if ("layout/item_id_cards_0".equals(tag)) {
            return new ItemIdCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_id_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSSEARCH: {
          if ("layout/item_users_search_0".equals(tag)) {
            return new ItemUsersSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_users_search is invalid. Received: " + tag);
        }
        // Each local id from 1 to 27 has its own case, so the switch needs no default, and every
        // case either returns or throws.
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles layouts bound across several root views. No case here builds such a binding, so the
   * method returns null for every input and throws only when a known layout's first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Raised only for known layouts; an unknown layout id never reads the tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id, the reverse of the tag checks in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is the not-found value that callers
    // receive.
    if (tag == null) {
      return 0;
    }
    // HashMap lookup by string content, so the tag must equal a key character for character.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps an unknown tag from unboxing null into an int. For example,
    // "layout/tool_bar_0" gives R.layout.tool_bar and "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup and returns null for
   * any id outside 0 to 26. For example, 13 gives "home" and 19 gives "scanneractivity".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a one-element list holding the base adapters mapper
   * from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added; a new list and a new mapper are created
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built on first use of InnerBrLookup, which happens in
   * convertBrIdToString and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 26 are assigned in sorted order of the names, with _all first. Id 19,
     * scanneractivity, matches the variable set through setScanneractivity in ScannerActivity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutfragment");
      sKeys.put(2, "accepttacfragment");
      sKeys.put(3, "appointment");
      sKeys.put(4, "appointmentsfragment");
      sKeys.put(5, "captureactivity");
      sKeys.put(6, "captureidfragment");
      sKeys.put(7, "checkinfragment");
      sKeys.put(8, "checkoutfragment");
      sKeys.put(9, "contactlessfragment");
      sKeys.put(10, "enquirefragment");
      sKeys.put(11, "generateqrfragment");
      sKeys.put(12, "healthdeclarationfragment");
      sKeys.put(13, "home");
      sKeys.put(14, "homeActivity");
      sKeys.put(15, "homefragment");
      sKeys.put(16, "identitylist");
      sKeys.put(17, "otpfragment");
      sKeys.put(18, "regdevicefragment");
      sKeys.put(19, "scanneractivity");
      sKeys.put(20, "successenquirefragment");
      sKeys.put(21, "successfragment");
      sKeys.put(22, "toolbar");
      sKeys.put(23, "userslist");
      sKeys.put(24, "vcheckinsfragment");
      sKeys.put(25, "vdetailsfragment");
      sKeys.put(26, "vnotifyfragment");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, built the first time getLayoutId reads it.
   * Each key is the exact tag string that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 27 the map starts with 32 buckets and a threshold of 24 under
     * the default load factor, so filling it with 27 entries resizes it once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each entry is the inverse of one tag check in getDataBinder, and its value is also one
      // INTERNAL_LAYOUT_ID_LOOKUP key.
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_accepttac_0", R.layout.fragment_accepttac);
      sKeys.put("layout/fragment_appointments_0", R.layout.fragment_appointments);
      sKeys.put("layout/fragment_captureid_0", R.layout.fragment_captureid);
      sKeys.put("layout/fragment_check_in_0", R.layout.fragment_check_in);
      sKeys.put("layout/fragment_check_out_0", R.layout.fragment_check_out);
      sKeys.put("layout/fragment_contactless_0", R.layout.fragment_contactless);
      sKeys.put("layout/fragment_enquire_0", R.layout.fragment_enquire);
      sKeys.put("layout/fragment_enquire_success_0", R.layout.fragment_enquire_success);
      sKeys.put("layout/fragment_generate_qr_0", R.layout.fragment_generate_qr);
      sKeys.put("layout/fragment_health_declaration_0", R.layout.fragment_health_declaration);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_register_device_0", R.layout.fragment_register_device);
      sKeys.put("layout/fragment_sucess_0", R.layout.fragment_sucess);
      sKeys.put("layout/fragment_vdetails_0", R.layout.fragment_vdetails);
      sKeys.put("layout/fragment_visitor_check_ins_0", R.layout.fragment_visitor_check_ins);
      sKeys.put("layout/fragment_vnotify_0", R.layout.fragment_vnotify);
      sKeys.put("layout/item_appointments_0", R.layout.item_appointments);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_id_cards_0", R.layout.item_id_cards);
      sKeys.put("layout/item_users_search_0", R.layout.item_users_search);
      sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
    }
  }
}
