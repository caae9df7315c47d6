package event;

/**
 * The SKU list changed; QuotationSubFragment reloads the SKUs of its contract.
 */
public class SkuUpdateEvent {
}
