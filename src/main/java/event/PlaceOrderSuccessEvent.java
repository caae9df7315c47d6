package event;

import com.smart.dntz.bean.CreateOrderDialogParams;

/**
 * An order was placed: its kind (market or hang order) and its contract.
 */
public class PlaceOrderSuccessEvent {
    private final CreateOrderDialogParams.Option option;
    private final String contractCode;

    public PlaceOrderSuccessEvent(CreateOrderDialogParams.Option option, String contractCode) {
        this.option = option;
        this.contractCode = contractCode;
    }

    public CreateOrderDialogParams.Option getOption() {
        return option;
    }

    public String getContractCode() {
        return contractCode;
    }
}
