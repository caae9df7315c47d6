/*
 * A commodity quotation: the AbPriceBean price fields plus a commodityId and a name, which are
 * only read here.
 */
package cn.smart.quotation.bean;

/**
 * The quotation of a commodity.
 */
public class CommodityPriceBean extends AbPriceBean {
    private String commodityId;
    private String name;

    public String getCommodityId() {
        return commodityId;
    }

    public String getName() {
        return name;
    }
}
