/*
 * Ties each banner location to a topic id taken from NewsTopicRAMCache's constants. getOfTopicId
 * scans the constants in order, so 10000 yields study, and any id without a constant yields null.
 */
package com.jz.website.enums;

import com.jz.website.cache.ram.NewsTopicRAMCache;

public enum BannerLocation{
    home(-1),
    /**
     * home uses -1 as it has no topic.
     */
    news(NewsTopicRAMCache.newsTopic),
    study(NewsTopicRAMCache.studyTopic);
    private int newsTopicId;
    BannerLocation(int newsTopicId){
        this.newsTopicId = newsTopicId;
    }
    public static BannerLocation getOfTopicId(int tid){
        for(BannerLocation bl : BannerLocation.values()){
            if(bl.newsTopicId == tid){
                return bl;
            }
        }
        return null;
    }
}
