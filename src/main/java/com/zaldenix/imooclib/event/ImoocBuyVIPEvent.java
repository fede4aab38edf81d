package com.zaldenix.imooclib.event;

/**
 * Posted when the user wants the golden VIP that opens all courses.
 */
public class ImoocBuyVIPEvent {
}
