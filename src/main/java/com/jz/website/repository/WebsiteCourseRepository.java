/*
 * Returns every course row mapped to the Courses pojo, sorted by name, with no filtering or
 * paging, through the inherited websiteCtx.
 */
package com.jz.website.repository;

import com.jz.jooq.website.Tables;
import com.jz.jooq.website.tables.Courses;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 课程展示
 */
@Lazy
@Repository
public class WebsiteCourseRepository extends WebsiteBaseRepository {

	private static final Courses CS = Tables.COURSES;

	public List<com.jz.jooq.website.tables.pojos.Courses> findAllInfo() {
		return websiteCtx.selectFrom(CS).orderBy(CS.NAME).fetchInto(com.jz.jooq.website.tables.pojos.Courses.class);
	}

}
