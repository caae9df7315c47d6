package com.smart.dntz.event;

import com.smart.dntz.bean.CreateOrderDialogParams;

import java.io.Serializable;

/**
 * An order asked for on the landscape chart, handed back to the quotation details page to place.
 */
public class PlaceOrderEvent implements Serializable {
    private final CreateOrderDialogParams.Option option;
    private final Integer openDirector;

    public PlaceOrderEvent(CreateOrderDialogParams.Option option, Integer openDirector) {
        this.option = option;
        this.openDirector = openDirector;
    }

    public CreateOrderDialogParams.Option getOption() {
        return option;
    }

    public Integer getOpenDirector() {
        return openDirector;
    }
}
