/*
 * Links the success screen to its presenter: the presenter fetches the printer address for a
 * location id, and the view receives it in onFetchPrinterMacAddress.
 */
package engage.obeya.visitormanagement.ui.components.fragments.success;

import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface SuccessContract {

    interface View extends BaseView {

        void onFetchPrinterMacAddress(PrinterAddressResponse printerAddressResponse);
    }

    interface Presenter {

        void doFetchPrinterMacAddress(String locationId);
    }
}
