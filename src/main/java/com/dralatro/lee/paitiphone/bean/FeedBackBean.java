/*
 * Plain holder of four public string fields with no behavior.
 */
package com.dralatro.lee.paitiphone.bean;

public class FeedBackBean {
    public String id;
    public String content;
    public String reply;
    public String time;
}
