/*
 * Plain holder filled from the getAliPay reply: a result code, a message and a trade string.
 */
package com.zaldenix.core.protocol.base;

public class GetAliPayResponse {
    public String message;
    public String alipayTradeStr;
    public int result;
}
