// Stand-in for Play Billing's BillingFlowParams (com.android.billingclient:billing 4.x): the product to buy
// and, for a plan change, the purchase token of the plan it replaces.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails skuDetails;
    final String oldPurchaseToken;

    private BillingFlowParams(SkuDetails skuDetails, String oldPurchaseToken) {
        this.skuDetails = skuDetails;
        this.oldPurchaseToken = oldPurchaseToken;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class SubscriptionUpdateParams {
        final String oldPurchaseToken;

        private SubscriptionUpdateParams(String oldPurchaseToken) { this.oldPurchaseToken = oldPurchaseToken; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String oldPurchaseToken;

            public Builder setOldSkuPurchaseToken(String token) { this.oldPurchaseToken = token; return this; }

            public SubscriptionUpdateParams build() { return new SubscriptionUpdateParams(oldPurchaseToken); }
        }
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private String oldPurchaseToken;

        public Builder setSkuDetails(SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.oldPurchaseToken = params.oldPurchaseToken;
            return this;
        }

        public BillingFlowParams build() { return new BillingFlowParams(skuDetails, oldPurchaseToken); }
    }
}
