/*
 * Banner kinds. The description passed to the constructor is discarded.
 */
package com.jz.website.enums;

public enum BannerType {
    news("新闻"),
    activity("活动"),
    art("艺术馆");

    BannerType(String desc) {
    }
}
