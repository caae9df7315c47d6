package event;

import cn.smart.quotation.bean.IPriceBean;

/**
 * The latest price of one contract changed; price views showing that contract redraw.
 */
public class PriceChangeEvent {
    private final IPriceBean priceBean;

    public PriceChangeEvent(IPriceBean priceBean) {
        this.priceBean = priceBean;
    }

    public IPriceBean getPriceBean() {
        return priceBean;
    }
}
