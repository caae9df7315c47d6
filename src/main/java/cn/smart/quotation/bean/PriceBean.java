package cn.smart.quotation.bean;

/**
 * A price of the price list (quotation/price).
 */
public class PriceBean extends AbPriceBean {
}
