package com.jz.website.enums;

public enum BannerLocation{
    home(-1),
    /**
     * These ids match NewsTopicRAMCache.newsTopic and studyTopic; home uses -1 as it has no topic.
     */
    news(10001),
    study(10000);
    private int newsTopicId;
    BannerLocation(int newsTopicId){
        this.newsTopicId = newsTopicId;
    }
    /**
     * Returns null when no location has the given topic id, e.g. 10002.
     */
    public static BannerLocation getOfTopicId(int tid){
        for(BannerLocation bl : BannerLocation.values()){
            if(bl.newsTopicId == tid){
                return bl;
            }
        }
        return null;
    }
}
