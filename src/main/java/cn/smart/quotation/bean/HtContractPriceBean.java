package cn.smart.quotation.bean;

/**
 * The quotation of an HT market contract.
 */
public class HtContractPriceBean extends AbPriceBean {
}
