package com.zaldenix.imooclib.event;

/**
 * Posted to pay for a course pack: the app opens its payment screen.
 */
public class ImoocPayCourseEvent {
    public int courseId;
    public int productId;
    public String body;
    public double price;

    public ImoocPayCourseEvent(int courseId, int productId, String body, double price) {
        this.courseId = courseId;
        this.productId = productId;
        this.body = body;
        this.price = price;
    }
}
