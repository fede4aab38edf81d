package com.zaldenix.headnews.event;

/**
 * 发送播放状态改变通知事件
 */
public class PlayStateChange {
}
