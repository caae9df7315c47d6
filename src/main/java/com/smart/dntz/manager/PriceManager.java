package com.smart.dntz.manager;

import cn.smart.quotation.bean.IPriceBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import event.PriceChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the latest price of each contract, fed by ContractPriceTask, and posts
 * {@link PriceChangeEvent} for each contract whose latest price changed.
 */
public class PriceManager {
    private static final PriceManager instance = new PriceManager();

    private final Map<String, IPriceBean> prices = new ConcurrentHashMap<>();

    private PriceManager() {
    }

    public static PriceManager getInstance() {
        return instance;
    }

    /**
     * Null until a price of that contract has arrived.
     */
    public IPriceBean getPrice(String contractCode) {
        return contractCode == null ? null : prices.get(contractCode);
    }

    public void updatePrices(List<? extends IPriceBean> priceBeans) {
        if (priceBeans != null) {
            for (IPriceBean priceBean : priceBeans) {
                updatePrice(priceBean);
            }
        }
    }

    /**
     * A bean without contract code or price is dropped.
     */
    public void updatePrice(IPriceBean priceBean) {
        if (priceBean == null || priceBean.getContractCode() == null || priceBean.getLatestPrice() == null) {
            return;
        }
        IPriceBean old = prices.put(priceBean.getContractCode(), priceBean);
        if (old == null || old.getLatestPrice().compareTo(priceBean.getLatestPrice()) != 0) {
            EventBus.getDefault().post(new PriceChangeEvent(priceBean));
        }
    }
}
