/*
 * Returns new lists of quotations ordered by change rate, leaving the caller's list in its
 * original order. Both methods copy the input and sort the copy with one comparator, one of them
 * reversed.
 */
package com.smart.dntz.utils;

import cn.smart.quotation.bean.CommodityPriceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorted copies of a quotation list by change rate.
 */
public final class CommoditySortUtils {
    /**
     * Relies on the change rate's own compareTo. The result is ascending, from the lowest rate to
     * the highest.
     */
    private static final Comparator<CommodityPriceBean> BY_RATE = (a, b) -> a.getChangeRate().compareTo(b.getChangeRate());

    private CommoditySortUtils() {
    }

    /** Highest change rate first. */
    public static List<CommodityPriceBean> sortByDropHigh(List<CommodityPriceBean> commodities) {
        // Sorts a copy so the caller's list keeps its order. Collections.sort is stable, so equal
        // rates keep their input order.
        List<CommodityPriceBean> sorted = new ArrayList<>(commodities);
        Collections.sort(sorted, Collections.reverseOrder(BY_RATE));
        return sorted;
    }

    /** Lowest change rate first. */
    public static List<CommodityPriceBean> sortByDropLow(List<CommodityPriceBean> commodities) {
        // Same as above without the reversal. For example, rates 1.2, -0.5 and 0.3 come out as
        // -0.5, 0.3, 1.2.
        List<CommodityPriceBean> sorted = new ArrayList<>(commodities);
        Collections.sort(sorted, BY_RATE);
        return sorted;
    }
}
