package com.zaldenix.headnews.event;

/**
 * 设置语速
 */
public class WpmChangeEvent {
}
