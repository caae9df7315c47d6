package event;

/**
 * Posted by MarketStatusManager when a commodity opens or closes for trading.
 */
public class MarketStatusChangeEvent {
    private final String contractCode;
    private final boolean inTradeTime;

    public MarketStatusChangeEvent(String contractCode, boolean inTradeTime) {
        this.contractCode = contractCode;
        this.inTradeTime = inTradeTime;
    }

    /** The commodity id the status is for. */
    public String getContractCode() {
        return contractCode;
    }

    public boolean isInTradeTime() {
        return inTradeTime;
    }
}
