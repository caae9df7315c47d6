/*
 * Carries everything the order dialog opens with in one Serializable object, so it can be passed
 * as a dialog argument. Instances are meant to be made with builder(commodityId), where only the
 * commodity is required. The other setters are chained as needed, and build() returns the filled
 * instance. Any value not set stays null, so the dialog must handle a missing option, SKU,
 * direction, quantity or stop-loss/take-profit.
 */
package com.smart.dntz.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What the order dialog opens with: commodity, option, SKU, direction (1 up, 2 down), quantity
 * and the stop-loss/take-profit distances.
 */
public class CreateOrderDialogParams implements Serializable {
    private String commodityId;
    private Option option;
    private String skuId;
    private Integer openDirector;
    private Integer quantity;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;

    public String getCommodityId() {
        return commodityId;
    }

    public Option getOption() {
        return option;
    }

    public String getSkuId() {
        return skuId;
    }

    public Integer getOpenDirector() {
        return openDirector;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    /**
     * Starts a builder with the one value every dialog needs; for example,
     * builder("X").option(Option.HANG_ORDER).build() has only commodityId and option set.
     */
    public static Builder builder(String commodityId) {
        return new Builder(commodityId);
    }

    /**
     * What the order dialog does: open a position now or place a pending (hung) order.
     */
    public enum Option {
        CREATE_ORDER, HANG_ORDER
    }

    /**
     * Fills the params of one order dialog.
     */
    public static final class Builder {
        /**
         * The builder writes straight into this single instance instead of copying at build time.
         */
        private final CreateOrderDialogParams params = new CreateOrderDialogParams();

        /**
         * Private, so a builder can only be obtained through CreateOrderDialogParams.builder.
         */
        private Builder(String commodityId) {
            params.commodityId = commodityId;
        }

        public Builder option(Option option) {
            params.option = option;
            return this;
        }

        public Builder skuId(String skuId) {
            params.skuId = skuId;
            return this;
        }

        public Builder openDirector(Integer openDirector) {
            params.openDirector = openDirector;
            return this;
        }

        public Builder quantity(Integer quantity) {
            params.quantity = quantity;
            return this;
        }

        public Builder slPrice(BigDecimal slPrice) {
            params.slPrice = slPrice;
            return this;
        }

        public Builder tpPrice(BigDecimal tpPrice) {
            params.tpPrice = tpPrice;
            return this;
        }

        /**
         * Returns the same object each time, so calling a setter after build() changes params that
         * were already handed out.
         */
        public CreateOrderDialogParams build() {
            return params;
        }
    }
}
