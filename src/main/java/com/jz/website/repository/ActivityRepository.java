/*
 * Reads activity data with jOOQ through the websiteCtx inherited from WebsiteBaseRepository.
 * Single-school queries go through the activity_school table: a count and a paged id list share
 * one condition. Those ids can then be passed to getListActivityInfo or getBannerActivityInfo for
 * details. Queries over a set of schools read activity_info directly.
 */
package com.jz.website.repository;

import com.jz.jooq.website.Tables;
import com.jz.jooq.website.tables.ActivityInfo;
import com.jz.jooq.website.tables.ActivitySchool;

import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class ActivityRepository extends WebsiteBaseRepository {

    private static final ActivityInfo AI = Tables.ACTIVITY_INFO;
    private static final ActivitySchool AS = Tables.ACTIVITY_SCHOOL;

    /**
     * Selects one school's rows that started at or before timeMillis and have status 1. The count
     * and the id page both use it, so their results agree.
     */
    private Condition getCondition(String school, long timeMillis) {
        return AS.SCHOOL_ID.eq(school).and(AS.START_TIME.le(timeMillis)).and(AS.STATUS.eq(1));
    }

    public int cntActivity(String school, long timeMillis) {
        return websiteCtx.fetchCount(AS, getCondition(school, timeMillis));
    }

    public List<String> getActivityId(String school, long timeMillis, int start, int size) {
        // Newest start first. limit takes an offset and then a row count, so start 20 and size 10
        // return rows 21 to 30.
        return websiteCtx.select(AS.ACTIVITY_ID).from(AS).where(getCondition(school, timeMillis)).orderBy(AS.START_TIME.desc()).limit(start, size).fetchInto(String.class);
    }

    public List<com.jz.jooq.website.tables.pojos.ActivityInfo> getListActivityInfo(List<String> activityIds) {
        // Fills only the four selected columns; other pojo fields stay unset. Rows come back by
        // start time descending, not in the order of activityIds.
        return websiteCtx.select(AI.ACTIVITY_ID, AI.TITLE, AI.PIC, AI.END_TIME).from(AI).where(AI.ACTIVITY_ID.in(activityIds)).orderBy(AI.START_TIME.desc()).fetchInto(com.jz.jooq.website.tables.pojos.ActivityInfo.class);
    }

    public com.jz.jooq.website.tables.pojos.ActivityInfo getActivityInfo(String activityId) {
        // Returns null when no row matches.
        return websiteCtx.selectFrom(AI).where(AI.ACTIVITY_ID.eq(activityId)).fetchAnyInto(com.jz.jooq.website.tables.pojos.ActivityInfo.class);
    }
    public List<com.jz.jooq.website.tables.pojos.ActivityInfo> getBannerActivityInfo(List<String>activityIdList){
        // Fills only id, title and banner picture, and applies no ordering.
        return websiteCtx.select(AI.ACTIVITY_ID, AI.TITLE, AI.BANNER_PIC).from(AI).where(AI.ACTIVITY_ID.in(activityIdList)).fetchInto(com.jz.jooq.website.tables.pojos.ActivityInfo.class);

    }
     /**
      * Selects activities of any listed school that have status 1.
      */
     private Condition getAllCondition(Collection<String> schoolIds) {
        return AI.SCHOOL_ID.in(schoolIds).and(AI.STATUS.eq(1));
    }

    public int cntAllActivity(Collection<String> schoolIds) {
        return websiteCtx.fetchCount(AI, getAllCondition(schoolIds));
    }

    public List<com.jz.jooq.website.tables.pojos.ActivityInfo> getAllActivityInfo(Collection<String> schoolIds, int start, int size) {
        long timeMillis = System.currentTimeMillis();
        // Ranks each row against now: 0 if running (bounds inclusive), 1 if not yet started,
        // otherwise 2. With now = 1000, start 900 and end 1100 give 0, start 1200 gives 1, and
        // start 800 with end 950 gives 2.
        Field<Integer> orderField = DSL.choose().when(AI.START_TIME.le(timeMillis).and(AI.END_TIME.ge(timeMillis)), DSL.zero()).when(AI.START_TIME.gt(timeMillis), DSL.one()).otherwise(DSL.two()).as("COT");
        // Orders by that rank through its COT alias and then by earliest start, so running
        // activities come first, then upcoming ones, then ended ones.
        return websiteCtx.select(AI.ACTIVITY_ID, AI.SCHOOL_ID, AI.TITLE, AI.PIC, AI.START_TIME, AI.END_TIME, orderField).from(AI).where(getAllCondition(schoolIds)).orderBy(DSL.field("COT").asc(), AI.START_TIME.asc()).limit(start, size).fetchInto(com.jz.jooq.website.tables.pojos.ActivityInfo.class);
    }
}
