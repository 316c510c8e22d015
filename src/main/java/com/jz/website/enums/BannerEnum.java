/*
 * Banner placements. Each constructor argument is a label that is not stored.
 */
package com.jz.website.enums;

public enum BannerEnum {
    school_news("分校资讯"),
    school_home("分校首页"),
    ho_study("总部学术"),
    ho_news("总部资讯"),
    ho_home("总部首页");
    BannerEnum(String desc){}

}
