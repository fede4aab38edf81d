package com.zaldenix.imooclib.event;

/**
 * Posted when the user wants to buy coins (iyubi) for courses.
 */
public class ImoocBuyIyubiEvent {
}
