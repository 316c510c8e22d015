/*
 * Loads every news topic row, unfiltered, through the shared website jOOQ context; lazy, so the
 * bean is built only on first request.
 */
package com.jz.website.repository;

import com.jz.jooq.website.Tables;
import com.jz.jooq.website.tables.pojos.NewsTopic;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class NewsTopicRepository extends WebsiteBaseRepository {

    public List<NewsTopic> findAll() {
        return websiteCtx.selectFrom(Tables.NEWS_TOPIC).fetchInto(NewsTopic.class);
    }
}
