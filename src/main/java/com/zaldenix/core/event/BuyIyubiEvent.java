package com.zaldenix.core.event;

/**
 * Posted after coins have been bought: the price paid and the new coin amount.
 */
public class BuyIyubiEvent {
    public String price;
    public String amount;

    public BuyIyubiEvent(String price, String amount) {
        this.price = price;
        this.amount = amount;
    }
}
