package com.zaldenix.headnews.event;

/**
 * 朗读评测事件
 */
public class ReadEvaEvent {
}
