package com.zaldenix.headnews.event;

/**
 * 发送查看评论事件
 */
public class ReadCommentEvent {
}
