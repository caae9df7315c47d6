package com.smart.dntz.manager;

import com.google.gson.Gson;
import com.smart.dntz.bean.SkuBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.SkuUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the latest SKU list, fed by PollingGetSkuTask, and posts {@link SkuUpdateEvent} when it
 * changes.
 */
public class SkuManager {
    private static final SkuManager instance = new SkuManager();

    private final Gson gson = new Gson();
    private List<SkuBean> skuList = Collections.emptyList();
    private String skuJson;

    private SkuManager() {
    }

    public static SkuManager getInstance() {
        return instance;
    }

    /**
     * The SKUs of one commodity (its id is also its contract code), narrowed to one shop and to VIP
     * or non-VIP SKUs when those are not null; null when the commodity has none.
     */
    public synchronized List<SkuBean> getSkuList(String contractCode, String shopName, Boolean vip) {
        List<SkuBean> result = new ArrayList<>();
        for (SkuBean sku : skuList) {
            if (sku.getCommodityId() != null && sku.getCommodityId().equals(contractCode)
                    && (shopName == null || shopName.equals(sku.getShopName()))
                    && (vip == null || vip == sku.isVip())) {
                result.add(sku);
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * A null list (no data) keeps the previous SKUs; an equal list posts nothing.
     */
    public void setSkuList(List<SkuBean> skus) {
        if (skus == null) {
            return;
        }
        String json = gson.toJson(skus);
        synchronized (this) {
            if (json.equals(skuJson)) {
                return;
            }
            skuJson = json;
            skuList = new ArrayList<>(skus);
        }
        EventBus.getDefault().post(new SkuUpdateEvent());
    }
}
