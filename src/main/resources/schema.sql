CREATE TABLE IF NOT EXISTS activity_info (
    activity_id VARCHAR(64) NOT NULL,
    school_id VARCHAR(64),
    title VARCHAR(255),
    pic VARCHAR(255),
    banner_pic VARCHAR(255),
    start_time BIGINT,
    end_time BIGINT,
    status INT
);
CREATE TABLE IF NOT EXISTS activity_school (
    activity_id VARCHAR(64) NOT NULL,
    school_id VARCHAR(64) NOT NULL,
    start_time BIGINT,
    status INT
);
CREATE TABLE IF NOT EXISTS banner (
    bid VARCHAR(64),
    creator_school_id VARCHAR(64),
    seq INT
);
CREATE TABLE IF NOT EXISTS courses (
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS news_topic (
    id INT NOT NULL,
    parent INT
);
