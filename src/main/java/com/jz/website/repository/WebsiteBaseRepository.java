/*
 * Base for website repositories, giving each the injected jOOQ context.
 */
package com.jz.website.repository;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class WebsiteBaseRepository {
    @Autowired
    protected DSLContext websiteCtx;
}
