package com.zaldenix.headnews.event;

/**
 * 暂停混合播放器的通知事件
 */
public class PauseMixPlayerEvent {
}
